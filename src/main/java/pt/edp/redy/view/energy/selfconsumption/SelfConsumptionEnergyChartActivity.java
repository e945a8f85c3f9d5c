/*
 * Shows production and consumption for a self-consumer contract as one combined bar chart with
 * text totals beneath it. The view model is registered in onCreate through setChartLoader and
 * calls back the three-argument loadChart with injection, grid-consumption and self-consumption
 * responses. That method builds series for the selected tab (0 daily, 1 monthly, 2 yearly, 3
 * weekly), merges them into one set, and formats totals for the selected unit (0 reads cost
 * totals, 1 reads value totals). It then passes a SelfConsumptionChartData to the one-argument
 * loadChart. Swipes on the chart shift the selected DateRange offset and reload through
 * applyTimespan, while onDeactivate requests the chart for the current tab.
 */
package pt.edp.redy.view.energy.selfconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.blissapplications.android.views.TextViewPlus;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import pt.com.calrozo.redydata.constants.AppConstants;
import pt.com.calrozo.redydata.model.cost.PerKwhCostReport;
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.com.calrozo.redydata.model.power.PowerChart;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.fragment.CombinedChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.medallia.DelayedMedalliaHelper;
import pt.edp.redy.medallia.MedalliaHelper;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.DateRange;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.utils.VisibilityListener;
import pt.edp.redy.view.energy.base.EnergyChartNavigator;
import pt.edp.redy.view.energy.search.ChooseChartTimespanActivity;

/**
 * Activity representing the self consumption chart
 */
public class SelfConsumptionEnergyChartActivity extends BaseTabbedEnergyChartActivity implements
        CombinedChartFragment.PerHourListener, EnergyChartNavigator, SelfConsumptionListener {

    /**
     * Also returned by getScreenName.
     */
    private static final String TAG = "SelfConsumptionEnergyChartActivity";
    /**
     * Unit index captured by the latest three-response loadChart; it chooses both the helper's
     * unit and the totals formula.
     */
    private int chartType = 0;
    @BindView(R.id.total_produced) public TextView mTotalProducedValue;
    @BindView(R.id.total_self_consumed) public TextView mSelfConsumption;
    @BindView(R.id.prod_self_consumption_label) public TextViewPlus mSelfConsumptionLabel;
    @BindView(R.id.total_injected_grid) public TextView mSuppliedToGrid;
    @BindView(R.id.total_consumed) public TextView mTotalValue;
    @BindView(R.id.total_grid_consumed) public TextView mTotalGridValue;
    @BindView(R.id.solar_label) public TextView mTotalSolarLabel;
    @BindView(R.id.solar_value) public TextView mTotalSolarValue;

    @BindView(R.id.coachmarks_chart) public View chartCoachmark;
    @BindString(R.string.savings_solar_label)
    public String mSolarSavingLabelString;
    @BindString(R.string.solar_consumption_label)
    public String mSolarConsumptionLabelString;
    @BindString(R.string.grid_consumption_label)
    public String mConsumptionLabelString;
    @BindString(R.string.selfconsumption_label)
    public String mSelfConsumptionLabelString;
    @BindString(R.string.injection_label)
    public String mInjectionLabelString;
    @BindString(R.string.no_content)
    public String mNoContent;
    /**
     * Set by AndroidInjection at the start of onCreate; it requests the data and calls back
     * loadChart, loadLineData and onDataUnavailable.
     */
    @Inject
    SelfConsumptionViewModel viewModel;
    CombinedChartFragment chartFragment;

    private boolean isSelfConsumerBattery() {
        return EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.SelfConsumerBattery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so viewModel is already set when initUi and the load request below
        // run.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initUi(savedInstanceState);
        // Battery contracts swap the self-consumption label, both on screen and in the string that
        // loadChart puts into the legend.
        if (isSelfConsumerBattery()) {
            mSelfConsumptionLabelString = getString(R.string.selfconsumption_battery_full_label);
            mSelfConsumptionLabel.setTextResource(R.string.selfconsumption_battery_full_label);
        }

        // Registers this activity as the receiver of chart results, then asks for the selected
        // tab's chart straight away.
        viewModel.setChartLoader(this);
        onDeactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay is the coachmark's parent; it is shown until proceedCoachmark records it as
        // seen for the current user key.
        if (!EdpRedyApplication.getSettingsRepository().isChartCoachmarkShown(
                EdpRedyApplication.getSettingsRepository().getCurrentUserKey())) {
            ((View) chartCoachmark.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the coachmark as seen for the current user, so onResume stops showing it, then hides
     * the overlay.
     */
    public void proceedCoachmark(View view) {
        EdpRedyApplication.getSettingsRepository().setChartCoachmarkShown(
                EdpRedyApplication.getSettingsRepository().getCurrentUserKey(), true);
        ((View) chartCoachmark.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void initUi(Bundle savedInstanceState) {
        super.initUi(savedInstanceState);
        chartFragment =
                (CombinedChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
        chartFragment.setChartType(5);
        chartFragment.setChartLabelText(getString(R.string.everything_label));
        // onRefresh moves one period forward only while the offset is negative, so the chart never
        // passes the current period: offset -2 becomes -1 and reloads, while offset 0 does
        // nothing. onDismiss moves back with no lower bound. Both change the DateRange in place
        // before they update the tab title and reload.
        chartFragment.setChartTouchCallback(new VisibilityListener() {
            @Override
            public void onRefresh() {
                DateRange dateRange = getSelectedChartQuery();
                if (dateRange.offset < 0) {
                    dateRange.offset++;
                    setSelectedTabTitle(dateRange.formatLabel());
                    applyTimespan(dateRange);
                }
            }

            @Override
            public void onDismiss() {
                DateRange dateRange = getSelectedChartQuery();
                dateRange.offset--;
                setSelectedTabTitle(dateRange.formatLabel());
                applyTimespan(dateRange);
            }
        });

        // The extra padding is added to the coachmark's top; when it is zero, nothing more is
        // done.
        int padding = getExtraPadding();
        if (padding == 0) return;

        if (chartCoachmark != null) {
            chartCoachmark.setPadding(chartCoachmark.getPaddingLeft(),
                    chartCoachmark.getPaddingTop() + padding,
                    chartCoachmark.getPaddingRight(),
                    chartCoachmark.getPaddingBottom());
        }
    }

    @OnClick(R.id.date_button)
    public void enterDateChooseActivity() {
        Intent intent = new Intent(this, ChooseChartTimespanActivity.class);
        intent.putExtra("CHART_NAME_PARAM",
                getString(R.string.consumption_label));
        intent.putExtra("SOURCE_ID_PARAM",
                AppConstants.ENERGY_CONSUMPTION_PREFIX);
        intent.putExtra("CHART_VARIABLE_PARAM",
                "EC.DEVICES.ActiveEnergyConsumed");
        intent.putExtra("CHART_TYPE_PARAM",
                chartFragment.getChartType());
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void loadChart(BaseBarLineChartFragment.ChartDataSource source) {
        SelfConsumptionChartData data = (SelfConsumptionChartData) source;
        showProgress(false);

        chartFragment.setChartData(data);

        if (("kWh".equals(data.unit) && getSelectedUnitLabel().equals("kWh")) ||
                (getSelectedUnitLabel().equals("EUR") && "€".equals(data.unit))) {
            updateTotals(data);
        }

    }

    /**
     * Null data writes the no-content string everywhere. Unit 0 shows the solar-saving label with
     * gridConsumedValue and solarSavingValue; unit 1 shows the solar-consumption label with
     * gridValue and solarConsumedValue. Any other unit index leaves the solar label and both of
     * those values unchanged.
     */
    private void updateTotals(SelfConsumptionChartData data) {
        if (data != null) {
            mTotalValue.setText(data.totalValue);
            mTotalProducedValue.setText(data.producedValue);
            mSelfConsumption.setText(data.selfConsumedValue);
            mSuppliedToGrid.setText(data.suppliedToGridValue);
        } else {
            mTotalValue.setText(mNoContent);
            mTotalProducedValue.setText(mNoContent);
            mSelfConsumption.setText(mNoContent);
            mSuppliedToGrid.setText(mNoContent);
        }

        switch (getSelectedUnit()) {
            case 0:
                mTotalSolarLabel.setText(mSolarSavingLabelString);
                if(data != null) {
                    mTotalGridValue.setText(data.gridConsumedValue);
                }
                else {
                    mTotalGridValue.setText(mNoContent);
                }
                if (data != null) {
                    mTotalSolarValue.setText(data.solarSavingValue);
                }
                else {
                    mTotalSolarValue.setText(mNoContent);
                }
                break;

            case 1:
                mTotalSolarLabel.setText(mSolarConsumptionLabelString);
                if(data != null)
                mTotalGridValue.setText(data.gridValue);
                else mTotalGridValue.setText(mNoContent);
                if(data != null)
                    mTotalSolarValue.setText(data.solarConsumedValue);
                else mTotalSolarValue.setText(mNoContent);
                break;
        }
    }

    @Override
    public void refreshChart() {
        showProgress(false);
        chartFragment.showNoChartData();
        mTotalValue.setText(mNoContent);
        mTotalProducedValue.setText(mNoContent);
        mSelfConsumption.setText(mNoContent);
        mSuppliedToGrid.setText(mNoContent);
        mTotalSolarValue.setText(mNoContent);
        mTotalGridValue.setText(mNoContent);
    }

    /**
     * @return true on the first or last tab when the subscriber's portal is "ES" or the build is a demo
     */
    public boolean noChart() {
        // getChartType returns the selected tab index, so this is a tab check. A missing
        // subscriber always gives false, and the result drives per-hour data and legend visibility
        // when loading.
        boolean isHistoryChartTab = getChartType() == 0 || getChartType() == 3;
        boolean result = false;

        SubscriberDTO subscriberDTO = EdpRedyApplication.getUserRepository().getSubscriber();

        if (isHistoryChartTab && subscriberDTO != null) {

            result = true;

            if (!"ES".equals(subscriberDTO.getPortalCodeName().toUpperCase()) && !getResources().getBoolean(R.bool.is_demo)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public String acceptedPrivatePolicy() {
        return getString(R.string.production_consumption_label);
    }

    @Override
    public void onScheduleError() {
        // Error handling is left entirely to the view model.
        viewModel.handleScheduleError();
    }

    @Override
    public void onDeactivate() {
        // Per-hour data is enabled only on tabs 0 and 3, and only when noChart is true. Unlike
        // applyTimespan, this does not change legend visibility. A tab index outside 0–3 shows
        // progress without requesting anything.
        int tabIndex = getSelectedTabIndex();
        DateRange dateRange = getChartQuery(tabIndex);
        boolean isHistory = noChart();

        showProgress(true);
        switch (tabIndex) {
            case 0:
                viewModel.setPerHourEnabled(isHistory);
                viewModel.loadDailyChart(dateRange);
                break;
            case 1:
                viewModel.setPerHourEnabled(false);
                viewModel.loadMonthlyChart(dateRange);
                break;
            case 2:
                viewModel.setPerHourEnabled(false);
                viewModel.loadYearlyChart(dateRange);
                break;
            case 3:
                viewModel.setPerHourEnabled(isHistory);
                viewModel.loadWeeklyChart(dateRange);
                break;
        }
    }

    @Override
    public int getFormatterIndex() {
        // The formatter follows the selected unit, the same index that chooses how the totals are
        // formatted.
        return getSelectedUnit();
    }

    @Override
    public int getChartType() {
        return getSelectedTabIndex();
    }

    @Override
    protected MedalliaHelper createMedalliaHelper() {
        String formId = getString(R.string.medallia_form);
        return new DelayedMedalliaHelper(formId, this, this, getClass().getSimpleName());
    }

    @Override
    public void onPerHourToggle() {

    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Energia - Produ\u00e7\u00e3o e Consumo";
    }

    @Override
    public void onDataUnavailable() {
        refreshChart();
    }

    @Override
    public void loadLineData(@NotNull PerKwhCostReport kwhCostResult) {
        // Without a cost-per-kWh chart the per-hour line stays as it was; a parsing failure is
        // logged and also leaves it unchanged.
        if (kwhCostResult.getCostPerKwhChart() == null) return;

        try {
            LineDataSet dataSet = chartFragment.getChartHelper().parseLineData(kwhCostResult);
            // add the dataSet to a LineData
            LineData data = new LineData(dataSet);
            chartFragment.setPerHourData(data);
        } catch (Exception e) {
            Timber.e("error on loadLineData: %s", e.getMessage());
        }
    }

    @Override
    public void loadChart(@NotNull EnergyChartResponse injectionChart,
                          @NotNull EnergyChartResponse consumptionChart,
                          @NotNull EnergyChartResponse selfConsumptionChart) {
        // The screen is cleared only when all three responses lack totals; if any one has them,
        // the chart is built, with zeros or placeholders for the missing ones.
        if (injectionChart.totals == null &&
                consumptionChart.totals == null &&
                selfConsumptionChart.totals == null) {
            refreshChart();
            return;
        }

        SelfConsumptionChartData result = new SelfConsumptionChartData();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<IBarDataSet> chartData = new ArrayList<>();

        // period selects the series builders for the tab, and chartType selects the totals
        // formula.
        int period = getSelectedTabIndex();
        chartType = getSelectedUnit();

        // The unit is set on the helper before any series is built from it.
        chartFragment.getChartHelper().setUnit(chartType);
        float maxValue;

        // Each maximum starts at 0, so a missing response adds nothing to the summed maximum.
        float maxConsumption = 0, maxSelfConsumption = 0, maxInjection = 0;

        ArrayList<IBarDataSet> consumption = new ArrayList<>();

        //Add consumption to chart
        if (consumptionChart.totals != null) {
            String[] consumptionLabels = chartFragment.getChartHelper().getLabelsFromGridData(consumptionChart);
            switch (period) {
                case 0:
                    consumption = chartFragment.getDailySets(consumptionChart);
                    break;

                case 1:
                    consumption = chartFragment.getMonthlySets(consumptionChart);
                    break;

                case 2:
                    consumption = chartFragment.getYearlySets(consumptionChart);
                    break;

                case 3:
                    consumption = chartFragment.getWeeklySets(consumptionChart);
                    break;
            }

            maxConsumption = chartFragment.getChartHelper().getMaxValue();
            labels.addAll(Arrays.asList(consumptionLabels));
            chartData.addAll(consumption);
        }

        //Add selfconsumption to chart
        BarDataSet selfConsumptionSeri = null;
        // The self-consumption legend label is added in both branches. When that response is
        // missing, an empty set built from the helper's current x values takes its place.
        if (selfConsumptionChart.totals != null) {
            labels.add(mSelfConsumptionLabelString);
            switch (period) {
                case 0:
                    selfConsumptionSeri = chartFragment.getSelfConsumptionSeries(selfConsumptionChart);
                    break;

                case 1:
                    selfConsumptionSeri = chartFragment.getSeriesEight(selfConsumptionChart);
                    break;

                case 2:
                    selfConsumptionSeri = chartFragment.getSeriesNine(selfConsumptionChart);
                    break;

                case 3:
                    selfConsumptionSeri = chartFragment.getSeriesSeven(selfConsumptionChart);
                    break;
            }

            maxSelfConsumption = chartFragment.getChartHelper().getMaxValue();
            chartData.add(selfConsumptionSeri);
        } else {
            labels.add(mSelfConsumptionLabelString);
            chartData.add(chartFragment.createEmptySet(chartFragment.getChartHelper().getXVal()));
        }

        //Add injection to chart
        BarDataSet injectionSeries = null;
        // Unlike self-consumption, injection adds neither a set nor a legend label when its totals
        // are missing.
        if (injectionChart.totals != null) {
            switch (period) {
                case 0:
                    injectionSeries = chartFragment.getInjectionSeries(injectionChart);
                    break;

                case 1:
                    injectionSeries = chartFragment.getSeriesThree(injectionChart);
                    break;

                case 2:
                    injectionSeries = chartFragment.getSeriesFour(injectionChart);
                    break;

                case 3:
                    injectionSeries = chartFragment.getSeriesTwo(injectionChart);
                    break;
            }

            maxInjection = chartFragment.getChartHelper().getMaxValue();
            chartData.add(injectionSeries);
            labels.add(mInjectionLabelString);
        }

        if (chartData.size() == 0) {
            onDataUnavailable();
            return;
        }

        // The x values are read after every builder has run; they serve both for merging the sets
        // and as the axis labels.
        ArrayList<String> xLabels = chartFragment.getChartHelper().getXVal();
        BarDataSet combinedSet = chartFragment.createCombinedSet(xLabels, chartData);

        result.setXLabels(labels.toArray(new String[labels.size()]));
        result.setBarData(new BarData(combinedSet));

        // Example: maxima of 4.0, 2.5 and 1.5 give 8.0, which the chart receives through
        // getTotalValue.
        maxValue = maxConsumption + maxInjection + maxSelfConsumption;
        result.setMaxValue(maxValue);
        result.setLabels(xLabels);

        // This symbol is what the one-argument loadChart compares with the selected unit label.
        result.unit = FormatUtils.unitSymbol(getUnitLabel(chartType));

        float consumptionTotal, injectionTotal, selfConsumptionTotal, totalTotal, selfTotal;
        // Cost mode: the total is consumption plus self-consumption, and the produced value is
        // injection plus self-consumption. Example: 12.30, 4.10 and 2.00 give a total of 16.40 and
        // a produced value of 6.10. A missing response counts as 0.
        switch (chartType) {
            case 0:
                consumptionTotal = consumptionChart.getTotals() == null ? 0
                        : consumptionChart.getTotals().getCostTotal();
                selfConsumptionTotal = selfConsumptionChart.getTotals() == null ? 0
                        : selfConsumptionChart.getTotals().getCostTotal();
                injectionTotal = injectionChart.getTotals() == null ? 0
                        : injectionChart.getTotals().getCostTotal();

                totalTotal = consumptionTotal + selfConsumptionTotal;
                selfTotal = injectionTotal + selfConsumptionTotal;

                result.gridConsumedValue = String.format("%.2f %s", consumptionTotal, result.unit);

                // Solar saving and self-consumed show the same cost figure in this mode; they fall
                // back to no-content only when the self-consumption response is missing.
                if (selfConsumptionChart.getTotals() != null) {
                    if (selfConsumptionTotal < 0.01) {
                        // values below 0.01 are shown as zero
                        result.solarSavingValue = "0 " + result.unit;
                        result.selfConsumedValue = "0 " + result.unit;
                    } else {
                        result.solarSavingValue =
                                String.format("%.2f %s", selfConsumptionTotal, result.unit);
                        result.selfConsumedValue =
                                String.format("%.2f %s", selfConsumptionTotal, result.unit);
                    }
                } else {
                    result.solarSavingValue = mNoContent;
                    result.selfConsumedValue = mNoContent;
                }

                result.suppliedToGridValue = String.format("%.2f %s", injectionTotal, result.unit);
                result.totalValue = String.format("%.2f %s", totalTotal, result.unit);
                result.producedValue = String.format("%.2f %s", selfTotal, result.unit);
                break;

            // Value mode adds percentages. Example: consumption 30, self-consumption 10 and
            // injection 5 give a total of 40 and a produced value of 15. The grid shows 30.00
            // (75%), solar consumed 10/40 = 25%, self-consumed 10/15 = 67% and supplied 5/15 =
            // 33%. Any unit index other than 0 or 1 leaves every total string null.
            case 1:
                consumptionTotal = consumptionChart.getTotals() == null ? 0
                        : consumptionChart.getTotals().getValueTotal();
                selfConsumptionTotal = selfConsumptionChart.getTotals() == null ? 0
                        : selfConsumptionChart.getTotals().getValueTotal();
                injectionTotal = injectionChart.getTotals() == null ? 0
                        : injectionChart.getTotals().getValueTotal();

                totalTotal = consumptionTotal + selfConsumptionTotal;
                selfTotal = injectionTotal + selfConsumptionTotal;

                if (consumptionChart.getTotals() != null) {
                    // In the below-0.01 branch the total may be zero, so that case prints 0%
                    // instead of dividing by it.
                    if (consumptionChart.getTotals().getValueTotal() < 0.01) {
                        // values below 0.01 are shown as zero
                        result.gridValue = String.format("0 %s (%.0f%%)", result.unit, totalTotal == 0 ? 0f : consumptionTotal / totalTotal * 100);
                    } else {
                        final float consumptionTotalPercentage = consumptionTotal / totalTotal;
                        result.gridValue =
                                String.format("%.2f %s (%.0f%%)", consumptionTotal, result.unit,
                                        consumptionTotalPercentage * 100);
                    }
                } else {
                    result.gridValue = mNoContent;
                }

                result.totalValue = String.format("%.2f %s", totalTotal, result.unit);
                result.producedValue = String.format("%.2f %s", selfTotal, result.unit);

                // A zero total blanks both self-consumption strings. Inside the small-value
                // branch, a zero produced value prints 0% instead of dividing by it.
                if (totalTotal != 0) {
                    if (selfConsumptionTotal < 0.01) {
                        // values below 0.01 are shown as zero
                        result.solarConsumedValue = String.format("0 %s (%.0f%%)", result.unit, selfConsumptionTotal / totalTotal * 100.0f);
                        result.selfConsumedValue = String.format("0 %s (%.0f%%)", result.unit, selfTotal == 0 ? 0f : selfConsumptionTotal / selfTotal * 100.0f);
                    } else {
                        result.solarConsumedValue =
                                String.format("%.2f %s (%.0f%%)", selfConsumptionTotal, result.unit,
                                        selfConsumptionTotal / totalTotal * 100.0f);
                        result.selfConsumedValue =
                                String.format("%.2f %s (%.0f%%)", selfConsumptionTotal, result.unit,
                                        selfConsumptionTotal / selfTotal * 100.0f);
                    }
                } else {
                    result.solarConsumedValue = mNoContent;
                    result.selfConsumedValue = mNoContent;
                }

                // The supplied share is relative to the produced value, so it is shown only when
                // that value is nonzero.
                if (selfTotal != 0) {
                    result.suppliedToGridValue =
                            String.format("%.2f %s (%.0f%%)", injectionTotal, result.unit,
                                    injectionTotal / selfTotal * 100.0f);
                } else {
                    result.suppliedToGridValue = mNoContent;
                }
                break;
        }

        // The one-argument loadChart renders the result and writes the totals only if the unit
        // still matches the selection.
        loadChart(result);
    }

    /**
     * Based on the selected period, requests the corresponding chart data for the given query
     *
     * @param timespan Chart query
     */
    private void applyTimespan(final DateRange timespan) {
        // Follows the same tab-to-request mapping as onDeactivate, but also sets the legend to be
        // visible exactly when per-hour data is enabled.
        int currentTab = getSelectedTabIndex();
        boolean isHistoryQuery = noChart();
        showProgress(true);
        switch (currentTab) {
            case 0:
                chartFragment.setLegendVisible(isHistoryQuery);
                viewModel.setPerHourEnabled(isHistoryQuery);
                viewModel.loadDailyChart(timespan);
                break;
            case 1:
                viewModel.setPerHourEnabled(false);
                chartFragment.setLegendVisible(false);
                viewModel.loadMonthlyChart(timespan);
                break;
            case 2:
                viewModel.setPerHourEnabled(false);
                chartFragment.setLegendVisible(false);
                viewModel.loadYearlyChart(timespan);
                break;
            case 3:
                viewModel.setPerHourEnabled(isHistoryQuery);
                chartFragment.setLegendVisible(isHistoryQuery);
                viewModel.loadWeeklyChart(timespan);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_self_consumption_energy_chart;
    }

    @Override
    public void runWhenReady(Runnable runnable) {
    }

    @Override
    public void onDataInfo(PowerChart chart, String variable) {
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public void showChartData(ChartDataDTO chart) {

    }
}

/*
 * Shows consumption as a bar chart per tab, with an overall total, up to three tariff totals and,
 * when available, a per-hour cost line. onCreate injects the view model, sets up the chart
 * fragment, registers the activity as navigator and calls onDeactivate, which requests the
 * selected tab's range. Results arrive through loadLineData, loadCombinedData, loadCostLine or
 * noChart. The load methods turn the response into ConsumptionChartData and pass it to loadChart,
 * which fills the total and tariff rows. Chart touch callbacks move the range offset and reload
 * through reloadChartForPeriod. shouldShowData gates tariff legends and marker labels by tab.
 */
package pt.edp.redy.view.energy.consumption;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.model.cost.PerKwhCostReport;
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.com.calrozo.redydata.model.power.PowerChart;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity;
import pt.edp.redy.fragment.CombinedChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.medallia.DelayedMedalliaHelper;
import pt.edp.redy.medallia.MedalliaHelper;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.DateRange;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.utils.VisibilityListener;
import pt.edp.redy.view.base.popup.AnchoredPopup;
import pt.edp.redy.view.energy.base.EnergyChartNavigator;
import pt.edp.redy.view.energy.search.ChooseChartTimespanActivity;

/**
 * Serves as the view for the chart fragment's per-hour toggle and for both navigator contracts;
 * onCreate and the module register it with the view model.
 */
public class ConsumptionEnergyChartActivity
        extends BaseTabbedEnergyChartActivity
        implements CombinedChartFragment.PerHourListener, EnergyChartNavigator, ConsumptionEnergyChartNavigator {

    /**
     * Also returned as the screen name by getScreenName.
     */
    private static final String TAG = "ConsumptionEnergyChartActivity";

    /**
     * Its parent container, not this view, is shown or hidden; this view itself only gains extra
     * top padding in initUi.
     */
    @BindView(R.id.coachmarks_chart)
    public View chartCoachmark;

    /**
     * Rows for up to three tariff totals; loadChart fills them in legend order and hides any row
     * the legend does not reach.
     */
    @BindView(R.id.tariff_1)
    public View tariff1Wrapper;

    @BindView(R.id.tariff_2)
    public View tariff2Wrapper;

    @BindView(R.id.tariff_3)
    public View tariff3Wrapper;

    /**
     * Assigned by ConsumptionActivityMembersInjector during AndroidInjection in onCreate, and
     * package-private so the injector can set it; it is null until then, so shouldShowData must
     * not run earlier.
     */
    @Inject
    EnergyConsumptionViewModel viewModel;

    @BindView(R.id.total_consumed)
    public TextView mTotalValue;

    @BindView(R.id.tariff_1_total_consumed)
    public TextView mTariff1TotalValue;

    @BindView(R.id.tariff_2_total_consumed)
    public TextView mTariff2TotalValue;

    @BindView(R.id.tariff_3_total_consumed)
    public TextView mTariff3TotalValue;

    @BindView(R.id.tariff_1_total_value_label)
    public TextView mTariff1TotalLabel;

    @BindView(R.id.tariff_2_total_value_label)
    public TextView mTariff2TotalLabel;

    @BindView(R.id.tariff_3_total_value_label)
    public TextView mTariff3TotalLabel;

    /**
     * Looked up in initUi; every load, clear and reload path dereferences it, so initUi must run
     * before any request.
     */
    private CombinedChartFragment chartFragment;
    /**
     * Selected unit, captured when data arrives. 0 fills tariff totals from cost, 1 from
     * consumption; any other value leaves them at 0.
     */
    private int viewMode = 0;
    /**
     * Selected tab index, captured when data arrives; it picks which set builder loadLineData and
     * loadCombinedData call.
     */
    private int chartType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as AndroidInjection requires for activities, so
        // viewModel is set by the time initUi calls shouldShowData.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initUi(savedInstanceState);
        // The navigator is set before onDeactivate issues the first request.
        viewModel.setNavigator(this);
        // load the initial chart
        onDeactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The shown flag is stored per user id, so each user gets the coachmark until
        // proceedCoachmark marks it.
        boolean coachmarkWasDisplayed = EdpRedyApplication
                .getSettingsRepository()
                .isChartCoachmarkShown(EdpRedyApplication.getSettingsRepository().getUserId());

        if (!coachmarkWasDisplayed) {
            // Visibility is toggled on the parent container; proceedCoachmark hides the same
            // parent.
            View v = (View) chartCoachmark.getParent();
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the flag before hiding, so later onResume calls keep the container hidden.
     */
    public void proceedCoachmark(View view) {
        /// mark as read
        EdpRedyApplication
                .getSettingsRepository()
                .setChartCoachmarkShown(EdpRedyApplication.getSettingsRepository()
                        .getUserId(), true);

        // dismiss container
        View v = (View) chartCoachmark.getParent();
        v.setVisibility(View.GONE);
    }

    @Override
    public void initUi(Bundle savedInstanceState) {
        super.initUi(savedInstanceState);

        // The cast assumes chart_fragment is a CombinedChartFragment; any other fragment type
        // throws ClassCastException here.
        chartFragment = (CombinedChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
        chartFragment.setChartLabelText(getString(R.string.all_tariffs_label));

        // Marker labels start on only when shouldShowData passes, which needs tab 0 or 3.
        boolean showTariffs = shouldShowData();
        chartFragment.setShowMarkerLabels(showTariffs);
        chartFragment.setChartTouchCallback(new VisibilityListener() {
            @Override
            public void onRefresh() {
                // move one period forward, never past the current one
                DateRange chartQueryInfo = getSelectedChartQuery();
                // Example: an offset of -2 becomes -1 and the chart reloads; at 0 nothing happens,
                // not even a title change.
                if (chartQueryInfo.offset < 0) {
                    // The offset is changed on the object returned by getSelectedChartQuery, and
                    // that same object is passed to reloadChartForPeriod.
                    chartQueryInfo.offset += 1;

                    setSelectedTabTitle(chartQueryInfo.formatLabel());

                    // reload data
                    reloadChartForPeriod(chartQueryInfo);
                }
            }

            @Override
            public void onDismiss() {
                // move one period back
                DateRange chartQueryInfo = getSelectedChartQuery();
                // No lower bound here: each call goes one period further, for example 0 to -1 to
                // -2.
                chartQueryInfo.offset -= 1;

                setSelectedTabTitle(chartQueryInfo.formatLabel());

                // reload data
                reloadChartForPeriod(chartQueryInfo);
            }
        });

        // if no extra padding, skip
        final int extraPaddingPx = getExtraPadding();
        // With zero extra padding there is nothing to adjust, so setup ends here; anything added
        // below this return is skipped whenever the padding is 0.
        if (extraPaddingPx == 0) {
            return;
        }
        // padding offset for coachmark container
        if (chartCoachmark != null) {
            // Only the top padding grows, by extraPaddingPx; the other sides keep their layout
            // values.
            chartCoachmark.setPadding(
                    chartCoachmark.getPaddingLeft(),
                    chartCoachmark.getPaddingTop() + extraPaddingPx,
                    chartCoachmark.getPaddingRight(),
                    chartCoachmark.getPaddingBottom());
        }
    }


    @OnClick(R.id.date_button)
    public void enterDateChooseActivity() {
        // The extras describe the chart for the timespan picker: its title, the source id from
        // settings, the metered variable key and the fragment's current chart type.
        Intent intent = new Intent(this,
                ChooseChartTimespanActivity.class);
        intent.putExtra("CHART_NAME_PARAM",
                getString(R.string.consumption_label));
        intent.putExtra("SOURCE_ID_PARAM",
                EdpRedyApplication.getSettingsRepository().getSourceId());
        intent.putExtra("CHART_VARIABLE_PARAM",
                "EC.DEVICES.ActiveEnergyConsumed");
        intent.putExtra("CHART_TYPE_PARAM",
                chartFragment.getChartType());
        startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_consumption_energy_chart;
    }

    @Override
    public void loadChart(BaseBarLineChartFragment.ChartDataSource data) {

        // Requires a ConsumptionChartData; any other ChartDataSource throws ClassCastException.
        ConsumptionChartData consumptionChartData = (ConsumptionChartData) data;

        chartFragment.setChartData(consumptionChartData);

        // Totals under 0.01 print as a plain 0 so tiny values don't show as 0.00. For example,
        // 0.004 shows "0" plus the unit, and 3.456 shows 3.46 with the default locale's decimal
        // mark.
        if (consumptionChartData.total < 0.01) {
            mTotalValue.setText(String.format("0 %s", consumptionChartData.unit));
        } else {
            mTotalValue.setText(String.format(Locale.getDefault(), "%.2f %s", consumptionChartData.total, consumptionChartData.unit));
        }

        // Rows 1 and 2 appear together only with two or more legend entries, so a single tariff
        // shows just the overall total. tariffTotals must be at least as long as the legend; both
        // load methods size it from tariffLabels.
        if (consumptionChartData.getLegendData().length > 1) {
            mTariff1TotalLabel.setText(consumptionChartData.getLegendData()[0]);
            if (consumptionChartData.tariffTotals[0] < 0.01) {
                mTariff1TotalValue.setText(String.format("0 %s", consumptionChartData.unit));
            } else {
                mTariff1TotalValue.setText(String.format(Locale.getDefault(), "%.2f %s", consumptionChartData.tariffTotals[0], consumptionChartData.unit));
            }
            tariff1Wrapper.setVisibility(View.VISIBLE);

            mTariff2TotalLabel.setText(consumptionChartData.getLegendData()[1]);
            if (consumptionChartData.tariffTotals[1] < 0.01) {
                mTariff2TotalValue.setText(String.format("0 %s", consumptionChartData.unit));
            } else {
                mTariff2TotalValue.setText(String.format(Locale.getDefault(), "%.2f %s", consumptionChartData.tariffTotals[1], consumptionChartData.unit));
            }
            tariff2Wrapper.setVisibility(View.VISIBLE);
        } else {
            tariff1Wrapper.setVisibility(View.GONE);
            tariff2Wrapper.setVisibility(View.GONE);
        }

        // Row 3 needs a third legend entry; with exactly two entries it is hidden while rows 1 and
        // 2 stay visible.
        if (consumptionChartData.getLegendData().length > 2) {
            mTariff3TotalLabel.setText(consumptionChartData.getLegendData()[2]);
            if (consumptionChartData.tariffTotals[2] < 0.01) {
                mTariff3TotalValue.setText(String.format("0 %s", consumptionChartData.unit));
            } else {
                mTariff3TotalValue.setText(String.format(Locale.getDefault(), "%.2f %s", consumptionChartData.tariffTotals[2], consumptionChartData.unit));
            }
            tariff3Wrapper.setVisibility(View.VISIBLE);
        } else {
            tariff3Wrapper.setVisibility(View.GONE);
        }

    }

    @Override
    public void refreshChart() {
        // Reset state: the chart is cleared, the total shows the no-content text and every tariff
        // row is hidden until the next loadChart.
        chartFragment.clearChart();
        mTotalValue.setText(R.string.no_content);
        tariff1Wrapper.setVisibility(View.GONE);
        tariff2Wrapper.setVisibility(View.GONE);
        tariff3Wrapper.setVisibility(View.GONE);
    }

    @Override
    public String acceptedPrivatePolicy() {
        return getString(R.string.consumption_label);
    }

    /**
     * Re-requests the selected tab's range through reloadChartData after pushing the current
     * tariff toggle to the view model; unlike onDeactivate, it does not show progress.
     */
    @Override
    public void onScheduleError() {
        int tabIndex = getSelectedTabIndex();
        DateRange queryInfo = getChartQuery(tabIndex);

        boolean showTariffs = shouldShowData();
        chartFragment.setLegendVisible(showTariffs);

        // pass toggle state down
        viewModel.setShowTariffs(showTariffs);

        // request data
        viewModel.reloadChartData(queryInfo, tabIndex);
    }

    /**
     * Loads the chart for the selected tab and also makes the first load from onCreate. Tabs 0 and
     * 3 pass the tariff toggle and marker labels, while tabs 1 and 2 always hide marker labels.
     * Any other index shows progress but requests nothing.
     */
    @Override
    public void onDeactivate() {
        int tabIndex = getSelectedTabIndex();
        DateRange queryInfo = getChartQuery(tabIndex);
        boolean showTariffs = shouldShowData();
        chartFragment.setLegendVisible(showTariffs);

        // pass toggle state down
        viewModel.setShowTariffs(showTariffs);

        // request data
        showProgress(true);
        switch (tabIndex) {
            case 0:
                chartFragment.setShowMarkerLabels(showTariffs);
                viewModel.loadMonthlyChart(queryInfo, showTariffs);

                break;
            case 3:
                chartFragment.setShowMarkerLabels(showTariffs);

                viewModel.loadYearlyChart(queryInfo, showTariffs);
                break;
            case 2:
                chartFragment.setShowMarkerLabels(false);
                viewModel.loadWeeklyChart(queryInfo);
                break;
            case 1:
                chartFragment.setShowMarkerLabels(false);
                viewModel.loadDailyChart(queryInfo);
                break;
        }

    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    /**
     * Returns the selected unit index, the same value the load methods capture into viewMode.
     */
    @Override
    public int getFormatterIndex() {
        return getSelectedUnit();
    }

    /**
     * Returns the tab index, not the fragment's chart type; shouldShowData relies on this to gate
     * tabs 0 and 3.
     */
    @Override
    public int getChartType() {
        return getSelectedTabIndex();
    }

    @Override
    public String getCustomScreenName() {
        return "Energia - Consumo";
    }

    /**
     * Ignored unless shouldShowData passes, so tabs 1 and 2 never toggle per-hour data.
     */
    @Override
    public void onPerHourToggle() {
        if (shouldShowData()) {
            viewModel.togglePerHourData();
        }
    }

    /**
     * Builds ConsumptionChartData from the response and hands it to loadChart. Missing totals,
     * null x labels or sets, or an empty tariff list all end in onDataUnavailable.
     */
    @Override
    public void loadLineData(@NotNull EnergyChartResponse data) {
        if (data.totals == null) {
            onDataUnavailable();
            return;
        }
        ConsumptionChartData consumptionChartData = new ConsumptionChartData();
        // Tab and unit are read at arrival time, so the build uses the tab selected now, not the
        // one that issued the request.
        chartType = getSelectedTabIndex();
        viewMode = getSelectedUnit();
        // The chart helper formats with the same unit that picks cost or consumption totals below.
        chartFragment.getChartHelper().setUnit(viewMode);
        // Starts empty, so a tab index outside 0 to 3 leaves an empty list rather than null.
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        String[] tariffLabels = chartFragment.getTariffLabels(data);
        // Here tab indexes map to set builders as 0 daily, 1 monthly, 2 yearly and 3 weekly.
        switch (chartType) {
            case 0:
                dataSets = chartFragment.getDailySets(data);
                break;
            case 1:
                dataSets = chartFragment.getMonthlySets(data);
                break;
            case 2:
                dataSets = chartFragment.getYearlySets(data);
                break;
            case 3:
                dataSets = chartFragment.getWeeklySets(data);
                break;
        }

        // X labels come from the chart helper after the sets are built, not from the response.
        ArrayList<String> xLabels = chartFragment.getChartHelper().getXVal();

        if (xLabels != null && dataSets != null) {
            BarDataSet barDataSet = chartFragment.getChartHelper().mergeDataSets(xLabels, dataSets);

            consumptionChartData.tariffLabels = tariffLabels;

            consumptionChartData.barData = new BarData(barDataSet);
            consumptionChartData.xLabels = xLabels;
            // An empty tariff label list leaves nothing to total, so the screen falls back to the
            // unavailable state.
            if (consumptionChartData.tariffLabels.length > 0) {
                // Sized to the labels so loadChart can index each legend entry; a slot whose label
                // matches none of the three tariff strings stays 0.
                consumptionChartData.tariffTotals = new float[consumptionChartData.tariffLabels.length];
                // The label's position, found by matching the localised tariff string, decides
                // which slot gets each total. For example, labels [eco, normal] put the normal
                // total in slot 1.
                int normalId = Arrays.asList(consumptionChartData.tariffLabels).indexOf(getString(R.string.normal_tariff));
                if (normalId != -1) {
                    if (viewMode == 0)
                        consumptionChartData.tariffTotals[normalId] = data.getTotals().getCost().getNormal().floatValue();
                    else if (viewMode == 1)
                        consumptionChartData.tariffTotals[normalId] = data.getTotals().getValue().getNormal().floatValue();
                }
                int ecoId = Arrays.asList(consumptionChartData.tariffLabels).indexOf(getString(R.string.eco_tariff));
                if (ecoId != -1) {
                    if (viewMode == 0)
                        consumptionChartData.tariffTotals[ecoId] = data.getTotals().getCost().getEconomic().floatValue();
                    else if (viewMode == 1)
                        consumptionChartData.tariffTotals[ecoId] = data.getTotals().getValue().getEconomic().floatValue();
                }
                int superEcoId = Arrays.asList(consumptionChartData.tariffLabels).indexOf(getString(R.string.super_eco_tariff));
                if (superEcoId != -1) {
                    if (viewMode == 0)
                        consumptionChartData.tariffTotals[superEcoId] = data.getTotals().getCost().getSuperEconomic().floatValue();
                    else if (viewMode == 1)
                        consumptionChartData.tariffTotals[superEcoId] = data.getTotals().getValue().getSuperEconomic().floatValue();
                }

                // The overall total is the sum of the filled slots, so an unmatched label adds
                // nothing; for example, slots [3.5, 1.25] give 4.75.
                consumptionChartData.total = chartFragment.getChartHelper().sumTotals(consumptionChartData.tariffTotals);
                // This unit symbol is appended to every value loadChart prints.
                consumptionChartData.unit = FormatUtils.unitSymbol(getSelectedUnitLabel());

                loadChart(consumptionChartData);
                showProgress(false);
            } else {
                onDataUnavailable();
            }
        } else {
            onDataUnavailable();
        }
    }

    /**
     * Applies only the per-hour line; bar data, totals and progress are left untouched. A null
     * cost chart leaves the current line as it is.
     */
    @Override
    public void loadCostLine(@NotNull PerKwhCostReport data) {
        if (data.costPerKwhChart != null) {
            LineDataSet dataSet = chartFragment.createPerHourSet(data);
            LineData lineData = new LineData(dataSet);

            chartFragment.setPerHourData(lineData);
        }
    }

    /**
     * Does the same build as loadLineData plus the per-hour line, with two differences: null x
     * labels only skip the bar data, and the line is applied after loadChart.
     */
    @Override
    public void loadCombinedData(@NotNull PerKwhCostReport costData, @NotNull EnergyChartResponse electricityData) {
        LineData lineData = null;
        // The line is built first but dropped if the totals turn out to be missing.
        if (costData.costPerKwhChart != null) {
            LineDataSet dataSet = chartFragment.createPerHourSet(costData);
            lineData = new LineData(dataSet);
        }
        if (electricityData.totals == null) {
            onDataUnavailable();
            return;
        }
        ConsumptionChartData chartData = new ConsumptionChartData();
        chartType = getSelectedTabIndex();
        viewMode = getSelectedUnit();
        chartFragment.getChartHelper().setUnit(viewMode);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        String[] tariffLabels = chartFragment.getTariffLabels(electricityData);
        switch (chartType) {
            case 0:
                dataSets = chartFragment.getDailySets(electricityData);
                break;
            case 1:
                dataSets = chartFragment.getMonthlySets(electricityData);
                break;
            case 2:
                dataSets = chartFragment.getYearlySets(electricityData);
                break;
            case 3:
                dataSets = chartFragment.getWeeklySets(electricityData);
                break;
        }

        ArrayList<String> xLabels = chartFragment.getChartHelper().getXVal();

        chartData.tariffLabels = tariffLabels;
        // Unlike loadLineData, null labels don't abort here: barData and xLabels stay null and the
        // totals still load.
        if (xLabels != null) {
            BarDataSet barDataSet = chartFragment.getChartHelper().mergeDataSets(xLabels, dataSets);

            chartData.barData = new BarData(barDataSet);
            chartData.xLabels = xLabels;
        }
        if (chartData.tariffLabels.length > 0) {
            chartData.tariffTotals = new float[chartData.tariffLabels.length];
            int normalId = Arrays.asList(chartData.tariffLabels).indexOf(getString(R.string.normal_tariff));
            if (normalId != -1) {
                if (viewMode == 0)
                    chartData.tariffTotals[normalId] = electricityData.getTotals().getCost().getNormal().floatValue();
                else if (viewMode == 1)
                    chartData.tariffTotals[normalId] = electricityData.getTotals().getValue().getNormal().floatValue();
            }
            int ecoId = Arrays.asList(chartData.tariffLabels).indexOf(getString(R.string.eco_tariff));
            if (ecoId != -1) {
                if (viewMode == 0)
                    chartData.tariffTotals[ecoId] = electricityData.getTotals().getCost().getEconomic().floatValue();
                else if (viewMode == 1)
                    chartData.tariffTotals[ecoId] = electricityData.getTotals().getValue().getEconomic().floatValue();
            }
            int superEcoId = Arrays.asList(chartData.tariffLabels).indexOf(getString(R.string.super_eco_tariff));
            if (superEcoId != -1) {
                if (viewMode == 0)
                    chartData.tariffTotals[superEcoId] = electricityData.getTotals().getCost().getSuperEconomic().floatValue();
                else if (viewMode == 1)
                    chartData.tariffTotals[superEcoId] = electricityData.getTotals().getValue().getSuperEconomic().floatValue();
            }

            chartData.total = chartFragment.getChartHelper().sumTotals(chartData.tariffTotals);
            chartData.unit = FormatUtils.unitSymbol(getSelectedUnitLabel());

            loadChart(chartData);
            // The line is set only after loadChart has set the bar data, and only when the cost
            // report had a chart.
            if (lineData != null) {
                chartFragment.setPerHourData(lineData);
            }

            showProgress(false);
        } else {
            onDataUnavailable();
        }
    }

    /**
     * The form name comes from resources, and the class's simple name is passed alongside this
     * activity.
     */
    @Override
    protected MedalliaHelper createMedalliaHelper() {
        String medalliaFormName = getString(R.string.medallia_form);
        return new DelayedMedalliaHelper(medalliaFormName, this, this, getClass().getSimpleName());
    }

    @Override
    public void runWhenReady(Runnable toRun) {
    }

    /**
     * Shows the content in a popup registered with the activity, and unregisters it once the popup
     * is dismissed.
     */
    private void showCoachmarkPopup(AnchoredPopup.PopupContent coachmarkContent) {
        AnchoredPopup anchoredPopup = new AnchoredPopup(this);
        // attach to activity so we can dismiss anywhere
        addPopupWindow(anchoredPopup);

        anchoredPopup.showContent(coachmarkContent);

        anchoredPopup.setOnDismissListener(() -> removeCoachmarkPopup(anchoredPopup));
    }

    private void removeCoachmarkPopup(AnchoredPopup anchoredPopup) {
        removePopupWindow(anchoredPopup);
    }

    /**
     * Common end for missing data: hides progress, then resets the chart through refreshChart.
     */
    @Override
    public void onDataUnavailable() {
        showProgress(false);
        refreshChart();
    }

    @Override
    public void onDataInfo(PowerChart data, String additionalInfo) {

    }

    @Override
    public void showChartData(ChartDataDTO data) {

    }

    /**
     * Treated the same as unavailable data.
     */
    @Override
    public void noChart() {
        onDataUnavailable();
    }


    /**
     * True only for tabs 0 and 3. On those tabs it is true when the campaign is disabled, and
     * otherwise only under the condition below. Example: tab 0 with the campaign enabled on a
     * non-demo build gives false.
     */
    public boolean shouldShowData() {
        boolean viewEnabled = getChartType() == 0 || getChartType() == 3;
        boolean isCampaignDisabled = viewModel.isCampaignDisabled();
        if (viewEnabled) {
            boolean displayOnAllLanguages = true;
            if (!isCampaignDisabled) {
                // otherwise only shown on the demo build in Spanish
                displayOnAllLanguages = getResources().getBoolean(R.bool.is_demo)
                        && "es".equals(Locale.getDefault().getLanguage().toLowerCase());
            }
            return displayOnAllLanguages;
        }
        return false;
    }

    /**
     * Runs the same tab switch as onDeactivate but for the given range, and does not push the
     * tariff toggle to the view model.
     */
    private void reloadChartForPeriod(DateRange newRange) {

        int tabIndex = getSelectedTabIndex();
        boolean showTariffs = shouldShowData();
        chartFragment.setLegendVisible(showTariffs);

        // request data
        showProgress(true);
        switch (tabIndex) {
            case 0:
                chartFragment.setShowMarkerLabels(showTariffs);
                viewModel.loadMonthlyChart(newRange, showTariffs);

                break;
            case 3:
                chartFragment.setShowMarkerLabels(showTariffs);

                viewModel.loadYearlyChart(newRange, showTariffs);
                break;
            case 2:
                chartFragment.setShowMarkerLabels(false);
                viewModel.loadWeeklyChart(newRange);
                break;
            case 1:
                chartFragment.setShowMarkerLabels(false);
                viewModel.loadDailyChart(newRange);
                break;
        }
    }
}

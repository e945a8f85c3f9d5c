/*
 * Shows peak power demand as a line chart with four tabs: 0 day, 1 month, 2 year, 3 last 24 hours.
 * onDeactivate loads the selected tab's DateRange through the view model. onDataInfo receives the
 * samples, sets the tab's date format, builds line data, sums demand and tracks its maximum.
 * loadChart then displays the chart and the maximum. onRefresh and onDismiss step the range offset
 * and reload. initUi sets the contracted-power line, and a coachmark overlay stays visible until
 * proceedCoachmark records it as seen.
 */
package pt.edp.redy.view.energy.power;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dagger.android.AndroidInjection;

import java.util.Locale;

import javax.inject.Inject;

import pt.com.calrozo.redydata.constants.AppConstants;
import pt.com.calrozo.redydata.model.power.PowerChart;
import pt.com.calrozo.redydata.model.power.PowerSample;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity;
import pt.edp.redy.fragment.LineChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.DateRange;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.utils.VisibilityListener;
import pt.edp.redy.view.energy.base.EnergyChartNavigator;
import pt.edp.redy.view.energy.search.ChooseChartTimespanActivity;

public class PeakPowerChartActivity extends BaseTabbedEnergyChartActivity implements BaseBarLineChartFragment.ChartInfoCallback, VisibilityListener, EnergyChartNavigator {
    private static final String TAG = "PeakPowerChartActivity";
    /**
     * Found in initUi; every later chart call goes through it, so initUi must run before any load.
     */
    private LineChartFragment chartFragment;

    @BindView(R.id.contracted_power_value)
    public TextView mContractedPower;
    @BindView(R.id.max_peak_power_value)
    public TextView mMaxPeakPower;

    @BindView(R.id.coachmarks_chart)
    public View chartCoachmark;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_peak_power_chart;
    }

    /**
     * Provided by PeakPowerModule, which also registers this activity as the view model's
     * navigator.
     */
    @Inject
    PeakPowerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The UI is set up first, then onDeactivate starts the first load for the selected tab.
        initUi(savedInstanceState);
        onDeactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The coachmark's parent stays visible on every resume until proceedCoachmark stores the
        // flag.
        if (!EdpRedyApplication.getSettingsRepository().isCoachmarkShown(EdpRedyApplication.getSettingsRepository().getCoachmarkKey())) {
            ((View)chartCoachmark.getParent()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public void initUi(Bundle savedInstanceState) {
        super.initUi(savedInstanceState);

        chartFragment = (LineChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
        chartFragment.setChartType(2);

        chartFragment.setChartLabel(getString(R.string.contracted_power_label));
        // A missing contracted power becomes 0. A value of 6.9 is shown as "6.90 kVA", with the
        // decimal separator of the default locale.
        Float contractedPower = EdpRedyApplication.getSettingsRepository().getContractedPower();
        if (contractedPower == null) {
            contractedPower = 0f;
        }

        chartFragment.setCustomMaxValue(contractedPower);
        mContractedPower.setText(String.format(Locale.getDefault(), "%.2f %s", contractedPower, "kVA"));

        chartFragment.setChartTouchCallback(this);

        int extraPadding = getExtraPadding();
        // With no extra padding the coachmark padding is left untouched.
        if (extraPadding == 0) {
            return;
        }

        if (chartCoachmark != null) {
            chartCoachmark.setPadding(chartCoachmark.getPaddingLeft(), chartCoachmark.getPaddingTop() + extraPadding, chartCoachmark.getPaddingRight(), chartCoachmark.getPaddingBottom());
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.date_button)
    public void enterDateChooseActivity() {

        // Opens the timespan chooser with the source prefix, the peak-power variable and the
        // fragment's chart type.
        Intent intent = new Intent(this, ChooseChartTimespanActivity.class);
        intent.putExtra("SOURCE_ID_PARAM", AppConstants.ENERGY_CONSUMPTION_PREFIX);
        intent.putExtra("CHART_VARIABLE_PARAM", "EC.DEVICES.ActivePeakPowerConsumed");
        intent.putExtra("CHART_TYPE_PARAM", chartFragment.getChartType());
        startActivity(intent);
    }

    @Override
    public void refreshChart() {
        chartFragment.showNoChartData();
        mMaxPeakPower.setText(R.string.no_content);
    }

    @Override
    public String acceptedPrivatePolicy() {
        return getString(R.string.power_label);
    }

    @Override
    public int getFormatterIndex() {
        return getSelectedUnit();
    }

    @Override
    public int getChartType() {
        return getSelectedTabIndex();
    }

    @Override
    public void onScheduleError() {
        onDeactivate();
    }

    @Override
    public void onDeactivate() {
        // The spinner is shown before the switch, and tab indexes outside 0 to 3 start no load.
        int selectedTab = getSelectedTabIndex();

        DateRange query = getChartQuery(selectedTab);

        showProgress(true);

        switch (selectedTab) {
            case 0:
                //noinspection ConstantConditions
                viewModel.loadDayChart(query);
                break;
            case 1:
                //noinspection ConstantConditions
                viewModel.loadMonthChart(query);
                break;
            case 2:
                //noinspection ConstantConditions
                viewModel.loadYearChart(query);
                break;
            case 3:
                //noinspection ConstantConditions
                viewModel.loadLast24HoursChart(query);
                break;
        }
    }

    @Override
    public void runWhenReady(Runnable runnable) {

    }

    @Override
    public int getSelectedUnit() {
        return 0;
    }

    @Override
    public String getSelectedUnitLabel() {
        return "kW";
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Energia - Potência";
    }

    public void proceedCoachmark(View v) {
        // Stores the flag under the repository's coachmark key so onResume stops showing the
        // overlay, then hides it.
        EdpRedyApplication.getSettingsRepository().setCoachmarkShown(EdpRedyApplication.getSettingsRepository().getCoachmarkKey(), true);

        ((View)chartCoachmark.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void onDataInfo(PowerChart powerChart, String chartDate) {
        PeakPowerChartData powerData = new PeakPowerChartData();

        // The date format follows the selected tab, and the labels are read after buildLineData.
        if (getSelectedTabIndex() == 0) {
            chartFragment.setDateFormats(viewModel.getDayDateFormat(), chartDate);
        } else if (getSelectedTabIndex() == 1) {
            chartFragment.setDateFormats(viewModel.getMonthDateFormat(), chartDate);
        } else if (getSelectedTabIndex() == 2) {
            chartFragment.setDateFormats(viewModel.getYearDateFormat(), chartDate);
        } else if (getSelectedTabIndex() == 3) {
            chartFragment.setDateFormats(viewModel.getLast24HoursDateFormat(), chartDate);
        }

        powerData.lineData = chartFragment.buildLineData(powerChart);
        powerData.labels = chartFragment.getLabels();
        // Both totals start at 0, so empty or all-negative data gives a maximum of 0. Demands 1.2,
        // 3.4 and 2.0 give a total of 6.6 and a maximum of 3.4.
        powerData.total = 0f;
        powerData.maximum = 0f;
        for (PowerSample value : powerChart.getPowerChart()) {
            double f = value.getValue().getDemand();
            powerData.total += f;
            if (f > powerData.maximum) {
                powerData.maximum = (float)f;
            }
        }

        powerData.unit = FormatUtils.unitSymbol(getSelectedUnitLabel());
        loadChart(powerData);

        showProgress(false);
    }

    @Override
    public void onDataUnavailable() {
        showProgress(false);
        refreshChart();
    }

    @Override
    public void loadChart(BaseBarLineChartFragment.ChartDataSource powerData) {
        // Only PeakPowerChartData is accepted; any other ChartDataSource throws
        // ClassCastException.
        PeakPowerChartData chartData = (PeakPowerChartData) powerData;
        chartFragment.setChartData(chartData);

        // Anything under 0.01 shows "0 kW"; 3.4 shows "3.40 kW".
        if (chartData.maximum < .01) {
            mMaxPeakPower.setText(String.format("0 %s", chartData.unit));
        } else {
            mMaxPeakPower.setText(String.format(Locale.getDefault(), "%.2f %s", chartData.maximum, chartData.unit));
        }
    }

    @Override
    public void showChartData(ChartDataDTO chartData) {

    }

    @Override
    public void onRefresh() {
        DateRange selectedChartQuery = getSelectedChartQuery();
        // Only a negative offset moves; -2 becomes -1, and at 0 nothing reloads. The offset
        // changes before the reload and the tab title.
        if (selectedChartQuery.offset < 0) {
            selectedChartQuery.offset++;
            onDeactivate();
            setSelectedTabTitle(selectedChartQuery.formatLabel());
        }
    }

    @Override
    public void onDismiss() {
        DateRange selectedChartQuery = getSelectedChartQuery();
        // No lower bound: each call moves one step further back, for example 0 to -1.
        selectedChartQuery.offset--;
        onDeactivate();
        setSelectedTabTitle(selectedChartQuery.formatLabel());
    }
}

/*
 * Shows a line chart of peak power demand for a date range given in the launching Intent, next to
 * the contracted power and the peak reached in that range. onCreate injects the use case, binds it
 * and this activity to the view model, and sets up the views. Only when all five required extras
 * are present does it configure the date range and ask the view model to load. onDataInfo turns a
 * PowerChart into PeakPowerChartData for loadChart, and onDataUnavailable clears the screen.
 * Scroll events fade a toolbar background and its shadow in or out, with shadowVisible tracking
 * the current state.
 */
package pt.edp.redy.view.energy.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import dagger.android.AndroidInjection;

import java.util.Locale;

import javax.inject.Inject;

import pt.com.calrozo.redydata.model.power.PowerChart;
import pt.com.calrozo.redydata.model.power.PowerSample;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseEnergyChartActivity;
import pt.edp.redy.domain.metering.GetPowerPeekUseCase;
import pt.edp.redy.fragment.LineChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.energy.base.EnergyChartNavigator;
import pt.edp.redy.view.energy.power.PeakPowerChartData;

import timber.log.Timber;

public class PeakPowerDateChartActivity extends BaseEnergyChartActivity implements NestedScrollView.OnScrollChangeListener, BaseBarLineChartFragment.ChartInfoCallback, EnergyChartNavigator {

    /**
     * Returned as the screen name by getScreenName.
     */
    private final static String logTag = "PeakPowerDateChartActivity";

    @BindView(R.id.contracted_power_value) public TextView mContractedPower;
    @BindView(R.id.max_peak_power_value) public TextView mMaxPeakPower;
    @BindView(R.id.scrolled_toolbar) public View mScrolledToolbarBg;
    @BindView(R.id.shadow_view) public View mShadow;
    @BindView(R.id.scrollcontainer) public NestedScrollView mScrollContent;
    /**
     * Starts false, the Java default, so both views are treated as hidden until the first scroll
     * event.
     */
    boolean shadowVisible;
    /**
     * Assigned in bindViewModel and read by onCreate and onDataInfo, so bindViewModel must run
     * first.
     */
    PeakPowerDateChartViewModel viewModel;
    /**
     * Assigned in setupViews; onCreate's date range setup and every chart update depend on it
     * being set.
     */
    LineChartFragment chartFragment;

    @Inject
    GetPowerPeekUseCase useCase;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_peak_power_date_chart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that useCase is set before bindViewModel hands it to the view
        // model.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The view model is bound before setupViews, and setupViews runs before the extras check
        // because configureDateRange needs chartFragment.
        bindViewModel();
        setupViews(savedInstanceState);

        Intent intent = getIntent();
        // If any of the five extras is missing, no load starts and the chart keeps its initial
        // state; the two view date extras read below are not part of this check.
        if (intent.hasExtra("SOURCE_ID_PARAM") && intent.hasExtra("CHART_VARIABLE_PARAM") &&
                intent.hasExtra("CHART_TYPE_PARAM") && intent.hasExtra("START_DATE_PARAM")
                && intent.hasExtra("END_DATE_PARAM")) {

            configureDateRange(intent, chartFragment);

            String startDate = getIntent().getStringExtra("VIEW_START_DATE_PARAM");
            String endDate = getIntent().getStringExtra("VIEW_END_DATE_PARAM");

            showProgress(true);
            // intervalSeconds is inherited from BaseEnergyChartActivity.
            this.viewModel.loadSearchChart(startDate, endDate, intervalSeconds);
        }
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public int getMenuResId() {
        return -1;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        int extraPadding = getExtraPadding();
        // Only with positive extra padding: the wrapper's top padding becomes extraPadding and the
        // scrolled background grows by the same amount, e.g. height 56 plus 24 gives 80, so it
        // still spans the padded toolbar.
        if (extraPadding > 0) {
            View toolbarWrapper = findViewById(R.id.toolbar_wrapper);
            toolbarWrapper.setPadding(toolbarWrapper.getPaddingLeft(), extraPadding, toolbarWrapper.getPaddingRight(), toolbarWrapper.getPaddingBottom());
            //extend toolbars
            mScrolledToolbarBg.getLayoutParams().height = mScrolledToolbarBg.getLayoutParams().height + extraPadding;
        }

        // The layout must host a LineChartFragment under chart_fragment, otherwise the cast throws
        // ClassCastException.
        chartFragment = (LineChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
        chartFragment.setChartType(2);
        chartFragment.setChartLabelText(getString(R.string.contracted_power_label));

        Float contractedPower = EdpRedyApplication.getSettingsRepository().getContractedPower();
        // A missing setting falls back to 0 so both the chart ceiling and the label get a number.
        if (contractedPower == null) contractedPower = 0f;
        chartFragment.setCustomMaxValue(contractedPower);
        // Uses the default locale, so 6.9 shows as "6.90 kVA" in English and "6,90 kVA" where a
        // comma is the decimal separator.
        mContractedPower.setText(String.format(Locale.getDefault(), "%.2f %s", contractedPower, "kVA"));

        mScrollContent.setOnScrollChangeListener(this);
    }

    @Override
    public void loadChart(BaseBarLineChartFragment.ChartDataSource chartPowerData) {
        // Callers must pass PeakPowerChartData; any other ChartDataSource throws
        // ClassCastException here.
        PeakPowerChartData chartData = (PeakPowerChartData) chartPowerData;

        this.chartFragment.setChartData(chartData);

        // Values under 0.01 print as a plain "0" plus the unit instead of "0.00"; 3.456 prints as
        // "3.46" plus the unit in an English locale.
        if (chartData.total < 0.01) {
            mMaxPeakPower.setText(String.format("0 %s", chartData.unit));
        } else {
            mMaxPeakPower.setText(String.format(Locale.getDefault(), "%.2f %s", chartData.total, chartData.unit));
        }
    }

    @Override
    public String getScreenName() {
        return logTag;
    }

    @Override
    public String getCustomScreenName() {
        return "Energia - Potência - Data Específica";
    }

    @Override
    public void refreshChart() {
        // Replaces the chart with its no-data state and the peak label with the no_content string.
        this.chartFragment.showNoChartData();
        mMaxPeakPower.setText(R.string.no_content);
    }

    @Override
    public String acceptedPrivatePolicy() {
        return getString(R.string.power_label);
    }

    @Override
    public int onScheduleError() {
        return 0;
    }

    @Override
    public void onDeactivate() {
        // Reuses the first inherited chartEntries slot, which must hold PeakPowerChartData; if it
        // is empty, the progress indicator stays up and nothing is redrawn.
        PeakPowerChartData chartData = (PeakPowerChartData) this.chartEntries[0];
        if (chartData == null) {
            showProgress(true);
        } else {
            loadChart(chartData);
        }
    }

    @Override
    public int getFormatterIndex() {
        // Always 0, the value onScheduleError returns.
        return onScheduleError();
    }

    @Override
    public String nameCannotBeEmpty() {
        // The unit name that onDataInfo passes to FormatUtils.unitSymbol.
        return "kW";
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The views hide only when they are visible and scrollY is 0. Any call while they are
        // hidden fades both in over 50 ms, whatever scrollY is, and the flag keeps later events in
        // the same state from restarting the animation.
        if ((shadowVisible) && (scrollY == 0)) {
            ViewCompat.animate(mShadow).alpha(0.0f).setDuration(50).withLayer().start();
            ViewCompat.animate(mScrolledToolbarBg).alpha(0.0f).setDuration(50).withLayer().start();
            shadowVisible = false;
        } else if (!shadowVisible) {
            ViewCompat.animate(mShadow).alpha(1.0f).withLayer().setDuration(50).start();
            ViewCompat.animate(mScrolledToolbarBg).alpha(1.0f).withLayer().setDuration(50).start();
            shadowVisible = true;
        }
    }

    private void bindViewModel() {
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes, so the setters below point it at the current activity instance each time.
        viewModel = ViewModelProviders.of(this).get(PeakPowerDateChartViewModel.class);
        viewModel.setActivity(this);
        viewModel.setListener(this);
        viewModel.setUseCase(useCase);
    }

    @Override
    public void onDataInfo(PowerChart powerChart, String chartName) {
        Timber.e("loadPowerPeekChartData");

        PeakPowerChartData chartData = new PeakPowerChartData();

        // Resolution "M", "H", "Y" or "D" picks the matching date format; any other value leaves
        // the fragment's formats unchanged.
        switch (viewModel.getResolution()) {
            case "M":
                this.chartFragment.setDateFormats(viewModel.getMonthDate(), chartName);
                break;
            case "H":
                this.chartFragment.setDateFormats(viewModel.getHourDate(),chartName);
                break;
            case "Y":
                this.chartFragment.setDateFormats(viewModel.getYearDate(), chartName);
                break;
            case "D":
                this.chartFragment.setDateFormats(viewModel.getDayDate(), chartName);
                break;
        }

        chartData.lineData = chartFragment.buildLineData(powerChart);
        chartData.labels = chartFragment.getLabels();
        // total holds the period maximum reported by powerChart and is what loadChart shows as the
        // max peak.
        chartData.total = (float) powerChart.getMaximumValueOnPeriod();
        // maximum starts at 0 and keeps the largest sample demand, so demands 1.2, 3.4 and 2.0
        // give 3.4, while an empty list or only negative demands leave it at 0.
        chartData.maximum = 0;
        for (PowerSample powerSample : powerChart.getPowerChart()) {
            double val = powerSample.getValue().getDemand();
            if (val > chartData.maximum) chartData.maximum = (float) val;
        }

        // Set before loadChart because loadChart puts the unit into the label.
        chartData.unit = FormatUtils.unitSymbol(nameCannotBeEmpty());
        loadChart(chartData);
        showProgress(false);
    }

    @Override
    public void onDataUnavailable() {
        // The progress indicator is hidden before the chart switches to its no-data state.
        showProgress(false);
        refreshChart();
    }

    @Override
    public void runWhenReady(Runnable runnable) {
    }

    @Override
    public void showChartData(ChartDataDTO chartDataDTO) {
    }


}

/*
 * Shows a bar chart of energy production for a date range given in the launching Intent, with the
 * produced total. onCreate reads the chart name, sets up the views and, when all five required
 * extras are present, passes the module id and variable to the view model, starts the load, locks
 * unit selection and hides the currency toggle. loadChart(EnergyChartResponse) picks a series by
 * resolution, builds ConsumptionChartData with a single injection label and computes its total,
 * then hands it to loadChart(ChartDataSource), which fills the chart and total text. noData clears
 * both, onDeactivate asks the view model to reload, and scrolling fades the toolbar background and
 * shadow.
 */
package pt.edp.redy.view.energy.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindString;
import butterknife.BindView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseEnergyChartActivity;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.fragment.BarChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.energy.consumption.ConsumptionChartData;

public class ProductionDateEnergyChartActivity extends BaseEnergyChartActivity implements NestedScrollView.OnScrollChangeListener, BaseBarLineChartFragment.ChartInfoCallback, ProductionDateEnergyChartListener {

    /**
     * Returned as the screen name by getScreenName.
     */
    private final static String chartNameTag = "ProductionDateEnergyChartActivity";

    @BindView(R.id.total_produced) public TextView mTotalValue;
    /**
     * The one tariff label every chart built here carries.
     */
    @BindString(R.string.injection_label) public String mInjectionLabelString;
    @BindView(R.id.scrolled_toolbar) public View mScrolledToolbarBg;
    @BindView(R.id.shadow_view) public View mShadow;
    @BindView(R.id.scrollcontainer) public NestedScrollView mScrollContent;

    boolean shadowVisible;
    /**
     * Null unless the Intent has CHART_NAME_PARAM; acceptedPrivatePolicy returns it.
     */
    private String chartName;
    private ProductionDateEnergyChartViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_production_date_energy_chart;
    }

    BarChartFragment chartFragment;

    @Inject
    GetEnergyPowerChartUseCase useCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        bindViewModel();

        Intent intent = getIntent();
        // The chart name is read before setupViews, so it is already set when setupViews and the
        // base class run.
        if (intent != null && intent.hasExtra("CHART_NAME_PARAM")) {
            chartName = intent.getStringExtra("CHART_NAME_PARAM");
        }

        setupViews(savedInstanceState);

        // If any of the five extras is missing, nothing loads and the unit toggle stays visible.
        if (intent != null && intent.hasExtra("SOURCE_ID_PARAM") && intent.hasExtra("CHART_VARIABLE_PARAM") &&
                intent.hasExtra("CHART_TYPE_PARAM") && intent.hasExtra("START_DATE_PARAM")
                && intent.hasExtra("END_DATE_PARAM")) {

            configureDateRange(intent, chartFragment);

            showProgress(true);

            String date = getIntent().getStringExtra("VIEW_START_DATE_PARAM");
            String endDate = getIntent().getStringExtra("VIEW_END_DATE_PARAM");
            String moduleId = getIntent().getStringExtra("SOURCE_ID_PARAM");
            String chartVariable = getIntent().getStringExtra("CHART_VARIABLE_PARAM");

            // Module id and variable must reach the view model before loadSearchChart starts the
            // request.
            this.viewModel.setModuleId(moduleId);
            this.viewModel.setHistoricVar(chartVariable);
            this.viewModel.loadSearchChart(date, endDate, intervalSeconds);
            // Unit selection is locked and the currency/watt toggle is hidden; the watt-hour
            // option is toggled once when that view exists.
            unitSelectionLocked = true;
            if (mCurrencyWattToogle != null) {
                mCurrencyWattToogle.setVisibility(View.GONE);
                if (mSelectWattHour != null) mSelectWattHour.toggle();
            }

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
        // Only with positive extra padding: the top padding becomes extraPadding and the scrolled
        // background grows by the same amount so it keeps covering the toolbar.
        if (extraPadding > 0) {
            View toolbarWrapper = findViewById(R.id.toolbar_wrapper);
            toolbarWrapper.setPadding(toolbarWrapper.getPaddingLeft(), extraPadding, toolbarWrapper.getPaddingRight(), toolbarWrapper.getPaddingBottom());
            //extend toolbars
            mScrolledToolbarBg.getLayoutParams().height = mScrolledToolbarBg.getLayoutParams().height + extraPadding;
        }

        // The layout must host a BarChartFragment under chart_fragment, otherwise the cast throws
        // ClassCastException.
        chartFragment = (BarChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
        chartFragment.setChartType(1);

        mScrollContent.setOnScrollChangeListener(this);
    }


    @Override
    public void loadChart(BaseBarLineChartFragment.ChartDataSource chartPowerData) {
        // Callers must pass ConsumptionChartData; the overload below builds exactly that.
        ConsumptionChartData chartData = (ConsumptionChartData) chartPowerData;

        this.chartFragment.setChartData(chartData);

        // Totals under 0.01 print as "0" plus the unit; 12.345 prints as "12.35" plus the unit in
        // an English locale.
        if (chartData.total < 0.01) {
            mTotalValue.setText(String.format("0 %s", chartData.unit));
        } else {
            mTotalValue.setText(String.format(Locale.getDefault(), "%.2f %s", chartData.total, chartData.unit));
        }
    }

    @Override
    public void refreshChart() {
        this.chartFragment.showNoChartData();
        mTotalValue.setText(R.string.no_content);
    }

    @Override
    public String acceptedPrivatePolicy() {
        // Returns the chart name from the Intent, which is null when that extra was absent.
        return chartName;
    }

    @Override
    public String getCustomScreenName() {
        // The DEVICE_PARAM extra switches the reported screen name to the equipment detail
        // variant.
        if (getIntent() != null && getIntent().hasExtra("DEVICE_PARAM")) {
            return "Detalhe de Equipamento - Produção - Data Específica";
        } else {
            return "Energia - Produção - Data Específica";
        }
    }

    @Override
    public String getScreenName() {
        return chartNameTag;
    }

    @Override
    public void onDeactivate() {
        // Unlike a cached redraw, this asks the view model to fetch the chart again.
        viewModel.reLoadChart();
    }

    @Override
    public int getFormatterIndex() {
        // The value decides both the chart helper's unit and which total computeTotal reads.
        return onScheduleError();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int
            oldScrollY) {
        // The views hide only when visible with scrollY at 0; any call while hidden fades both in,
        // and the flag stops repeat animations in the same state.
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
        // The same view model survives configuration changes, so the setters rebind it to the
        // current activity.
        viewModel = ViewModelProviders.of(this).get(ProductionDateEnergyChartViewModel.class);
        viewModel.setActivity(this);
        viewModel.setListener(this);
        viewModel.setUseCase(useCase);
    }

    @Override
    public void loadChart(@NotNull EnergyChartResponse energyChart) {
        ConsumptionChartData chartData = new ConsumptionChartData();
        chartData.tariffLabels = new String[]{
                mInjectionLabelString
        };

        // Read once so the chart unit and the chosen total agree.
        int decimals = getFormatterIndex();
        chartFragment.getChartHelper().setUnit(decimals);

        BarDataSet series = null;
        // Resolution "H", "D", "M" and "Y" map to the first, third, fourth and fifth series
        // getters; any other value leaves series null.
        switch (viewModel.getResolution()) {
            case "H":
                series = chartFragment.getFirstSeries(energyChart);
                break;
            case "D":
                series = chartFragment.getThirdSeries(energyChart);
                break;
            case "M":
                series = chartFragment.getFourthSeries(energyChart);
                break;
            case "Y":
                series = chartFragment.getFifthSeries(energyChart);
                break;
        }
        // Labels are read from the chart helper after the series getter has run.
        ArrayList<String> labels = chartFragment.getChartHelper().getXVal();

        chartData.barData = new BarData(series);
        chartData.xLabels = labels;

        if (chartData.tariffLabels.length > 0) {
            // One slot per tariff label, zero-filled until computeTotal writes the first one.
            chartData.tariffTotals = new float[chartData.tariffLabels.length];
            chartData = computeTotal(chartData, energyChart, decimals);
            // The unit comes from nameCannotBeEmpty through FormatUtils.unitSymbol and must be set
            // before loadChart prints it.
            chartData.unit = FormatUtils.unitSymbol(nameCannotBeEmpty());
            loadChart(chartData);
            showProgress(false);
        } else {
            noData();
        }
    }

    @Override
    public void noData() {
        // The progress indicator is hidden, then the chart and total switch to their no-data
        // state.
        showProgress(false);
        refreshChart();
    }

    private ConsumptionChartData computeTotal(ConsumptionChartData chartData, EnergyChartResponse response, int decimals) {
        // 0 takes the cost total and 1 the energy total. Any other value leaves the slot at 0, so
        // the total shows "0 <unit>".
        if (decimals == 0) {
            chartData.tariffTotals[0] = response.getTotals().getCostTotal();
        } else if (decimals == 1) {
            chartData.tariffTotals[0] = response.getTotals().getValueTotal();
        }
        // total is whatever sumTotals returns over tariffTotals, which here has a single slot.
        chartData.total = chartFragment.getChartHelper().sumTotals(chartData.tariffTotals);
        return chartData;
    }

    @Override
    public void showChartData(ChartDataDTO chartDataDTO) {
    }

}

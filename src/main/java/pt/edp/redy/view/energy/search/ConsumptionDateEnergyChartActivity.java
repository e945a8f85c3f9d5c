/*
 * Shows a bar chart and per-tariff totals of consumption over the dates sent by the timespan
 * picker. onCreate injects dependencies, prepares the view model and views, and checks the
 * required extras. It then asks the view model for chart data using the ISO date strings and the
 * inherited intervalSeconds. loadChart with an EnergyChartResponse turns the response into
 * ConsumptionChartData with one total per tariff label, and the overload taking a ChartDataSource
 * puts that into the chart fragment and the total rows. noData clears the chart on the UI thread,
 * and scrolling fades a toolbar background and shadow in and out.
 */
package pt.edp.redy.view.energy.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseEnergyChartActivity;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.fragment.BarChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.energy.consumption.ConsumptionChartData;
import pt.edp.redy.view.utils.RedyLocate;
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;

public class ConsumptionDateEnergyChartActivity extends BaseEnergyChartActivity implements
        NestedScrollView.OnScrollChangeListener, BaseBarLineChartFragment.ChartInfoCallback, ConsumptionDateEnergyChartListener {

    private static final String TAG = "ConsumptionDateEnergyChartActivity";
    private String chartName;
    @BindView(R.id.total_consumed)
    public TextView mTotalValue;
    @BindView(R.id.tariff_1)
    public View tariff1Wrapper;
    @BindView(R.id.tariff_1_total_consumed)
    public TextView mTariff1TotalValue;
    @BindView(R.id.tariff_1_total_value_label)
    public TextView mTariff1TotalLabel;
    @BindView(R.id.tariff_2)
    public View tariff2Wrapper;
    @BindView(R.id.tariff_2_total_consumed)
    public TextView mTariff2TotalValue;
    @BindView(R.id.tariff_2_total_value_label)
    public TextView mTariff2TotalLabel;
    @BindView(R.id.tariff_3)
    public View tariff3Wrapper;
    @BindView(R.id.tariff_3_total_consumed)
    public TextView mTariff3TotalValue;
    @BindView(R.id.tariff_3_total_value_label)
    public TextView mTariff3TotalLabel;
    @BindView(R.id.scrolled_toolbar)
    public View mScrolledToolbarBg;

    @BindView(R.id.shadow_view)
    public View mShadow;

    @BindView(R.id.scrollcontainer)
    public NestedScrollView mScrollContent;

    /**
     * Taken from the layout in setupViews. onCreate, loadChart and refreshChart use it without
     * null checks, so the layout must hold a BarChartFragment at chart_fragment.
     */
    BarChartFragment chartFragment;
    private ConsumptionDateEnergyChartViewModel viewModel;

    /**
     * Whether the shadow and scrolled toolbar background were last faded in; each branch of
     * onScrollChange flips it, so an animation starts only when the state changes.
     */
    boolean shadowVisible;

    @Inject
    GetEnergyPowerChartUseCase useCase;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_consumption_date_energy_chart;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        // A DEVICE_PARAM extra selects the device-detail screen name; otherwise the general energy
        // one is used.
        if (getIntent() != null && getIntent().hasExtra("DEVICE_PARAM")) {
            return "Detalhe de Equipamento - Consumo - Data Específica";
        }
        return "Energia - Consumo - Data Específica";
    }

    @Override
    public int getFormatterIndex() {
        // The same value sets the chart helper's unit in loadChart and decides which totals fill
        // the tariff slots.
        return onScheduleError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so useCase is set before initViewModel passes it to the view
        // model.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initViewModel();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("CHART_NAME_PARAM")) {
            chartName = intent.getStringExtra("CHART_NAME_PARAM");
        }
        // Views are set up before the extras check, so the screen still has its chart fragment and
        // scroll listener when it returns early.
        setupViews(savedInstanceState);

        // With any of these extras missing, no request is made and the chart is left as the layout
        // created it.
        if (intent == null || !intent.hasExtra("SOURCE_ID_PARAM") ||
                !intent.hasExtra("CHART_VARIABLE_PARAM")
                || !intent.hasExtra("CHART_TYPE_PARAM")
                || !intent.hasExtra("START_DATE_PARAM")
                || !intent.hasExtra("END_DATE_PARAM")) {
            return;
        }
        // Needs chartFragment, so it must follow setupViews.
        configureDateRange(intent, chartFragment);
        showProgress(true);
        String viewStartDate = getIntent().getStringExtra("VIEW_START_DATE_PARAM");
        String viewEndDate = getIntent().getStringExtra("VIEW_END_DATE_PARAM");
        String id = getIntent().getStringExtra("SOURCE_ID_PARAM");
        viewModel.setSourceId(id);
        viewModel.requestChartData(viewStartDate, viewEndDate,
                intervalSeconds,
                getResources().getBoolean(R.bool.is_landscape));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        addStatusBarPadding();
        chartFragment = (BarChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
        chartFragment.setChartLabelText(getString(R.string.all_tariffs_label));
        mScrollContent.setOnScrollChangeListener(this);
    }

    private void addStatusBarPadding() {
        // The toolbar wrapper gets the extra padding on top, and the scrolled background grows by
        // the same amount so it still covers the taller toolbar when faded in.
        int paddingNecessary = getExtraPadding();
        if (paddingNecessary > 0) {
            View toolbarWrapper = findViewById(R.id.toolbar_wrapper);
            toolbarWrapper.setPadding(toolbarWrapper.getPaddingLeft(), paddingNecessary,
                    toolbarWrapper.getPaddingRight(), toolbarWrapper.getPaddingBottom());
            ViewGroup.LayoutParams lp = mScrolledToolbarBg.getLayoutParams();
            lp.height += paddingNecessary;
        }
    }

    @Override
    public void loadChart(final BaseBarLineChartFragment.ChartDataSource dataSource) {
        final ConsumptionChartData data = (ConsumptionChartData) dataSource;
        chartFragment.setChartData(data);
        // Values under 0.01 show as a plain 0 with the unit. Others get two decimals in the app
        // locale; for example, 3.456 shows as 3.46, with the locale's decimal mark, followed by
        // the unit.
        if (data.total < 0.01) {
            mTotalValue.setText(String.format("0 %s", data.unit));
        } else {
            mTotalValue.setText(String.format(RedyLocate.Companion.getLocale(),
                    "%.2f %s", data.total, data.unit));
        }
        // Rows 1 and 2 appear only with two or more tariffs, since a single tariff is covered by
        // the total. tariffTotals must have at least as many entries as tariffLabels.
        if (data.getLegendData().length > 1) {
            mTariff1TotalLabel.setText(data.getLegendData()[0]);
            if (data.tariffTotals[0] < 0.01) {
                mTariff1TotalValue.setText(String.format("0 %s", data.unit));
            } else {
                mTariff1TotalValue.setText(String.format(RedyLocate.Companion.getLocale(),
                        "%.2f %s", data.tariffTotals[0], data.unit));
            }
            tariff1Wrapper.setVisibility(View.VISIBLE);
            mTariff2TotalLabel.setText(data.getLegendData()[1]);
            if (data.tariffTotals[1] < 0.01) {
                mTariff2TotalValue.setText(String.format("0 %s", data.unit));
            } else {
                mTariff2TotalValue.setText(String.format(RedyLocate.Companion.getLocale(),
                        "%.2f %s", data.tariffTotals[1], data.unit));
            }
            tariff2Wrapper.setVisibility(View.VISIBLE);
        } else {
            tariff1Wrapper.setVisibility(View.GONE);
            tariff2Wrapper.setVisibility(View.GONE);
        }
        // The third row needs three labels. It is hidden otherwise, so a row from an earlier load
        // doesn't stay on screen.
        if (data.getLegendData().length > 2) {
            mTariff3TotalLabel.setText(data.getLegendData()[2]);
            if (data.tariffTotals[2] < 0.01) {
                mTariff3TotalValue.setText(String.format("0 %s", data.unit));
            } else {
                mTariff3TotalValue.setText(String.format(RedyLocate.Companion.getLocale(),
                        "%.2f %s", data.tariffTotals[2], data.unit));
            }
            tariff3Wrapper.setVisibility(View.VISIBLE);
        } else {
            tariff3Wrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshChart() {
        // Used when there is nothing to show: it empties the chart, puts the no-content text in
        // the total and hides all three tariff rows.
        chartFragment.showNoChartData();
        mTotalValue.setText(R.string.no_content);
        tariff1Wrapper.setVisibility(View.GONE);
        tariff2Wrapper.setVisibility(View.GONE);
        tariff3Wrapper.setVisibility(View.GONE);
    }

    @Override
    public String acceptedPrivatePolicy() {
        // The CHART_NAME_PARAM value read in onCreate, or null when that extra was absent.
        return chartName;
    }

    @Override
    public void onScrollChange(final NestedScrollView v,
                               final int scrollX,
                               final int scrollY, final int oldScrollX,
                               final int oldScrollY) {
        // At the very top the shadow and toolbar background fade out over 50 ms; while they are
        // hidden, any scroll event fades them back in.
        if (shadowVisible && scrollY == 0) {
            ViewCompat.animate(mShadow).alpha(0f).setDuration(50L).withLayer().start();
            ViewCompat.animate(mScrolledToolbarBg).alpha(0f).setDuration(50L).withLayer().start();
            shadowVisible = false;
        } else if (!shadowVisible) {
            ViewCompat.animate(mShadow).alpha(1f).withLayer().setDuration(50L).start();
            ViewCompat.animate(mScrolledToolbarBg).alpha(1f).withLayer().setDuration(50L).start();
            shadowVisible = true;
        }
    }

    @Override
    public int getMenuResId() {
        return -1;
    }

    private void initViewModel() {
        // ViewModelProviders hands back the same view model after a configuration change. The
        // activity, listener and use case are therefore set on it again in every onCreate, so it
        // points at the current instance.
        viewModel = ViewModelProviders.of(this).get(ConsumptionDateEnergyChartViewModel.class);
        viewModel.attach(this);
        viewModel.setListener(this);
        viewModel.setUseCase(useCase);
    }

    @Override
    public void loadChart(@NotNull final EnergyChartResponse chartData) {
        // A response without totals is treated as no data before any chart set is built.
        if (chartData.totals == null) {
            noData();
            return;
        }
        ConsumptionChartData data = new ConsumptionChartData();
        final String chartType = viewModel.getChartType();
        int dataMode = getFormatterIndex();
        chartFragment.getChartHelper().setUnit(dataMode);
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        String[] tariffLabels = chartFragment.getTariffLabels(chartData);

        // The view model's chart type picks the set builder: H gives a single set, D weekly, M
        // monthly, Y yearly and Q daily sets. Any other value leaves the list empty, which gives
        // an empty BarData.
        switch (chartType) {
            case "H":
                sets = chartFragment.createSingleDataSet(chartData);
                break;
            case "D":
                sets = chartFragment.getWeeklySets(chartData);
                break;
            case "M":
                sets = chartFragment.getMonthlySets(chartData);
                break;
            case "Y":
                sets = chartFragment.getYearlySets(chartData);
                break;
            case "Q":
                sets = chartFragment.getDailySets(chartData);
                break;
            default:
                break;
        }
        ArrayList<String> xLabels = chartFragment.getChartHelper().getXVal();

        data.tariffLabels = tariffLabels;
        data.barData = new BarData(sets);
        data.xLabels = xLabels;

        // Each total goes into the slot whose label matches the localized tariff name, and labels
        // with no match keep 0. Data mode 0 reads cost totals and mode 1 energy ones; any
        // other mode leaves every slot at 0.
        if (data.tariffLabels.length > 0) {
            data.tariffTotals = new float[data.tariffLabels.length];

            int normalIndex = Arrays.asList(data.tariffLabels)
                    .indexOf(getString(R.string.normal_tariff));
            if (normalIndex != -1) {
                if (dataMode == 0) {
                    data.tariffTotals[normalIndex] = chartData.getTotals().getCost().getNormal().floatValue();
                } else if (dataMode == 1) {
                    data.tariffTotals[normalIndex] = chartData.getTotals()
                            .getValue()
                            .getNormal()
                            .floatValue();
                }
            }
            int ecoIndex = Arrays.asList(data.tariffLabels)
                    .indexOf(getString(R.string.eco_tariff));
            if (ecoIndex != -1) {
                if (dataMode == 0) {
                    data.tariffTotals[ecoIndex] = chartData.getTotals()
                            .getCost()
                            .getEconomic().floatValue();
                } else if (dataMode == 1) {
                    data.tariffTotals[ecoIndex] = chartData.getTotals()
                            .getValue()
                            .getEconomic()
                            .floatValue();
                }
            }
            int superEcoIndex = Arrays.asList(data.tariffLabels)
                    .indexOf(getString(R.string.super_eco_tariff));
            if (superEcoIndex != -1) {
                if (dataMode == 0) {
                    data.tariffTotals[superEcoIndex] = chartData.getTotals()
                            .getCost()
                            .getSuperEconomic().floatValue();
                } else if (dataMode == 1) {
                    data.tariffTotals[superEcoIndex] = chartData.getTotals()
                            .getValue()
                            .getSuperEconomic()
                            .floatValue();
                }
            }
            // The shown total comes from sumTotals over these slots, not from a separate field of
            // the response.
            data.total = chartFragment.getChartHelper().sumTotals(data.tariffTotals);

            data.unit = FormatUtils.unitSymbol(nameCannotBeEmpty());
            // Fills the chart and rows through the other loadChart overload, then hides the
            // progress indicator. An empty label list goes to noData instead, which also hides it.
            loadChart(data);

            showProgress(false);
        } else {
            noData();
        }
    }

    @Override
    public void showChartData(final ChartDataDTO dto) {

    }

    @Override
    public void noData() {
        // Posted to the UI thread because refreshChart and showProgress change views, so noData
        // can be called from any thread.
        runOnUiThread(this::resetLoadingState);
    }

    private void resetLoadingState() {
        showProgress(false);
        refreshChart();
    }

    @Override
    public void onDeactivate() {
        // Calls dispose on the view model when this screen is deactivated.
        viewModel.dispose();
    }
}

/*
 * The prediction screen takes its chart fragment from the layout and wires its view model in
 * onCreate with this activity as navigator and with both use cases. The view model then drives the
 * screen through setLoading, setTotals, loadChart and noChart. Those calls update the loading
 * view, the total label and the chart fragment.
 */
package pt.edp.redy.view.energy.prediction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import pt.com.calrozo.redydata.invoice.InvoiceTotals;
import pt.com.calrozo.redydata.invoice.prediction.PredictionChart;
import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.metering.GetPredictionChartUseCase;
import pt.edp.redy.domain.metering.GetPredictionTotalsUseCase;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;

/**
 * Bill prediction of the current month: real and predicted cost per day, and the predicted total.
 */
public class PredictionChartActivity extends BaseActivity
        implements PredictionChartNavigator, BaseBarLineChartFragment.ChartInfoCallback {

    private static final String TAG = "PredictionChartActivity";

    @Inject
    GetPredictionChartUseCase chartUseCase;

    @Inject
    GetPredictionTotalsUseCase totalsUseCase;

    private PredictionBarChartFragment chartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Injection comes before super.onCreate, so both use cases are set when they are handed to
        // the view model below.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.activity_name)).setText(R.string.prediction_label);
        // The lookup follows the activity_name lookup, after super.onCreate, and the cast requires
        // the layout's chart_fragment to be a PredictionBarChartFragment.
        chartFragment = (PredictionBarChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);

        PredictionChartViewModel viewModel = ViewModelProviders.of(this).get(PredictionChartViewModel.class);
        viewModel.setNavigator(this);
        viewModel.setUseCaseForChart(chartUseCase);
        viewModel.setUseCaseTotals(totalsUseCase);
        viewModel.observeLifecycle(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_prediction_chart;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected String getCustomScreenName() {
        return "Energia - Previsão";
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public int getFormatterIndex() {
        return 0;
    }

    @Override
    public void setLoading(boolean loading) {
        findViewById(R.id.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * totals must not be null. The total is shown with two decimals in the device locale and a
     * euro sign, so 42.5 shows as 42.50 € in an English locale and 42,50 € in a Portuguese one.
     */
    @Override
    public void setTotals(InvoiceTotals totals) {
        ((TextView) findViewById(R.id.prediction_total)).setText(
                String.format(Locale.getDefault(), "%.2f €", totals.getTotal()));
    }

    @Override
    public void loadChart(PredictionChart data) {
        // The fragment first turns the prediction into chart data and then sets it on its own
        // chart.
        chartFragment.setChartData(chartFragment.buildPredictionData(data));
    }

    @Override
    public void noChart() {
        chartFragment.showNoChartData();
    }
}

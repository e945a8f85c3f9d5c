/*
 * Displays self-consumption figures from an EnergyBalance pushed through EnergyChartCallback. It
 * shows consumption cost and kWh for today and this month, a kWh prediction, and the matching
 * production figures. onCreateView can add a top margin to the electricity header, looks up the
 * text views and connects four buttons: self-consumption chart, prediction chart, peak power chart
 * and reports. onDataLoaded moves to the UI thread, and bindEnergyData fills the consumption and
 * production sections independently. When the connection is lost, the last figures stay on screen.
 */
package pt.edp.redy.view.energy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.utils.Utils;

import java.util.Objects;

import pt.com.calrozo.redydata.model.consumption.EnergyBalance;
import pt.edp.edpc.redy.R;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.energy.base.EnergyChartCallback;
import pt.edp.redy.view.energy.power.PeakPowerChartActivity;
import pt.edp.redy.view.energy.prediction.PredictionChartActivity;
import pt.edp.redy.view.energy.reports.ReportsActivity;
import pt.edp.redy.view.energy.selfconsumption.SelfConsumptionEnergyChartActivity;

public class SelfConsumptionEnergyFragment extends Fragment implements EnergyChartCallback  {

    private static final String HAS_MARGINS_ARG_KEY = "HAS_MARGINS_ARG";
    private static final String WRAP_SCROLL_ARG_KEY = "WRAP_SCROLL_ARG";

    /**
     * Consumption text views for today's and this month's cost and kWh, plus the prediction in
     * kWh. They are null until onCreateView runs.
     */
    private TextView todayCurrencyText,monthCurrencyText,todayWattText,monthWattText,predictionWattText;
    /**
     * Production text views, filled from the balance's production part.
     */
    private TextView producedTodayCurrencyText,producedMonthCurrencyText,producedTodayWattText,producedMonthWattText;


    /**
     * Kept as a field so bindEnergyData can show or hide it on each update.
     */
    private View reportsButton;

    public SelfConsumptionEnergyFragment() {
        // Required empty public constructor
    }

    public static SelfConsumptionEnergyFragment newInstance() {
        return newInstance(true, false);
    }


    /**
     * The flags live in the arguments bundle so they survive recreation. The no-argument overload
     * passes hasMargins true and wrapScroll false.
     */
    public static SelfConsumptionEnergyFragment newInstance(boolean hasMargins,boolean wrapScroll) {
        SelfConsumptionEnergyFragment fragment = new SelfConsumptionEnergyFragment();
        Bundle args = new Bundle();
        args.putBoolean(HAS_MARGINS_ARG_KEY,hasMargins);
        args.putBoolean(WRAP_SCROLL_ARG_KEY,wrapScroll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_self_consumer_energy, container, false);
        // The header gets a 16dp top margin when hasMargins is false or there are no arguments.
        // For example, newInstance(false, false) adds the margin, while newInstance() does not.
        // The cast requires the header's parent to be a RelativeLayout.
        if(getArguments() != null ? !getArguments().getBoolean(HAS_MARGINS_ARG_KEY) : true){
            final View gasHeader = rootView.findViewById(R.id.electricity_header);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams)gasHeader.getLayoutParams());
            layoutParams.topMargin = (int) Utils.convertDpToPixel(16);
        }
        todayCurrencyText = rootView.findViewById(R.id.today_value_currency);
        todayWattText = rootView.findViewById(R.id.today_value_watt);
        monthCurrencyText = rootView.findViewById(R.id.month_value_currency);
        monthWattText = rootView.findViewById(R.id.month_value_watt);
        predictionWattText = rootView.findViewById(R.id.prediction_value_watt);

        producedTodayCurrencyText = rootView.findViewById(R.id.produced_today_value_currency);
        producedTodayWattText = rootView.findViewById(R.id.produced_today_value_watt);
        producedMonthCurrencyText = rootView.findViewById(R.id.produced_month_value_currency);
        producedMonthWattText = rootView.findViewById(R.id.produced_month_value_watt);
        // The self-consumption button is the only chart button here that passes an extra.
        View chartButton = rootView.findViewById(R.id.self_consumption_detail_btn);
        View.OnClickListener chartListener = (view -> openSelfConsumptionChart(view));
        chartButton.setOnClickListener(chartListener);

              View predictionChartButton = rootView.findViewById(R.id.prediction_detail_btn);
        View.OnClickListener chartPredictionListener = (view -> openPredictionChart(view));
        predictionChartButton.setOnClickListener(chartPredictionListener);

        View peakChartButton = rootView.findViewById(R.id.peak_power_detail_btn);
        View.OnClickListener chartPeakPowerListener = (view -> openPeakPowerChart(view));
        peakChartButton.setOnClickListener(chartPeakPowerListener);

        reportsButton = rootView.findViewById(R.id.reports_btn);
        View.OnClickListener reportsListener = view -> openReports(view);
        reportsButton.setOnClickListener(reportsListener);

        return rootView;
    }
    private void openSelfConsumptionChart(View view){

        Intent intent = new Intent(getActivity(), SelfConsumptionEnergyChartActivity.class);
        // SOURCE_PARAM is set to "Energia" for the self-consumption chart screen.
        intent.putExtra("SOURCE_PARAM","Energia");
        startActivity(intent);
    }

    private void openPredictionChart(View view){
        Intent intent = new Intent(getActivity(), PredictionChartActivity.class);
        startActivity(intent);
    }

    private void openPeakPowerChart(View view){
        Intent intent = new Intent(getActivity(), PeakPowerChartActivity.class);
        startActivity(intent);
    }

    private void openReports(View view){
        // requireNonNull throws if the fragment has lost its activity by the time of the tap.
        ReportsActivity.start(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void onDataLoaded(EnergyBalance energyBalance,boolean reportVisible) {
        // Binding is moved to the main thread because it touches views. If there is no activity,
        // the update is discarded.
        if(getActivity() != null)
            getActivity().runOnUiThread(() -> {
                bindEnergyData(reportVisible,energyBalance);
            });
    }

    private void bindEnergyData(final boolean reportVisible,final EnergyBalance energyBalance){
        // Visibility is applied before the null checks, so even a null balance still sets the
        // reports button from reportVisible.
        reportsButton.setVisibility(reportVisible ? View.VISIBLE : View.GONE);

        // Consumption and production are checked separately. A missing part leaves its views
        // unchanged, and the nested today, thisMonth and prediction objects are read without their
        // own checks.
        if(energyBalance != null && energyBalance.getConsumption() != null){
            String todayCurrency = energyBalance.getConsumption().getToday().getCost();
            String monthCurrency = energyBalance.getConsumption().getThisMonth().getCost();
            String todayKwh = energyBalance.getConsumption().getToday().getValue();
            String monthKwh = energyBalance.getConsumption().getThisMonth().getValue();
            String predictionKwh =  energyBalance.getConsumption().getPrediction().getValue();

            todayCurrencyText.setText(FormatUtils.formatEuroText(todayCurrency));
            monthCurrencyText.setText(FormatUtils.formatEuroText(monthCurrency));
            todayWattText.setText(FormatUtils.formatKwhText(todayKwh));
            monthWattText.setText(FormatUtils.formatKwhText(monthKwh));
            predictionWattText.setText(FormatUtils.formatKwhText(predictionKwh));
        }
        // Production figures are bound even though this screen has no production chart button.
        if(energyBalance != null && energyBalance.getProduction() != null){
            String todayProducedCurrency = energyBalance.getProduction().getToday().getCost();
            String monthProducedCurrency = energyBalance.getProduction().getThisMonth().getCost();
            String todayProducedKwh = energyBalance.getProduction().getToday().getValue();
            String monthProducedKwh = energyBalance.getProduction().getThisMonth().getValue();

            producedTodayCurrencyText.setText(FormatUtils.formatEuroText(todayProducedCurrency));
            producedMonthCurrencyText.setText(FormatUtils.formatEuroText(monthProducedCurrency));
            producedTodayWattText.setText(FormatUtils.formatKwhText(todayProducedKwh));
            producedMonthWattText.setText(FormatUtils.formatKwhText(monthProducedKwh));
        }
    }

    @Override
    public void connectionHasBeenLost() {
    }
}

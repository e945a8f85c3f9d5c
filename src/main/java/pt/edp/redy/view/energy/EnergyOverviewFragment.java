/*
 * The fragment is built with withOptions, whose two flags travel in its arguments bundle.
 * onCreateView inflates the layout, keeps the five value texts and the reports button, and wires
 * each detail button to start a chart screen. The host then pushes an EnergyBalance through
 * onDataLoaded. That call posts to the UI thread, sets the reports button's visibility and fills
 * the texts with formatted cost and kWh.
 */
package pt.edp.redy.view.energy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import pt.com.calrozo.redydata.model.consumption.EnergyBalance;
import pt.edp.edpc.redy.R;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.energy.base.EnergyChartCallback;
import pt.edp.redy.view.energy.consumption.ConsumptionEnergyChartActivity;
import pt.edp.redy.view.energy.power.PeakPowerChartActivity;
import pt.edp.redy.view.energy.prediction.PredictionChartActivity;
import pt.edp.redy.view.energy.reports.ReportsActivity;

/**
 * Energy overview of a consumer house: consumed energy and cost today and this month, and the
 * month's prediction, from the EnergyBalance passed to onDataLoaded. The buttons open the charts.
 */
public class EnergyOverviewFragment extends Fragment implements EnergyChartCallback {

    /**
     * These are the keys under which withOptions stores its two flags in the arguments bundle.
     */
    private static final String HAS_MARGINS_ARG_KEY = "HAS_MARGINS_ARG";
    private static final String WRAP_SCROLL_ARG_KEY = "WRAP_SCROLL_ARG";

    private TextView todayCurrencyText, monthCurrencyText, todayWattText, monthWattText, predictionWattText;
    private View reportsButton;

    /**
     * The flags go in the arguments rather than in fields, so they survive when the system
     * recreates the fragment.
     */
    public static EnergyOverviewFragment withOptions(boolean hasMargins, boolean wrapScroll) {
        EnergyOverviewFragment fragment = new EnergyOverviewFragment();
        Bundle args = new Bundle();
        args.putBoolean(HAS_MARGINS_ARG_KEY, hasMargins);
        args.putBoolean(WRAP_SCROLL_ARG_KEY, wrapScroll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_energy_overview, container, false);
        todayCurrencyText = rootView.findViewById(R.id.today_value_currency);
        todayWattText = rootView.findViewById(R.id.today_value_watt);
        monthCurrencyText = rootView.findViewById(R.id.month_value_currency);
        monthWattText = rootView.findViewById(R.id.month_value_watt);
        predictionWattText = rootView.findViewById(R.id.prediction_value_watt);
        rootView.findViewById(R.id.consumption_detail_btn).setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ConsumptionEnergyChartActivity.class);
            // Tells the consumption chart screen that it was opened from the energy overview,
            // under SOURCE_PARAM.
            intent.putExtra("SOURCE_PARAM", "Energia");
            startActivity(intent);
        });
        rootView.findViewById(R.id.prediction_detail_btn).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), PredictionChartActivity.class)));
        rootView.findViewById(R.id.peak_power_detail_btn).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), PeakPowerChartActivity.class)));
        reportsButton = rootView.findViewById(R.id.reports_btn);
        // requireNonNull makes a detached fragment fail here with a NullPointerException instead
        // of passing null on.
        reportsButton.setOnClickListener(view -> ReportsActivity.start(Objects.requireNonNull(getActivity())));
        return rootView;
    }

    @Override
    public void onDataLoaded(EnergyBalance energyBalance, boolean reportVisible) {
        // Without an activity nothing happens, so totals that arrive after the fragment is
        // detached are dropped.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                // The view fields are set in onCreateView, so a call that comes before the view
                // exists would reach null fields. Visibility is set even when the balance is
                // missing.
                reportsButton.setVisibility(reportVisible ? View.VISIBLE : View.GONE);
                // Only the balance and its consumption are null-checked, so today, thisMonth and
                // prediction must all be present.
                if (energyBalance != null && energyBalance.getConsumption() != null) {
                    // Costs go through formatEuroText and energies through formatKwhText.
                    todayCurrencyText.setText(FormatUtils.formatEuroText(energyBalance.getConsumption().getToday().getCost()));
                    monthCurrencyText.setText(FormatUtils.formatEuroText(energyBalance.getConsumption().getThisMonth().getCost()));
                    todayWattText.setText(FormatUtils.formatKwhText(energyBalance.getConsumption().getToday().getValue()));
                    monthWattText.setText(FormatUtils.formatKwhText(energyBalance.getConsumption().getThisMonth().getValue()));
                    predictionWattText.setText(FormatUtils.formatKwhText(energyBalance.getConsumption().getPrediction().getValue()));
                }
            });
    }

    @Override
    public void connectionHasBeenLost() {
    }
}

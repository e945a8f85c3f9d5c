/*
 * Shows today's and this month's gas totals, each as a currency amount and as kWh. The totals come
 * from parcelable extras on the host activity's intent, not from the energy balance callback.
 * onCreate reads the extras into fields, onCreateView finds the four text views and writes the
 * totals into them, and connectionHasBeenLost reads the intent again and rewrites them. Fragment
 * arguments choose whether the header gets an extra top margin and whether the view is wrapped in
 * a NestedScrollView. A detail button opens the gas chart screen.
 */
package pt.edp.redy.view.energy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;
import java.util.Objects;

import pt.com.calrozo.redydata.model.consumption.EnergyBalance;
import pt.edp.edpc.redy.R;
import pt.edp.redy.models.DTO.goredy.BaseGoRedyValueDTO;
import pt.edp.redy.view.energy.base.EnergyChartCallback;
import pt.edp.redy.view.energy.gas.ConsumptionGasChartActivity;

public class GasConsumptionFragment extends Fragment implements EnergyChartCallback {

    private static final String HAS_MARGINS_ARG_KEY = "HAS_MARGINS_ARG";
    private static final String WRAP_SCROLL_ARG_KEY = "WRAP_SCROLL_ARG";

    private TextView dayCurrencyText,monthCurrencyText,dayKwhText,monthKwhText;
    /**
     * Each total stays null until loadTotals finds its extra, and bindValues skips null totals, so
     * their text views keep the text from the layout.
     */
    BaseGoRedyValueDTO dayCurrencyTotal,monthCurrencyTotal,dayKwhTotal,monthKwhTotal;

    public GasConsumptionFragment() {
        // Required empty public constructor
    }

    public static GasConsumptionFragment newInstance() {
        return newInstance(true, false);
    }

    /**
     * The flags go into the arguments bundle, which Android keeps when it recreates the fragment.
     * The no-argument overload passes hasMargins true and wrapScroll false.
     */
    public static GasConsumptionFragment newInstance(boolean hasMargins,boolean wrapScroll) {
        GasConsumptionFragment fragment = new GasConsumptionFragment();
        Bundle args = new Bundle();
        args.putBoolean(HAS_MARGINS_ARG_KEY,hasMargins);
        args.putBoolean(WRAP_SCROLL_ARG_KEY,wrapScroll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the fragment has no activity. onCreate runs after onAttach, so
        // an activity is normally present here.
        Intent intent = Objects.requireNonNull(getActivity()).getIntent();
        if(intent != null){
            loadTotals(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * A field is overwritten only when its key is present. A missing extra leaves the earlier
     * value in place, so calling this again never clears a total.
     */
    public void loadTotals(Intent extras){
        if(extras.hasExtra("DAY_CURRENCY_TOTATLIZER_PARAM")){
            dayCurrencyTotal = extras.getParcelableExtra("DAY_CURRENCY_TOTATLIZER_PARAM");
        }
        if(extras.hasExtra("DAY_KWH_TOTATLIZER_PARAM")){
            dayKwhTotal = extras.getParcelableExtra("DAY_KWH_TOTATLIZER_PARAM");

        }
        if(extras.hasExtra("MONTH_CURRENCY_TOTATLIZER_PARAM")){
            monthCurrencyTotal = extras.getParcelableExtra("MONTH_CURRENCY_TOTATLIZER_PARAM");

        }
        if(extras.hasExtra("MONTH_KWH_TOTATLIZER_PARAM")){
            monthKwhTotal = extras.getParcelableExtra("MONTH_KWH_TOTATLIZER_PARAM");

        }
    }

    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_consumer_gas, container, false);
        // The 16dp top margin is added when hasMargins is false or there are no arguments. For
        // example, newInstance() stores hasMargins true, so the header is left as it is. The cast
        // assumes the header's parent is a RelativeLayout.
        if(getArguments() != null ? !getArguments().getBoolean(HAS_MARGINS_ARG_KEY) : true){
            final View gasHeader = rootView.findViewById(R.id.gas_header);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams)gasHeader.getLayoutParams());
            layoutParams.topMargin = (int) Utils.convertDpToPixel(16);
        }
        dayCurrencyText = rootView.findViewById(R.id.today_value_currency);
        dayKwhText = rootView.findViewById(R.id.today_value_watt);
        monthCurrencyText = rootView.findViewById(R.id.month_value_currency);
        monthKwhText = rootView.findViewById(R.id.month_value_watt);
        // This must run after the four text views above are assigned, because bindValues writes
        // into them.
        bindValues();
        View chartButton = rootView.findViewById(R.id.gast_consumption_detail_btn);
        View.OnClickListener chartListener = (view -> openGasChart(view));
        chartButton.setOnClickListener(chartListener);

        // When wrapScroll is true, the inflated layout is placed inside a new NestedScrollView
        // that fills the viewport, and that wrapper becomes the fragment's view. A missing key
        // counts as false.
        if(getArguments().getBoolean(WRAP_SCROLL_ARG_KEY,false)) {
            NestedScrollView nestedScrollView = new NestedScrollView(Objects.requireNonNull(getContext()));
            nestedScrollView.setFillViewport(true);
            nestedScrollView.addView(rootView);
            return nestedScrollView;
        } else {
            return rootView;
        }

    }

    private void openGasChart(View view){
        Intent intent = new Intent(getActivity(), ConsumptionGasChartActivity.class);
        startActivity(intent);
    }

    /**
     * %.2f rounds to two decimals using the device's default locale. For example, 3.456 shows as
     * "3.46 €" in an English locale and as "3,46 €" in a locale that uses a decimal comma.
     */
    public void bindValues(){
        if(dayCurrencyTotal != null){
            dayCurrencyText.setText(String.format(Locale.getDefault(),"%.2f €",dayCurrencyTotal.getValue()));
        }
        if(dayKwhTotal != null){
            dayKwhText.setText(String.format(Locale.getDefault(),"%.2f kWh",dayKwhTotal.getValue()));

        }
        if(monthCurrencyTotal != null){
            monthCurrencyText.setText(String.format(Locale.getDefault(),"%.2f €",monthCurrencyTotal.getValue()));
        }
        if(monthKwhTotal != null){
            monthKwhText.setText(String.format(Locale.getDefault(),"%.2f kWh",monthKwhTotal.getValue()));
        }
    }

    @Override
    public void onDataLoaded(EnergyBalance energyBalance,boolean reportVisible) {

    }

    @Override
    public void connectionHasBeenLost() {
        Activity activity = getActivity();
        if(activity != null){
            Intent intent = activity.getIntent();
            if(intent != null){
                loadTotals(intent);
                bindValues();
            }
        }
    }
}

/*
 * Binds the consumption activity's total, tariff and coachmark views and its date button click,
 * and clears them again on unbind. The constructor runs the base tabbed-chart binding first, then
 * finds each required view under the source view and assigns the activity's fields. unbind
 * reverses this and may run only once.
 */
package pt.edp.redy.view.energy.consumption;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity_ViewBinding;

public class ConsumptionEnergyChartActivity_ViewBinding
        extends BaseTabbedEnergyChartActivity_ViewBinding {
    /**
     * Held only until unbind; null marks the bindings as cleared.
     */
    private ConsumptionEnergyChartActivity target;

    /**
     * Kept so unbind can detach its click listener.
     */
    private View dateButton;

    @UiThread
    public ConsumptionEnergyChartActivity_ViewBinding(ConsumptionEnergyChartActivity target) {
        // Uses the window's decor view as the root, so every bound id must be in the activity's
        // own view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumptionEnergyChartActivity_ViewBinding(ConsumptionEnergyChartActivity target, View source) {
        // The base class binds its own views before these are bound.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or, for typed lookups, the view has another
        // type; the quoted text names the field in the error.
        target.mTotalValue = Utils.findRequiredViewAsType(source, R.id.total_consumed, "field 'mTotalValue'", TextView.class);
        target.tariff1Wrapper = Utils.findRequiredView(source, R.id.tariff_1, "field 'tariff1Wrapper'");
        target.mTariff1TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_1_total_consumed, "field 'mTariff1TotalValue'", TextView.class);
        target.mTariff1TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_1_total_value_label, "field 'mTariff1TotalLabel'", TextView.class);
        target.tariff2Wrapper = Utils.findRequiredView(source, R.id.tariff_2, "field 'tariff2Wrapper'");
        target.mTariff2TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_2_total_consumed, "field 'mTariff2TotalValue'", TextView.class);
        target.mTariff2TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_2_total_value_label, "field 'mTariff2TotalLabel'", TextView.class);
        target.tariff3Wrapper = Utils.findRequiredView(source, R.id.tariff_3, "field 'tariff3Wrapper'");
        target.mTariff3TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_3_total_consumed, "field 'mTariff3TotalValue'", TextView.class);
        target.mTariff3TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_3_total_value_label, "field 'mTariff3TotalLabel'", TextView.class);
        target.chartCoachmark = Utils.findRequiredView(source, R.id.coachmarks_chart, "field 'chartCoachmark'");

        View view;
        view = Utils.findRequiredView(source, R.id.date_button, "method 'enterDateChooseActivity'");
        dateButton = view;
        // The debouncing listener drops repeated taps that arrive before the first one is handled,
        // then calls enterDateChooseActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enterDateChooseActivity();
            }
        });
    }

    @Override
    public void unbind() {
        ConsumptionEnergyChartActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTotalValue = null;
        target.tariff1Wrapper = null;
        target.mTariff1TotalValue = null;
        target.mTariff1TotalLabel = null;
        target.tariff2Wrapper = null;
        target.mTariff2TotalValue = null;
        target.mTariff2TotalLabel = null;
        target.tariff3Wrapper = null;
        target.mTariff3TotalValue = null;
        target.mTariff3TotalLabel = null;
        target.chartCoachmark = null;

        // The listener is removed so the button no longer holds a reference to the activity.
        dateButton.setOnClickListener(null);
        dateButton = null;

        // Base bindings are cleared last, the reverse of the constructor order.
        super.unbind();
    }
}

/*
 * Binds the total text view and the coachmark view of ConsumptionGasChartActivity by id, after the
 * base class binds its own views, and clears them again on unbind.
 */
package pt.edp.redy.view.energy.gas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity_ViewBinding;

public class ConsumptionGasChartActivity_ViewBinding extends BaseTabbedEnergyChartActivity_ViewBinding {
    private ConsumptionGasChartActivity activity;

    @UiThread
    public ConsumptionGasChartActivity_ViewBinding(ConsumptionGasChartActivity target) {
        // Without a source view the activity's decor view is searched, so both ids must be in the
        // activity's layout; the required lookups throw when one is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumptionGasChartActivity_ViewBinding(ConsumptionGasChartActivity target, View source) {
        super(target, source);

        this.activity = target;

        target.mTotalValue = Utils.findRequiredViewAsType(source, R.id.total_consumed, "field 'mTotalValue'", TextView.class);
        target.chartCoachmark = Utils.findRequiredView(source, R.id.coachmarks_chart, "field 'chartCoachmark'");
    }

    @Override
    public void unbind() {
        ConsumptionGasChartActivity target = this.activity;

        // A second unbind throws, because the first one set the stored activity to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.mTotalValue = null;
        target.chartCoachmark = null;

        super.unbind();
    }
}

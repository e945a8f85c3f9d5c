/*
 * Binds three views of PeakPowerChartActivity after its base-class bindings and wires the date
 * button to enterDateChooseActivity. DebouncingOnClickListener drops clicks that arrive before the
 * previous one has been handled. unbind clears the fields and the listener and throws if called
 * twice.
 */
package pt.edp.redy.view.energy.power;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity_ViewBinding;

public class PeakPowerChartActivity_ViewBinding extends BaseTabbedEnergyChartActivity_ViewBinding {
    private PeakPowerChartActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View dateButton;

    @UiThread
    public PeakPowerChartActivity_ViewBinding(PeakPowerChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeakPowerChartActivity_ViewBinding(PeakPowerChartActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mContractedPower = Utils.findRequiredViewAsType(source, R.id.contracted_power_value, "field 'mContractedPower'", TextView.class);
        target.mMaxPeakPower = Utils.findRequiredViewAsType(source, R.id.max_peak_power_value, "field 'mMaxPeakPower'", TextView.class);
        target.chartCoachmark = Utils.findRequiredView(source, R.id.coachmarks_chart, "field 'chartCoachmark'");
        dateButton = Utils.findRequiredView(source, R.id.date_button, "method 'enterDateChooseActivity'");
        dateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterDateChooseActivity();
            }
        });
    }

    @Override
    public void unbind() {
        PeakPowerChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mContractedPower = null;
        target.mMaxPeakPower = null;
        target.chartCoachmark = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        dateButton.setOnClickListener(null);
        dateButton = null;

        super.unbind();
    }
}

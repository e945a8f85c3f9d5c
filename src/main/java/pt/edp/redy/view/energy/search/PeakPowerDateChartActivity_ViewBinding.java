/*
 * Binds PeakPowerDateChartActivity's five views by id into its public fields and clears them again
 * on unbind. The base binding handles the inherited views. unbind throws if the bindings were
 * already cleared.
 */
package pt.edp.redy.view.energy.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseEnergyChartActivity_ViewBinding;

public class PeakPowerDateChartActivity_ViewBinding extends BaseEnergyChartActivity_ViewBinding {

    private PeakPowerDateChartActivity target;

    @UiThread
    public PeakPowerDateChartActivity_ViewBinding(PeakPowerDateChartActivity target) {
        // The window's decor view is the lookup root, so views anywhere in the activity's layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeakPowerDateChartActivity_ViewBinding(PeakPowerDateChartActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails at bind time if the id is missing or has the wrong type,
        // rather than leaving the field null.
        target.mContractedPower = Utils.findRequiredViewAsType(source, R.id.contracted_power_value, "field 'mContractedPower'", TextView.class);
        target.mMaxPeakPower = Utils.findRequiredViewAsType(source, R.id.max_peak_power_value, "field 'mMaxPeakPower'", TextView.class);
        target.mScrolledToolbarBg = Utils.findRequiredView(source, R.id.scrolled_toolbar, "field 'mScrolledToolbarBg'");
        target.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
        target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scrollcontainer, "field 'mScrollContent'",
                NestedScrollView.class);
    }

    @Override
    public void unbind() {
        PeakPowerDateChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above.
        this.target = null;

        target.mContractedPower = null;
        target.mMaxPeakPower = null;
        target.mScrolledToolbarBg = null;
        target.mShadow = null;
        target.mScrollContent = null;

        super.unbind();
    }
}

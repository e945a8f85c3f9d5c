/*
 * Binds ProductionDateEnergyChartActivity's four views by id and its injection label from string
 * resources, using the source view's context. unbind throws if the bindings were already cleared,
 * and it nulls the view fields but leaves the label string in place. The base binding handles the
 * inherited views before and after this class's own work.
 */
package pt.edp.redy.view.energy.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseEnergyChartActivity_ViewBinding;

public class ProductionDateEnergyChartActivity_ViewBinding extends BaseEnergyChartActivity_ViewBinding {

    private ProductionDateEnergyChartActivity target;

    @UiThread
    public ProductionDateEnergyChartActivity_ViewBinding(ProductionDateEnergyChartActivity target) {
        // The decor view is the root, so the whole window's layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductionDateEnergyChartActivity_ViewBinding(ProductionDateEnergyChartActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTotalValue = Utils.findRequiredViewAsType(source, R.id.total_produced, "field 'mTotalValue'", TextView.class);
        target.mScrolledToolbarBg = Utils.findRequiredView(source, R.id.scrolled_toolbar, "field 'mScrolledToolbarBg'");
        target.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
        target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scrollcontainer, "field 'mScrollContent'",
                NestedScrollView.class);
        // The string comes from the source view's resources, so it follows that context's locale.
        target.mInjectionLabelString = source.getContext().getResources().getString(R.string.injection_label);
    }

    @Override
    public void unbind() {
        ProductionDateEnergyChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind throws instead of clearing twice.
        this.target = null;

        target.mTotalValue = null;
        target.mScrolledToolbarBg = null;
        target.mShadow = null;
        target.mScrollContent = null;

        super.unbind();
    }
}

/*
 * Binds the Butter Knife fields of SelfConsumptionDateEnergyChartActivity. After the base binding
 * fills its own fields, the constructor looks up eleven views under the given root and reads six
 * strings from the root's resources, storing each one in the matching activity field. unbind
 * releases those views once and then lets the base class clear its own fields.
 */
package pt.edp.redy.view.energy.search;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.blissapplications.android.views.TextViewPlus;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseEnergyChartActivity_ViewBinding;

public class SelfConsumptionDateEnergyChartActivity_ViewBinding extends BaseEnergyChartActivity_ViewBinding {
  /**
   * Kept only so that unbind can reach the activity; nulling it marks the binding as cleared.
   */
  private SelfConsumptionDateEnergyChartActivity target;

  @UiThread
  public SelfConsumptionDateEnergyChartActivity_ViewBinding(SelfConsumptionDateEnergyChartActivity target) {
    // The window's decor view serves as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfConsumptionDateEnergyChartActivity_ViewBinding(SelfConsumptionDateEnergyChartActivity target, View source) {
    // The base binding runs first, so the inherited fields are filled before these.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mTotalProducedValue = Utils.findRequiredViewAsType(source, R.id.total_produced, "field 'mTotalProducedValue'", TextView.class);
    target.mSelfConsumption = Utils.findRequiredViewAsType(source, R.id.total_self_consumed, "field 'mSelfConsumption'", TextView.class);
    target.mSelfConsumptionLabel = Utils.findRequiredViewAsType(source, R.id.prod_self_consumption_label, "field 'mSelfConsumptionLabel'", TextViewPlus.class);
    target.mSuppliedToGrid = Utils.findRequiredViewAsType(source, R.id.total_injected_grid, "field 'mSuppliedToGrid'", TextView.class);
    target.mTotalValue = Utils.findRequiredViewAsType(source, R.id.total_consumed, "field 'mTotalValue'", TextView.class);
    target.mTotalGridValue = Utils.findRequiredViewAsType(source, R.id.total_grid_consumed, "field 'mTotalGridValue'", TextView.class);
    target.mTotalSolarLabel = Utils.findRequiredViewAsType(source, R.id.solar_label, "field 'mTotalSolarLabel'", TextView.class);
    target.mTotalSolarValue = Utils.findRequiredViewAsType(source, R.id.solar_value, "field 'mTotalSolarValue'", TextView.class);
    target.mScrolledToolbarBg = Utils.findRequiredView(source, R.id.scrolled_toolbar, "field 'mScrolledToolbarBg'");
    target.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scrollcontainer, "field 'mScrollContent'", NestedScrollView.class);

    // Strings come from the root view's context resources and are not cleared by unbind.
    Resources res = source.getContext().getResources();
    target.mSolarSavingLabelString = res.getString(R.string.savings_solar_label);
    target.mSolarConsumptionLabelString = res.getString(R.string.solar_consumption_label);
    target.mConsumptionLabelString = res.getString(R.string.grid_consumption_label);
    target.mSelfConsumptionLabelString = res.getString(R.string.selfconsumption_label);
    target.mInjectionLabelString = res.getString(R.string.injection_label);
    target.mNoContent = res.getString(R.string.no_content);
  }

  @Override
  public void unbind() {
    SelfConsumptionDateEnergyChartActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalProducedValue = null;
    target.mSelfConsumption = null;
    target.mSelfConsumptionLabel = null;
    target.mSuppliedToGrid = null;
    target.mTotalValue = null;
    target.mTotalGridValue = null;
    target.mTotalSolarLabel = null;
    target.mTotalSolarValue = null;
    target.mScrolledToolbarBg = null;
    target.mShadow = null;
    target.mScrollContent = null;

    // The base class clears its own fields last, after this class has released its views.
    super.unbind();
  }
}

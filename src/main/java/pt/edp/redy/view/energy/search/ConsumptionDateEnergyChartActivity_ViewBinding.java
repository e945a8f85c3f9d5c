/*
 * Wires the thirteen @BindView fields of ConsumptionDateEnergyChartActivity to views under a root
 * view, and clears them on unbind. Text fields and the scroll container are looked up with their
 * types checked. The three tariff wrappers, the scrolled toolbar background and the shadow are
 * plain Views. The base binding runs before these lookups and is released after them.
 */
package pt.edp.redy.view.energy.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseEnergyChartActivity_ViewBinding;

public class ConsumptionDateEnergyChartActivity_ViewBinding extends BaseEnergyChartActivity_ViewBinding {
  private ConsumptionDateEnergyChartActivity activity;

  @UiThread
  public ConsumptionDateEnergyChartActivity_ViewBinding(ConsumptionDateEnergyChartActivity activity) {
    // With no root given, the window's decor view is used, so every id is searched in the whole
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionDateEnergyChartActivity_ViewBinding(ConsumptionDateEnergyChartActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    // Each lookup is required: a missing id or wrong view type fails at bind time with a message
    // naming the field, rather than leaving a null for later code.
    activity.mTotalValue = Utils.findRequiredViewAsType(source, R.id.total_consumed, "field 'mTotalValue'", TextView.class);
    activity.tariff1Wrapper = Utils.findRequiredView(source, R.id.tariff_1, "field 'tariff1Wrapper'");
    activity.mTariff1TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_1_total_consumed, "field 'mTariff1TotalValue'", TextView.class);
    activity.mTariff1TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_1_total_value_label, "field 'mTariff1TotalLabel'", TextView.class);
    activity.tariff2Wrapper = Utils.findRequiredView(source, R.id.tariff_2, "field 'tariff2Wrapper'");
    activity.mTariff2TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_2_total_consumed, "field 'mTariff2TotalValue'", TextView.class);
    activity.mTariff2TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_2_total_value_label, "field 'mTariff2TotalLabel'", TextView.class);
    activity.tariff3Wrapper = Utils.findRequiredView(source, R.id.tariff_3, "field 'tariff3Wrapper'");
    activity.mTariff3TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_3_total_consumed, "field 'mTariff3TotalValue'", TextView.class);
    activity.mTariff3TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_3_total_value_label, "field 'mTariff3TotalLabel'", TextView.class);
    activity.mScrolledToolbarBg = Utils.findRequiredView(source, R.id.scrolled_toolbar, "field 'mScrolledToolbarBg'");
    activity.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
    activity.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scrollcontainer, "field 'mScrollContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ConsumptionDateEnergyChartActivity activity = this.activity;
    // Unbinding twice throws, because the activity reference is cleared right after this check.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.activity = null;

    activity.mTotalValue = null;
    activity.tariff1Wrapper = null;
    activity.mTariff1TotalValue = null;
    activity.mTariff1TotalLabel = null;
    activity.tariff2Wrapper = null;
    activity.mTariff2TotalValue = null;
    activity.mTariff2TotalLabel = null;
    activity.tariff3Wrapper = null;
    activity.mTariff3TotalValue = null;
    activity.mTariff3TotalLabel = null;
    activity.mScrolledToolbarBg = null;
    activity.mShadow = null;
    activity.mScrollContent = null;

    // The base class is unbound only after this class's fields are nulled.
    super.unbind();
  }
}

/*
 * Connects DeviceDetailActivity's view fields, one click handler and one resource string to its
 * inflated layout, and undoes the view and click parts on unbind. The constructor binds the base
 * energy-chart activity first. It then finds each view by id, wires the date button to the
 * activity's enterDateChooseActivity through a debouncing listener, and reads the injection label
 * text. unbind nulls the fields, detaches the listener and finally lets the base class clear its
 * own bindings, and it may run only once.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity_ViewBinding;
import pt.edp.redy.ui.views.DeviceInitialsView;

public class DeviceDetailActivity_ViewBinding extends BaseTabbedEnergyChartActivity_ViewBinding {
  private DeviceDetailActivity activity;

  /**
   * Kept only so unbind can detach the click listener; the activity itself has no field for this
   * button.
   */
  private View dateButton;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity activity) {
    // Searches from the window's decor view, so ids are found anywhere in the window. The layout
    // must already be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Each required lookup throws if the id is missing under source or the view has the wrong
    // class, and the quoted text names the field in the error. Removing any of these ids from the
    // layout therefore breaks construction.
    activity.mInitialsView = Utils.findRequiredViewAsType(source, R.id.initials, "field 'mInitialsView'", DeviceInitialsView.class);
    activity.mNameView = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'mNameView'", TextView.class);
    activity.deviceSwitchProgress = Utils.findRequiredView(source, R.id.switch_device_progress, "field 'deviceSwitchProgress'");
    activity.mSwitchOutOfOrder = Utils.findRequiredView(source, R.id.switch_device_out_of_order, "field 'mSwitchOutOfOrder'");
    activity.mIsON = Utils.findRequiredViewAsType(source, R.id.switch_device, "field 'mIsON'", SwitchCompat.class);
    activity.mTotalActiveEnergy = Utils.findRequiredViewAsType(source, R.id.active_power, "field 'mTotalActiveEnergy'", TextView.class);
    activity.mModuleType = Utils.findRequiredViewAsType(source, R.id.module_type, "field 'mModuleType'", TextView.class);
    activity.mTotalValue = Utils.findRequiredViewAsType(source, R.id.total_consumed, "field 'mTotalValue'", TextView.class);
    activity.mTotalLabel = Utils.findRequiredViewAsType(source, R.id.total_value_label, "field 'mTotalLabel'", TextView.class);
    activity.tariff1Wrapper = Utils.findRequiredView(source, R.id.tariff_1, "field 'tariff1Wrapper'");
    activity.mTariff1TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_1_total_consumed, "field 'mTariff1TotalValue'", TextView.class);
    activity.mTariff1TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_1_total_value_label, "field 'mTariff1TotalLabel'", TextView.class);
    activity.tariff2Wrapper = Utils.findRequiredView(source, R.id.tariff_2, "field 'tariff2Wrapper'");
    activity.mTariff2TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_2_total_consumed, "field 'mTariff2TotalValue'", TextView.class);
    activity.mTariff2TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_2_total_value_label, "field 'mTariff2TotalLabel'", TextView.class);
    activity.tariff3Wrapper = Utils.findRequiredView(source, R.id.tariff_3, "field 'tariff3Wrapper'");
    activity.mTariff3TotalValue = Utils.findRequiredViewAsType(source, R.id.tariff_3_total_consumed, "field 'mTariff3TotalValue'", TextView.class);
    activity.mTariff3TotalLabel = Utils.findRequiredViewAsType(source, R.id.tariff_3_total_value_label, "field 'mTariff3TotalLabel'", TextView.class);
    activity.mProgrammingLabel = Utils.findRequiredView(source, R.id.programing_label, "field 'mProgrammingLabel'");
    activity.mProgrammingInactiveLabel = Utils.findRequiredView(source, R.id.programing_inactive_label, "field 'mProgrammingInactiveLabel'");
    activity.mInactiveInfo = Utils.findRequiredView(source, R.id.iv_inactive_info, "field 'mInactiveInfo'");
    activity.mEmptyPrograming = Utils.findRequiredView(source, R.id.empty_programing, "field 'mEmptyPrograming'");
    activity.mAddProgramingBtn = Utils.findRequiredView(source, R.id.add_programing_btn, "field 'mAddProgramingBtn'");
    activity.mProgrammingRecyclerView = Utils.findRequiredViewAsType(source, R.id.programming_recyclerview, "field 'mProgrammingRecyclerView'", RecyclerView.class);
    activity.mProgrammingInactiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.programming_inactive_recyclerview, "field 'mProgrammingInactiveRecyclerView'", RecyclerView.class);
    activity.scheduleCoachmark = Utils.findRequiredView(source, R.id.schedule_coachmark, "field 'scheduleCoachmark'");
    activity.chartCoachmark = Utils.findRequiredView(source, R.id.coachmarks_chart, "field 'chartCoachmark'");
    // The description says "method" because this view has no activity field: it is looked up only
    // so it can call enterDateChooseActivity.
    View view = Utils.findRequiredView(source, R.id.date_button, "method 'enterDateChooseActivity'");
    dateButton = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // previous one, so quick repeated taps do not each open the date chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.enterDateChooseActivity();
      }
    });
    // Read once from the source view's resources at bind time. It is a string, not a view, so
    // unbind leaves it set.
    activity.mInjectionLabelString = source.getContext().getResources().getString(R.string.injection_label);
  }

  @Override
  public void unbind() {
    DeviceDetailActivity activity = this.activity;
    // A second unbind throws, because the first one already nulled activity.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding counts as unbound from this point on.
    this.activity = null;

    // Releasing the views lets the layout be collected once the activity is gone, and the
    // activity's own code sees null in these fields afterwards.
    activity.mInitialsView = null;
    activity.mNameView = null;
    activity.deviceSwitchProgress = null;
    activity.mSwitchOutOfOrder = null;
    activity.mIsON = null;
    activity.mTotalActiveEnergy = null;
    activity.mModuleType = null;
    activity.mTotalValue = null;
    activity.mTotalLabel = null;
    activity.tariff1Wrapper = null;
    activity.mTariff1TotalValue = null;
    activity.mTariff1TotalLabel = null;
    activity.tariff2Wrapper = null;
    activity.mTariff2TotalValue = null;
    activity.mTariff2TotalLabel = null;
    activity.tariff3Wrapper = null;
    activity.mTariff3TotalValue = null;
    activity.mTariff3TotalLabel = null;
    activity.mProgrammingLabel = null;
    activity.mProgrammingInactiveLabel = null;
    activity.mInactiveInfo = null;
    activity.mEmptyPrograming = null;
    activity.mAddProgramingBtn = null;
    activity.mProgrammingRecyclerView = null;
    activity.mProgrammingInactiveRecyclerView = null;
    activity.scheduleCoachmark = null;
    activity.chartCoachmark = null;

    // Removing the listener drops the button's reference to the anonymous listener, which in turn
    // holds the activity.
    dateButton.setOnClickListener(null);
    dateButton = null;

    // Base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}

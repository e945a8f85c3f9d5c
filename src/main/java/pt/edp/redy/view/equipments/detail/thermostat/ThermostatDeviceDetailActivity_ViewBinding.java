/*
 * Connects 25 view fields of ThermostatDeviceDetailActivity to the views with matching ids in the
 * inflated layout. unbind later sets all 25 back to null. The base binding runs first when binding
 * and last when unbinding, so the base class's views are bound before, and released after, this
 * class's views. A binding object serves one bind and one unbind; a second unbind throws.
 */
package pt.edp.redy.view.equipments.detail.thermostat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import butterknife.internal.Utils;

import pt.edp.redy.activity.base.BaseActivity_ViewBinding;
import pt.edp.redy.ui.views.SensorOnlineView;
import pt.edp.redy.ui.views.ThermostatView;

public class ThermostatDeviceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity. It is set to null on unbind, and the null marks
   * the binding as used up.
   */
  private ThermostatDeviceDetailActivity target;

  @UiThread
  public ThermostatDeviceDetailActivity_ViewBinding(ThermostatDeviceDetailActivity target) {
    // Uses the window's decor view as the search root. The content layout must already be set at
    // this point, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermostatDeviceDetailActivity_ViewBinding(ThermostatDeviceDetailActivity target,
      View source) {
    // The superclass binds its own fields first, so those fields are available before any lookup
    // below runs.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout. The quoted text names the field in
    // the error message. The AsType form also casts the view and fails if the view is the wrong
    // class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.back, "field 'backButton'", ImageButton.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.activity_name_sub, "field 'mSubTitle'", TextView.class);
    target.mScrolledSubTitle = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.scrolled_name_sub, "field 'mScrolledSubTitle'", TextView.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.scroll_container, "field 'mScrollContainer'", NestedScrollView.class);
    target.sensorName = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.sensor_name, "field 'sensorName'", TextView.class);
    target.sensorOnline = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.sensor_online, "field 'sensorOnline'", SensorOnlineView.class);
    target.sensorOnlineText = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.sensor_online_text, "field 'sensorOnlineText'", TextView.class);
    target.thermostatView = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.thermostat_view, "field 'thermostatView'", ThermostatView.class);
    // Uses the plain form with no cast, so this field, and the others bound the same way, hold a
    // bare View.
    target.temperatureInfo = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.temperature_info, "field 'temperatureInfo'");
    target.temperatureText = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.temperature_text, "field 'temperatureText'", TextView.class);
    target.temperatureCurrent = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.temperature_current, "field 'temperatureCurrent'", TextView.class);
    target.temperatureStatus = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.temperature_status, "field 'temperatureStatus'", TextView.class);
    target.mProgrammingRecyclerView = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.programming_recyclerview, "field 'mProgrammingRecyclerView'", RecyclerView.class);
    target.mProgrammingInactiveLabel = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.programing_inactive_label, "field 'mProgrammingInactiveLabel'");
    target.mProgrammingInactiveRecyclerView = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.programming_inactive_recyclerview, "field 'mProgrammingInactiveRecyclerView'", RecyclerView.class);
    target.mInactiveInfo = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.iv_inactive_info, "field 'mInactiveInfo'");
    target.mAddProgramingBtn = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.add_programing_btn, "field 'mAddProgramingBtn'");
    target.mScrolledToolbarBg = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.scrolled_toolbar, "field 'mScrolledToolbarBg'");
    target.mShadow = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.shadow_view, "field 'mShadow'");
    target.mToolbar = Utils.findRequiredViewAsType(source, pt.edp.edpc.redy.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.activity_name, "field 'mTitle'");
    target.mProgressView = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.loading, "field 'mProgressView'");
    target.mOutOfOrder = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.switch_device_out_of_order, "field 'mOutOfOrder'");
    target.mProgressSpinner = Utils.findRequiredView(source, pt.edp.edpc.redy.R.id.progress_img, "field 'mProgressSpinner'");
  }

  @Override
  public void unbind() {
    ThermostatDeviceDetailActivity target = this.target;
    // Guards against a second unbind: after the first one, target is null and the exception fires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.icon = null;
    target.backButton = null;
    target.mSubTitle = null;
    target.mScrolledSubTitle = null;
    target.mScrollContainer = null;
    target.sensorName = null;
    target.sensorOnline = null;
    target.sensorOnlineText = null;
    target.thermostatView = null;
    target.temperatureInfo = null;
    target.temperatureText = null;
    target.temperatureCurrent = null;
    target.temperatureStatus = null;
    target.mProgrammingRecyclerView = null;
    target.mProgrammingInactiveLabel = null;
    target.mProgrammingInactiveRecyclerView = null;
    target.mInactiveInfo = null;
    target.mAddProgramingBtn = null;
    target.mScrolledToolbarBg = null;
    target.mShadow = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mProgressView = null;
    target.mOutOfOrder = null;
    target.mProgressSpinner = null;

    // The superclass releases its fields last, the reverse of the binding order.
    super.unbind();
  }
}

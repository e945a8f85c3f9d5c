/*
 * Connects a TemperatureViewHolder to the views in its row layout. The constructor finds five
 * views under the row root by id, checks that each has the expected type and stores it in the
 * matching holder field. unbind later sets those same fields back to null. ButterKnife's required
 * lookup throws, naming the field, when a view is missing or has another type.
 */
package pt.edp.redy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorOnlineView;
import pt.edp.redy.ui.views.SensorTemperatureIconView;

public class DeviceListRecyclerViewAdapter$TemperatureViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind runs, which is how a second unbind
   * is detected and rejected.
   */
  private DeviceListRecyclerViewAdapter.TemperatureViewHolder target;

  @UiThread
  public DeviceListRecyclerViewAdapter$TemperatureViewHolder_ViewBinding(DeviceListRecyclerViewAdapter.TemperatureViewHolder target,
      View source) {
    this.target = target;

    target.moduleIcon = Utils.findRequiredViewAsType(source, R.id.module_icon, "field 'moduleIcon'", SensorTemperatureIconView.class);
    target.moduleTemperature = Utils.findRequiredViewAsType(source, R.id.module_temperature, "field 'moduleTemperature'", TextView.class);
    target.moduleTemperatureOff = Utils.findRequiredViewAsType(source, R.id.module_temperature_off, "field 'moduleTemperatureOff'", ImageView.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'moduleName'", TextView.class);
    target.moduleOnline = Utils.findRequiredViewAsType(source, R.id.module_online, "field 'moduleOnline'", SensorOnlineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListRecyclerViewAdapter.TemperatureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding counts as spent and any further unbind
    // throws instead of running again.
    this.target = null;

    target.moduleIcon = null;
    target.moduleTemperature = null;
    target.moduleTemperatureOff = null;
    target.moduleName = null;
    target.moduleOnline = null;
  }
}

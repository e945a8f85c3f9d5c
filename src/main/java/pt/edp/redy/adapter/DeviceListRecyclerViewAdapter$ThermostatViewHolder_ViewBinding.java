/*
 * Connects a ThermostatViewHolder to its row views. The constructor looks up the name,
 * temperature, icon, offline icon and online indicator by id, type-checks each one and assigns it
 * to the holder. unbind nulls the same five fields. A binding can be unbound only once, and a
 * repeated call throws IllegalStateException.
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

public class DeviceListRecyclerViewAdapter$ThermostatViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private DeviceListRecyclerViewAdapter.ThermostatViewHolder target;

  @UiThread
  public DeviceListRecyclerViewAdapter$ThermostatViewHolder_ViewBinding(DeviceListRecyclerViewAdapter.ThermostatViewHolder target,
      View source) {
    this.target = target;

    target.moduleName = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'moduleName'", TextView.class);
    target.moduleTemperature = Utils.findRequiredViewAsType(source, R.id.module_temperature, "field 'moduleTemperature'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.module_icon, "field 'icon'", ImageView.class);
    target.offlineIcon = Utils.findRequiredViewAsType(source, R.id.module_off, "field 'offlineIcon'", ImageView.class);
    target.moduleOnline = Utils.findRequiredViewAsType(source, R.id.module_online, "field 'moduleOnline'", SensorOnlineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListRecyclerViewAdapter.ThermostatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleName = null;
    target.moduleTemperature = null;
    target.icon = null;
    target.offlineIcon = null;
    target.moduleOnline = null;
  }
}

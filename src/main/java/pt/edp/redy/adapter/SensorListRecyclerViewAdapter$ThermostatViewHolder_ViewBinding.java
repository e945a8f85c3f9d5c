/*
 * Binds the thermostat row's name, setpoint text, switch, switch progress, out-of-order view and
 * icon to its holder, and nulls all six on unbind. It implements Unbinder directly with no parent,
 * matching ThermostatViewHolder, which does not extend the shared sensor holder.
 */
package pt.edp.redy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;

public class SensorListRecyclerViewAdapter$ThermostatViewHolder_ViewBinding implements Unbinder {
    private SensorListRecyclerViewAdapter.ThermostatViewHolder target;

    @UiThread
    public SensorListRecyclerViewAdapter$ThermostatViewHolder_ViewBinding(SensorListRecyclerViewAdapter.ThermostatViewHolder target, View source) {
        this.target = target;

        target.moduleName = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'moduleName'", TextView.class);
        target.moduleTemperature = Utils.findRequiredViewAsType(source, R.id.module_temperature, "field 'moduleTemperature'", TextView.class);
        // The progress, out-of-order and icon views are looked up as plain Views, so any view type
        // under these ids is accepted.
        target.deviceSwitchProgress = Utils.findRequiredView(source, R.id.switch_device_progress, "field 'deviceSwitchProgress'");
        target.deviceSwitchOutOfOrder = Utils.findRequiredView(source, R.id.switch_device_out_of_order, "field 'deviceSwitchOutOfOrder'");
        // The holder's switch field is named mIsON and must be a SwitchCompat.
        target.mIsON = Utils.findRequiredViewAsType(source, R.id.switch_device, "field 'mIsON'", SwitchCompat.class);
        target.icon = Utils.findRequiredView(source, R.id.module_icon, "field 'icon'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SensorListRecyclerViewAdapter.ThermostatViewHolder target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moduleName = null;
        target.moduleTemperature = null;
        target.deviceSwitchProgress = null;
        target.deviceSwitchOutOfOrder = null;
        target.mIsON = null;
        target.icon = null;
    }
}

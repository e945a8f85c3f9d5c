/*
 * Binds the temperature row's icon, setpoint text and off indicator after the parent binds the
 * shared name and online views, and nulls all three on unbind before the parent clears its own
 * fields.
 */
package pt.edp.redy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorTemperatureIconView;

public class SensorListRecyclerViewAdapter$TemperatureViewHolder_ViewBinding extends SensorListRecyclerViewAdapter$BaseViewHolder_ViewBinding {
    private SensorListRecyclerViewAdapter.TemperatureViewHolder target;

    @UiThread
    public SensorListRecyclerViewAdapter$TemperatureViewHolder_ViewBinding(SensorListRecyclerViewAdapter.TemperatureViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // Here module_icon must be a SensorTemperatureIconView rather than the SensorIconView the
        // other sensor rows use, because this row's icon is set to an on or off state.
        target.moduleIcon = Utils.findRequiredViewAsType(source, R.id.module_icon, "field 'moduleIcon'", SensorTemperatureIconView.class);
        target.moduleTemperature = Utils.findRequiredViewAsType(source, R.id.module_temperature, "field 'moduleTemperature'", TextView.class);
        // The off indicator is an ImageView that the adapter shows in place of the temperature
        // text when the relay is off.
        target.moduleTemperatureOff = Utils.findRequiredViewAsType(source, R.id.module_temperature_off, "field 'moduleTemperatureOff'", ImageView.class);
    }

    @Override
    public void unbind() {
        SensorListRecyclerViewAdapter.TemperatureViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moduleIcon = null;
        target.moduleTemperature = null;
        target.moduleTemperatureOff = null;

        super.unbind();
    }
}

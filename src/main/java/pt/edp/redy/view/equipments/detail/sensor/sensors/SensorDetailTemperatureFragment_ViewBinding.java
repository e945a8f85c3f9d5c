/*
 * Connects the temperature fragment's five view fields to views under a given root view, and
 * clears them again on unbind. The parent binding handles the fields the fragment inherits.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorTemperatureIconView;

public class SensorDetailTemperatureFragment_ViewBinding extends SensorDetailFragment_ViewBinding {
    private SensorDetailTemperatureFragment target;

    @UiThread
    public SensorDetailTemperatureFragment_ViewBinding(SensorDetailTemperatureFragment target, View source) {
        // The parent binds the inherited fields before this class binds its own.
        super(target, source);
        this.target = target;

        // A required lookup fails if the id is missing under source or the view has a different
        // type. The quoted field name is used in that error message.
        target.sensorIcon = Utils.findRequiredViewAsType(source, R.id.sensor_icon, "field 'sensorIcon'", SensorTemperatureIconView.class);
        target.sensorTemperatureContainer = Utils.findRequiredView(source, R.id.sensor_temperature_container, "field 'sensorTemperatureContainer'");
        target.sensorTemperature = Utils.findRequiredViewAsType(source, R.id.sensor_temperature, "field 'sensorTemperature'", TextView.class);
        target.sensorTemperatureOff = Utils.findRequiredViewAsType(source, R.id.sensor_temperature_off, "field 'sensorTemperatureOff'", ImageView.class);
        target.sensorDefault = Utils.findRequiredViewAsType(source, R.id.sensor_default, "field 'sensorDefault'", TextView.class);
    }

    @Override
    public void unbind() {
        SensorDetailTemperatureFragment target = this.target;
        // The first unbind nulls target, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sensorIcon = null;
        target.sensorTemperatureContainer = null;
        target.sensorTemperature = null;
        target.sensorTemperatureOff = null;
        target.sensorDefault = null;

        // The parent clears its inherited fields only after this class has cleared its own.
        super.unbind();
    }
}

/*
 * Shows the detail view of a temperature sensor, with either the formatted reading or an "off"
 * image depending on the sensor's state. newInstance stores the sensor string under "extra_sensor"
 * in the fragment arguments. updateView reads the inherited sensor field after the parent's own
 * refresh.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorTemperatureIconView;

public class SensorDetailTemperatureFragment extends SensorDetailFragment {

    @BindView(R.id.sensor_icon)
    SensorTemperatureIconView sensorIcon;

    @BindView(R.id.sensor_temperature_container)
    View sensorTemperatureContainer;

    @BindView(R.id.sensor_temperature)
    TextView sensorTemperature;

    @BindView(R.id.sensor_temperature_off)
    ImageView sensorTemperatureOff;

    @BindView(R.id.sensor_default)
    TextView sensorDefault;

    /**
     * The sensor is passed as a string and stored under the "extra_sensor" key, so the fragment
     * can be recreated from its arguments alone.
     */
    public static SensorDetailTemperatureFragment newInstance(final String sensor) {
        SensorDetailTemperatureFragment fragment = new SensorDetailTemperatureFragment();
        Bundle args = new Bundle();
        args.putString("extra_sensor", sensor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void updateView() {
        super.updateView();
        // Offline and sleeping are treated the same. The icon test here is the exact opposite of
        // the if test below, so the icon state and the visible text always agree.
        sensorIcon.setStatus(sensor.isOffline() || sensor.isSleeping() ? SensorTemperatureIconView.IconState.OFF
                : SensorTemperatureIconView.IconState.ON);
        if (!sensor.isOffline() && !sensor.isSleeping()) {
            // The temperature is only read and formatted into the string resource while the sensor
            // is awake.
            sensorTemperature.setText(getString(R.string.sensor_temperature_value, sensor.getTemperature()));
            sensorTemperatureContainer.setBackgroundResource(R.drawable.bg_sensor_temperature);
            sensorTemperature.setVisibility(View.VISIBLE);
            sensorTemperatureOff.setVisibility(View.GONE);
        } else {
            // In the off branch the old reading text is left in the view but hidden.
            sensorTemperatureContainer.setBackgroundResource(R.drawable.bg_sensor_temperature_off);
            sensorTemperature.setVisibility(View.GONE);
            sensorTemperatureOff.setVisibility(View.VISIBLE);
        }
        // sensorDefault is hidden in both branches.
        sensorDefault.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sensor_detail_temperature;
    }
}

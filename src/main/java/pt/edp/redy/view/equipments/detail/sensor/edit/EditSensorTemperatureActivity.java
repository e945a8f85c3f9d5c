/*
 * Runs the same rename flow as EditSensorActivity on a temperature-sensor layout, and also shows
 * an icon for whether the device is online. It inherits the parent's injection, view model wiring,
 * save and result handling, and only adds its own layout, its starter and the extra icon state.
 */
package pt.edp.redy.view.equipments.detail.sensor.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.ui.views.SensorTemperatureIconView;

public class EditSensorTemperatureActivity extends EditSensorActivity {

    /**
     * Mirrors the parent's starter with the same "DEVICE_PARAM" key, so the inherited onCreate
     * finds the device and loads it.
     */
    public static void startEditTemperatureSensor(Activity activity, Device sensor, int requestCode) {
        Intent intent = new Intent(activity, EditSensorTemperatureActivity.class);
        String sensorJson = EdpRedyApplication.getInstance().getGson().toJson(sensor);
        intent.putExtra("DEVICE_PARAM", sensorJson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void acceptedPrivatePolicy() {
        // The parent call has to come first because it sets sensor; the icon then shows OFF for an
        // offline device and ON otherwise.
        super.acceptedPrivatePolicy();
        sensorTemperatureIcon.setStatus(sensor.isOffline() ? SensorTemperatureIconView.IconState.OFF : SensorTemperatureIconView.IconState.ON);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_sensor_temperature;
    }

    /**
     * These fields are bound by this class's own binding, after the parent binding has filled the
     * inherited fields.
     */
    @BindView(R.id.sensor_temperature_icon)
    protected SensorTemperatureIconView sensorTemperatureIcon;

    @BindView(R.id.sensor_default)
    protected View sensorDefault;

    @BindView(R.id.sensor_default_text)
    protected TextView sensorDefaultText;
}

/*
 * Base class for the sensor detail screens. It holds the Device being shown, fills the shared name
 * and online rows, and derives an AlertLevel that subclasses draw into their own views. The sensor
 * comes either from JSON read in initState or from setSensor. updateView runs on onResume and on
 * every setSensor call, and needs both a non-null sensor and bound views.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.fragment.base.BaseFragment;
import pt.edp.redy.ui.views.SensorOnlineView;
import pt.edp.redy.utils.AlertLevel;

public abstract class SensorDetailFragment extends BaseFragment {

	/**
	 * Bundle key written by each subclass's newInstance and read back in initState.
	 */
	static final String extraSensorKey = "extra_sensor";

	@BindView(R.id.sensor_name) TextView sensorName;
	@BindView(R.id.sensor_online) SensorOnlineView sensorOnline;
	@BindView(R.id.sensor_online_text) TextView sensorOnlineText;

	/**
	 * Read by subclasses in updateView; null until initState or setSensor assigns it.
	 */
	Device sensor;

	@Override
	protected void initPresenter() {

	}

	@Override
	public void onResume() {
		super.onResume();

		updateView();

	}

	@Override
	protected void initViews(View rootView) {

	}

	@Override
	protected void setupListeners() {

	}

	@Override
	protected void initState(Bundle savedInstanceState) {
		// the sensor arrives serialized as JSON
		String sensor = savedInstanceState.getString(extraSensorKey);
		// Gson maps the JSON string into a Device; savedInstanceState must be non-null, and a
		// missing key gives a null string, for which Gson returns null.
		this.sensor = EdpRedyApplication.getInstance().getGson().fromJson(sensor, Device.class);
	}

	public void setSensor(Device sensor) {
		this.sensor = sensor;

		// Refreshes at once, so the views must already be bound when this is called.
		updateView();

	}

	protected void updateView() {

		sensorName.setText(this.sensor.getName());
		sensorOnline.setOnline(!sensor.isOffline() && !sensor.isSleeping());
		// Sleeping wins over the online flag: a sleeping sensor reads offline even when isOffline
		// is false, matching the indicator set just above.
		if (sensor.isSleeping())
			sensorOnlineText.setText(R.string.sensor_offline);
		else
			sensorOnlineText.setText(!sensor.isOffline() ? R.string.sensor_online : R.string.sensor_offline);

	}

	/**
	 * Offline and sleeping are checked before detecting, so an offline sensor that reports
	 * detecting is NEUTRAL, not DANGER; the result is NEUTRAL, DANGER or SAFE.
	 */
	AlertLevel getStatus() {
		if (sensor.isOffline() || sensor.isSleeping()) {
			return AlertLevel.NEUTRAL;
		}

		if (sensor.isDetecting()) {
			return AlertLevel.DANGER;
		}

		return AlertLevel.SAFE;

	}

}

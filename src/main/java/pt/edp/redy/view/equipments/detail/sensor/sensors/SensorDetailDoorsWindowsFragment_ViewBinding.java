/*
 * Binds the door and window fragment's view fields to views found by id in its inflated layout,
 * and clears them on unbind. The constructor lets the base binding fill the shared name and online
 * fields first, then looks up this fragment's five fields. The unbind method clears those five
 * fields, then hands off to the base, which clears its own.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;
import pt.edp.redy.ui.views.SensorStatusView;

public class SensorDetailDoorsWindowsFragment_ViewBinding extends SensorDetailFragment_ViewBinding {

	/**
	 * Non-null while the bindings are live; unbind sets it to null so that a repeated call can be
	 * detected.
	 */
	private SensorDetailDoorsWindowsFragment target;

	@UiThread
	public SensorDetailDoorsWindowsFragment_ViewBinding(SensorDetailDoorsWindowsFragment target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup throws if the id is missing from the layout or names a view of another type;
		// the quoted text names the field in that error.
		target.sensorIcon = Utils.findRequiredViewAsType(source, R.id.sensor_icon, "field 'sensorIcon'", SensorIconView.class);
		target.sensorStatusDescription = Utils.findRequiredViewAsType(source, R.id.sensor_status_description, "field 'sensorStatusDescription'", TextView.class);
		target.sensorStatus = Utils.findRequiredViewAsType(source, R.id.sensor_status, "field 'sensorStatus'", SensorStatusView.class);
		target.sensorLastDetection = Utils.findRequiredView(source, R.id.sensor_last_detection, "field 'sensorLastDetection'");
		target.sensorLastDetectionDate = Utils.findRequiredViewAsType(source, R.id.sensor_last_detection_date, "field 'sensorLastDetectionDate'", TextView.class);
	}

	@Override
	public void unbind() {
		SensorDetailDoorsWindowsFragment target = this.target;

		// A second unbind throws IllegalStateException instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sensorIcon = null;
		target.sensorStatusDescription = null;
		target.sensorStatus = null;
		target.sensorLastDetection = null;
		target.sensorLastDetectionDate = null;

		// Base fields are cleared last; the base keeps its own target reference and checks it the
		// same way.
		super.unbind();
	}

}

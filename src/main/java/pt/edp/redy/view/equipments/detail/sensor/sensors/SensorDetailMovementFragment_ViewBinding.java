/*
 * Binds the motion fragment's five view fields by id once the base binding has set the shared name
 * and online fields, and releases them on unbind. This binding's fields are cleared first, then
 * the base's.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;
import pt.edp.redy.ui.views.SensorStatusView;

public class SensorDetailMovementFragment_ViewBinding extends SensorDetailFragment_ViewBinding {

	/**
	 * Non-null while bound; unbind sets it to null so that a second unbind is detected.
	 */
	private SensorDetailMovementFragment target;

	@UiThread
	public SensorDetailMovementFragment_ViewBinding(SensorDetailMovementFragment target, View source) {
		super(target, source);
		this.target = target;

		// Throws if the id does not exist in the layout or the view is of a different type; the
		// quoted text identifies the field in that error.
		target.sensorIcon = Utils.findRequiredViewAsType(source, R.id.sensor_icon, "field 'sensorIcon'", SensorIconView.class);
		target.sensorStatusDescription = Utils.findRequiredViewAsType(source, R.id.sensor_status_description, "field 'sensorStatusDescription'", TextView.class);
		target.sensorStatus = Utils.findRequiredViewAsType(source, R.id.sensor_status, "field 'sensorStatus'", SensorStatusView.class);
		target.sensorLastDetection = Utils.findRequiredView(source, R.id.sensor_last_detection, "field 'sensorLastDetection'");
		target.sensorLastDetectionDate = Utils.findRequiredViewAsType(source, R.id.sensor_last_detection_date, "field 'sensorLastDetectionDate'", TextView.class);
	}

	@Override
	public void unbind() {
		SensorDetailMovementFragment target = this.target;

		// A repeated unbind throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sensorIcon = null;
		target.sensorStatusDescription = null;
		target.sensorStatus = null;
		target.sensorLastDetection = null;
		target.sensorLastDetectionDate = null;

		// The base unbind then clears the shared fields and its own target reference.
		super.unbind();
	}

}

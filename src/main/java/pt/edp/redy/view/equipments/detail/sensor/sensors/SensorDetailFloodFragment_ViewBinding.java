/*
 * Binds the flood fragment's five view fields by id after the base binding has filled the shared
 * name and online fields, and clears them on unbind. The base fields are cleared last.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;
import pt.edp.redy.ui.views.SensorStatusView;

public class SensorDetailFloodFragment_ViewBinding extends SensorDetailFragment_ViewBinding {

	/**
	 * Holds the fragment while bound; null after unbind, which is how a repeated unbind is caught.
	 */
	private SensorDetailFloodFragment target;

	@UiThread
	public SensorDetailFloodFragment_ViewBinding(SensorDetailFloodFragment target, View source) {
		super(target, source);

		this.target = target;

		// Throws if the id is absent from the layout or the found view is not of the requested
		// type; the quoted field name appears in that message.
		target.sensorIcon = Utils.findRequiredViewAsType(source, R.id.sensor_icon, "field 'sensorIcon'", SensorIconView.class);
		target.sensorStatusDescription = Utils.findRequiredViewAsType(source, R.id.sensor_status_description, "field 'sensorStatusDescription'", TextView.class);
		target.sensorStatus = Utils.findRequiredViewAsType(source, R.id.sensor_status, "field 'sensorStatus'", SensorStatusView.class);
		target.sensorLastDetection = Utils.findRequiredView(source, R.id.sensor_last_detection, "field 'sensorLastDetection'");
		target.sensorLastDetectionDate = Utils.findRequiredViewAsType(source, R.id.sensor_last_detection_date, "field 'sensorLastDetectionDate'", TextView.class);
	}

	@Override
	public void unbind() {
		SensorDetailFloodFragment target = this.target;

		// Calling unbind twice throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sensorIcon = null;
		target.sensorStatusDescription = null;
		target.sensorStatus = null;
		target.sensorLastDetection = null;
		target.sensorLastDetectionDate = null;

		// Hands off to the base unbind, which clears sensorName, sensorOnline and
		// sensorOnlineText.
		super.unbind();
	}

}

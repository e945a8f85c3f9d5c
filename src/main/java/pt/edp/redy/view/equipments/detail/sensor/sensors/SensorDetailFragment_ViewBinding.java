/*
 * Binds the three shared view fields of the sensor detail base fragment and clears them on unbind.
 * Subclass bindings call this constructor first and this unbind last, so the shared fields are
 * filled before their own and cleared after.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorOnlineView;

public class SensorDetailFragment_ViewBinding implements Unbinder {

	/**
	 * Set by the constructor and cleared by unbind; null marks bindings already released.
	 */
	private SensorDetailFragment target;

	@UiThread
	public SensorDetailFragment_ViewBinding(SensorDetailFragment target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from the layout or names a view of another type.
		target.sensorName = Utils.findRequiredViewAsType(source, R.id.sensor_name, "field 'sensorName'", TextView.class);
		target.sensorOnline = Utils.findRequiredViewAsType(source, R.id.sensor_online, "field 'sensorOnline'", SensorOnlineView.class);
		target.sensorOnlineText = Utils.findRequiredViewAsType(source, R.id.sensor_online_text, "field 'sensorOnlineText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SensorDetailFragment target = this.target;

		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sensorName = null;
		target.sensorOnline = null;
		target.sensorOnlineText = null;
	}

}

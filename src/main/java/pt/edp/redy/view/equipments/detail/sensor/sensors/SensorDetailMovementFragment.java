/*
 * Shows a motion sensor's state. After the base update fills the name and online rows, each
 * refresh maps getStatus to the icon and status view. It also sets the description's text, colour
 * and opacity: grey when offline or not detecting, and the alert colour when detecting. The date
 * parsed from the sensor's label is shown only for NEUTRAL or SAFE.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;
import pt.edp.redy.ui.views.SensorStatusView;
import pt.edp.redy.utils.AlertLevel;
import pt.edp.redy.utils.FormatUtils;

public class SensorDetailMovementFragment extends SensorDetailFragment {

	@BindView(R.id.sensor_icon) SensorIconView sensorIcon;
	@BindView(R.id.sensor_status_description) TextView sensorStatusDescription;
	@BindView(R.id.sensor_status) SensorStatusView sensorStatus;
	@BindView(R.id.sensor_last_detection) View sensorLastDetection;
	@BindView(R.id.sensor_last_detection_date) TextView sensorLastDetectionDate;

	public SensorDetailMovementFragment() {
		super();
	}

	/**
	 * Puts sensorKey under extraSensorKey in a new argument Bundle; Android recreates the fragment
	 * through the public empty constructor, and the key survives in the arguments.
	 */
	public static SensorDetailMovementFragment newInstance(String sensorKey) {

		Bundle args = new Bundle();

		SensorDetailMovementFragment fragment = new SensorDetailMovementFragment();
		args.putString(SensorDetailFragment.extraSensorKey, sensorKey);
		fragment.setArguments(args);
		return fragment;

	}


	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_sensor_detail_movement;
	}

	@Override
	protected void updateView() {
		super.updateView();

		AlertLevel status = getStatus();

		sensorIcon.setStatus(status);
		sensorStatus.setStatus(status);

		// Each branch sets colour, opacity and text together, because a refresh from DANGER to
		// SAFE must undo the alert colour; NEUTRAL uses grey at 40% opacity.
		if (status == AlertLevel.NEUTRAL) {
			// getContext() must be non-null; requireNonNull throws NullPointerException if the
			// fragment is detached.
			sensorStatusDescription.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.title_dark_grey));
			sensorStatusDescription.setAlpha(0.4f);
			sensorStatusDescription.setText(R.string.sensor_offline);
		} else if (status == AlertLevel.SAFE) {
			sensorStatusDescription.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.title_dark_grey));
			sensorStatusDescription.setAlpha(1.0f);
			sensorStatusDescription.setText(R.string.sensor_movement_detail_not_detecting);
		} else if (status == AlertLevel.DANGER || status == AlertLevel.ALERT) {
			// Detecting states switch to the alert colour at full opacity.
			sensorStatusDescription.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.sensor_status_alert));
			sensorStatusDescription.setAlpha(1.0f);
			sensorStatusDescription.setText(R.string.sensor_movement_detail_detecting);
		}

		// NEUTRAL includes sleeping and offline sensors, so the last-detection row can show while
		// the sensor is not online.
		if (status == AlertLevel.NEUTRAL || status == AlertLevel.SAFE) {

			try {
				String label = sensor.getLabel();

				// Parses the label as an ISO UTC timestamp with milliseconds, then reformats it
				// with weekdayDateTimeFormat for display.
				Date sensorDate = FormatUtils.isoMillisUtcFormat().parse(label);

				String date = FormatUtils.weekdayDateTimeFormat().format(sensorDate);

				sensorLastDetectionDate.setText(date);
				sensorLastDetection.setVisibility(View.VISIBLE);
			} catch (ParseException e) {
				sensorLastDetectionDate.setText("");
			}
		} else {
			// While detecting, the last-detection row is taken out of the layout with GONE.
			sensorLastDetection.setVisibility(View.GONE);
		}
	}


}

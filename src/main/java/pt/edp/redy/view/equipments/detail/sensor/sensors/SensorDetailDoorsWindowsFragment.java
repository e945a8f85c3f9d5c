/*
 * Shows a door or window sensor as open or closed. Each refresh starts with the base update for
 * the name and online rows. It then turns getStatus into the door icon, the status view and a
 * dimmed or full-opacity description. When the status is NEUTRAL or SAFE, it also fills a row that
 * pairs an open or closed word with a date parsed from the sensor's label.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;
import pt.edp.redy.ui.views.SensorStatusView;
import pt.edp.redy.utils.AlertLevel;
import pt.edp.redy.utils.FormatUtils;

public class SensorDetailDoorsWindowsFragment extends SensorDetailFragment {

	@BindView(R.id.sensor_icon) SensorIconView sensorIcon;
	@BindView(R.id.sensor_status_description) TextView sensorStatusDescription;
	@BindView(R.id.sensor_status) SensorStatusView sensorStatus;
	@BindView(R.id.sensor_last_detection) View sensorLastDetection;
	@BindView(R.id.sensor_last_detection_date) TextView sensorLastDetectionDate;

	/**
	 * Public no-argument constructor, which Android uses to recreate the fragment; the sensor key
	 * travels in the arguments set by newInstance instead.
	 */
	public SensorDetailDoorsWindowsFragment() {
		super();
	}

	/**
	 * Stores sensorKey under the base class's extraSensorKey in a new argument Bundle and attaches
	 * it with setArguments before returning the fragment.
	 */
	public static SensorDetailDoorsWindowsFragment newInstance(String sensorKey) {

		Bundle args = new Bundle();

		SensorDetailDoorsWindowsFragment fragment = new SensorDetailDoorsWindowsFragment();
		args.putString(SensorDetailFragment.extraSensorKey, sensorKey);
		fragment.setArguments(args);
		return fragment;

	}


	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_sensor_detail_doors_windows;
	}

	@Override
	protected void updateView() {
		// The base call runs first and fills the name and online rows; it dereferences sensor, so
		// a null sensor fails here before any subclass view is touched.
		super.updateView();

		AlertLevel status = getStatus();

		sensorIcon.setImageResource(R.drawable.ic_sensor_door);
		sensorIcon.setStatus(status);

		sensorStatus.setStatus(status);

		int textRes = R.string.sensor_doors_windows_open;

		// Offline or sleeping sensors get the offline text at 40% opacity; the other branches
		// reset opacity to 1.0 so a sensor that comes back online is no longer dimmed.
		if (status == AlertLevel.NEUTRAL) {
			sensorStatusDescription.setText(R.string.sensor_offline);
			sensorStatusDescription.setAlpha(0.4f);
		} else if (status == AlertLevel.SAFE) {
			sensorStatusDescription.setText(R.string.sensor_doors_windows_closed);
			sensorStatusDescription.setAlpha(1.0f);
		} else if (status == AlertLevel.DANGER || status == AlertLevel.ALERT) {
			sensorStatusDescription.setText(R.string.sensor_doors_windows_open);
			sensorStatusDescription.setAlpha(1.0f);
		}

		// For SAFE, isDetecting is false, so the label reads closed; for NEUTRAL the label follows
		// isDetecting, so an offline sensor with isDetecting true shows open.
		if (status == AlertLevel.NEUTRAL || status == AlertLevel.SAFE) {

			// state label shown next to the last detection date
			if (!sensor.isDetecting()) {
				textRes = R.string.sensor_doors_windows_closed;
			} else {
				textRes = R.string.sensor_doors_windows_open;
			}

			try {
				String label = sensor.getLabel();

				// The label must be an ISO UTC timestamp with milliseconds; text that does not
				// match goes to the catch below.
				Date sensorDate = FormatUtils.isoMillisUtcFormat().parse(label);

				String date = FormatUtils.weekdayDateTimeFormat().format(sensorDate);

				// The template gets two arguments, the localized open or closed word and the
				// formatted date; getContext() must be non-null here, so this only works while the
				// fragment is attached.
				sensorLastDetectionDate.setText(getContext().getString(R.string.sensor_doors_windows_date, Objects.requireNonNull(getContext()).getString(textRes), date));

				sensorLastDetection.setVisibility(View.VISIBLE);
			} catch (ParseException e) {
				sensorLastDetectionDate.setText("");
			}
		} else {
			// DANGER and ALERT hide the whole last-detection row.
			sensorLastDetection.setVisibility(View.GONE);
		}

	}


}

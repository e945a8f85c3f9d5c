/*
 * Shows a smoke sensor's state. Each refresh runs the base update for the name and online rows,
 * then maps getStatus to the icon, the status view and a description: offline, no smoke detected,
 * or attention. The date parsed from the sensor's label is shown only when the status is NEUTRAL
 * or SAFE.
 */
package pt.edp.redy.view.equipments.detail.sensor.sensors;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.text.ParseException;
import java.util.Date;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;
import pt.edp.redy.ui.views.SensorStatusView;
import pt.edp.redy.utils.AlertLevel;
import pt.edp.redy.utils.FormatUtils;

public class SensorDetailSmokeFragment extends SensorDetailFragment {

	@BindView(R.id.sensor_icon) SensorIconView sensorIcon;
	@BindView(R.id.sensor_status_description) TextView sensorStatusDescription;
	@BindView(R.id.sensor_status) SensorStatusView sensorStatus;
	@BindView(R.id.sensor_last_detection) View sensorLastDetection;
	@BindView(R.id.sensor_last_detection_date) TextView sensorLastDetectionDate;

	public SensorDetailSmokeFragment() {
		super();
	}

	/**
	 * Stores sensorKey under extraSensorKey in the fragment's arguments; the empty public
	 * constructor is kept for Android's recreation of the fragment.
	 */
	public static SensorDetailSmokeFragment newInstance(String sensorKey) {

		Bundle args = new Bundle();

		SensorDetailSmokeFragment fragment = new SensorDetailSmokeFragment();
		args.putString(SensorDetailFragment.extraSensorKey, sensorKey);
		fragment.setArguments(args);
		return fragment;

	}


	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_sensor_detail_smoke;
	}

	@Override
	protected void updateView() {
		super.updateView();

		AlertLevel status = getStatus();

		sensorIcon.setStatus(status);

		sensorStatus.setStatus(status);

		// Offline or sleeping gives the offline text at 40% opacity; the other branches restore
		// 1.0, so a sensor that comes back online is no longer dimmed.
		if (status == AlertLevel.NEUTRAL) {
			sensorStatusDescription.setAlpha(0.4f);
			sensorStatusDescription.setText(R.string.sensor_offline);
		} else if (status == AlertLevel.SAFE) {
			sensorStatusDescription.setAlpha(1.0f);
			sensorStatusDescription.setText(R.string.no_smoke_detected);
		} else if (status == AlertLevel.DANGER || status == AlertLevel.ALERT) {
			sensorStatusDescription.setAlpha(1.0f);
			sensorStatusDescription.setText(R.string.sensor_attention);
		}

		// NEUTRAL covers offline and sleeping sensors alike, so the date row may show while the
		// sensor is not online.
		if (status == AlertLevel.NEUTRAL || status == AlertLevel.SAFE) {

			try {
				String label = sensor.getLabel();

				// The label has to be an ISO UTC timestamp with milliseconds; the formatted date
				// is shown alone.
				Date sensorDate = FormatUtils.isoMillisUtcFormat().parse(label);

				String date = FormatUtils.weekdayDateTimeFormat().format(sensorDate);

				sensorLastDetectionDate.setText(date);
				sensorLastDetection.setVisibility(View.VISIBLE);
			} catch (ParseException e) {
				sensorLastDetectionDate.setText("");
			}
		} else {
			// DANGER or ALERT removes the whole row with GONE.
			sensorLastDetection.setVisibility(View.GONE);
		}
	}


}

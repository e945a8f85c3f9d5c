/*
 * Shows a non-cancelable list of snooze durations over a notification. When one is picked, it
 * starts SnoozeSensorAlertService with the box id, the device endpoint and the chosen duration in
 * minutes, then closes. createIntent packs the notification tag, id, box id and endpoint as
 * extras. onCreate reads them back into fields that onSelectedOption uses later.
 */
package pt.edp.redy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import pt.edp.edpc.redy.R;
import pt.edp.redy.fragment.dialog.ListSelectorDialogFragment;
import pt.edp.redy.models.DTO.messaging.SnoozeNotificationDTO;
import pt.edp.redy.services.SnoozeSensorAlertService;

public class SnoozeAlertActivity extends AppCompatActivity implements ListSelectorDialogFragment.ListDismissListener, ListSelectorDialogFragment.OptionSelectedListener {

    private static final String EXTRA_NOTIFICATION_TAG = "extra_notification_tag";
    private static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    private static final String EXTRA_REDY_BOX_ID = "extra_redy_box_id";
    private static final String EXTRA_DEVICE_ENDPOINT = "extra_device_endpoint";

    private static final String DIALOG_TAG = "dialog";

    /**
     * Preselected row in the list; index 3 maps to the fourth entry of both arrays, 120 minutes,
     * labelled as 2 hours.
     */
    private static final int DEFAULT_OPTION_INDEX = 3;

    /**
     * Parallel to SNOOZE_DURATION_LABELS: the row index the dialog reports is used directly here,
     * so both arrays must keep the same length (8) and order. The last entry is 1440 * 7 = 10080
     * minutes.
     */
    private static int[] SNOOZE_DURATIONS_MINUTES = new int[]{15, 30, 60, 120, 360, 720, 1440, 1440 * 7};

    //Labels correspondentes às durações escolhidas
    private static int[] SNOOZE_DURATION_LABELS = new int[]{
            R.string.snooze_sensor_alert_15_min,
            R.string.snooze_sensor_alert_30_min,
            R.string.snooze_sensor_alert_1_hour,
            R.string.snooze_sensor_alert_2_hours,
            R.string.snooze_sensor_alert_6_hours,
            R.string.snooze_sensor_alert_12_hours,
            R.string.snooze_sensor_alert_24_hours,
            R.string.snooze_sensor_alert_1_week};

    private String notificationTag;
    private int notificationId;
    private String redyBoxId;
    private String deviceEndpoint;


    public static Intent createIntent(Context context, String notificationTag, int notificationId, String redyBoxId, String deviceEndpoint) {
        Intent intent = new Intent(context, SnoozeAlertActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION_TAG, notificationTag);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_REDY_BOX_ID, redyBoxId);
        intent.putExtra(EXTRA_DEVICE_ENDPOINT, deviceEndpoint);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fadein, 0);

        notificationTag = getIntent().getStringExtra(EXTRA_NOTIFICATION_TAG);
        // A missing id falls back to 0.
        notificationId = getIntent().getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        redyBoxId = getIntent().getStringExtra(EXTRA_REDY_BOX_ID);
        deviceEndpoint = getIntent().getStringExtra(EXTRA_DEVICE_ENDPOINT);

        // Labels are resolved in array order, so row i in the dialog matches
        // SNOOZE_DURATIONS_MINUTES[i].
        String[] options = new String[SNOOZE_DURATION_LABELS.length];
        for (int i = 0; i < SNOOZE_DURATION_LABELS.length; i++) {
            options[i] = getString(SNOOZE_DURATION_LABELS[i]);
        }

        ListSelectorDialogFragment dialog = ListSelectorDialogFragment.newInstance(options, DEFAULT_OPTION_INDEX)
                .setOnOptionSelectedListener(this);

        // Not cancelable, so back presses and outside taps don't close it; the activity leaves
        // through onSelectedOption or onListDismissed, and each of them calls finish.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void finish() {
        super.finish();

        // Applied after super.finish so the exit uses the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public void onSelectedOption(int index) {
        SnoozeNotificationDTO snoozeParam = new SnoozeNotificationDTO();
        snoozeParam.setRedyBoxId(redyBoxId);
        snoozeParam.setDeviceEndpoint(deviceEndpoint);
        // index comes straight from the dialog; a value outside 0..7 would throw
        // ArrayIndexOutOfBoundsException.
        snoozeParam.setDuration(SNOOZE_DURATIONS_MINUTES[index]);

        // The service receives the notification tag and id alongside the DTO, and finish follows
        // at once without waiting for the service.
        startService(SnoozeSensorAlertService.createIntent(this, notificationTag, notificationId, snoozeParam));

        finish();
    }

    @Override
    public void onListDismissed(DialogInterface dialog) {
        finish();
    }
}

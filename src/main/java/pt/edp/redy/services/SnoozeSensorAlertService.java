/*
 * Snoozes a device's alerts from a notification action. createIntent packs the notification tag
 * and id with a parcelable snooze DTO. onCreate has Dagger fill the use case. onHandleIntent
 * builds a request from the DTO's endpoint and duration and subscribes to the use case. A success
 * cancels the notification, an error is logged and shown as a network error toast, and completion
 * does nothing. Unlike the sibling services, the notification is cleared only on success.
 */
package pt.edp.redy.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import pt.edp.edpc.redy.R;
import pt.edp.redy.domain.usecase.notifications.SnoozeNotificationRequest;
import pt.edp.redy.domain.usecase.notifications.UseCaseSnoozeDeviceNotifications;
import pt.edp.redy.models.DTO.messaging.SnoozeNotificationDTO;
import timber.log.Timber;

public class SnoozeSensorAlertService extends IntentService {
    private static final String TAG = SnoozeSensorAlertService.class.getSimpleName();

    private static final String EXTRA_NOTIFICATION_TAG = "extra_notification_tag";
    private static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    private static final String EXTRA_SNOOZE = "extra_snooze";

    /**
     * The snooze DTO travels as a parcelable extra, so its class must be Parcelable.
     */
    public static Intent createIntent(
            Context context,
            String notificationTag,
            int notificationId,
            SnoozeNotificationDTO snooze
    ) {
        Intent intent = new Intent(context, SnoozeSensorAlertService.class);
        intent.putExtra(EXTRA_NOTIFICATION_TAG, notificationTag);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_SNOOZE, snooze);
        return intent;
    }

    public SnoozeSensorAlertService() {
        // The class's simple name is passed to IntentService as the worker thread's name.
        super(TAG);
    }

    @Inject
    UseCaseSnoozeDeviceNotifications useCase;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so that useCase is set before any intent is
        // handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent from IntentService skips the snooze and leaves the notification.
        if (intent == null) {
            return;
        }

        String tag = intent.getStringExtra(EXTRA_NOTIFICATION_TAG);
        int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        // The DTO is used at once below, so the intent must carry a non-null snooze.
        SnoozeNotificationDTO snooze = intent.getParcelableExtra(EXTRA_SNOOZE);
        Timber.d("Snoozing alert (%s) for %d minutes", snooze.getDeviceEndpoint(), snooze.getDuration());


        SnoozeNotificationRequest request = new SnoozeNotificationRequest(snooze.getDeviceEndpoint(), snooze.getDuration());
        // Only the success path clears the notification, so after an error it stays available for
        // another try.
        useCase.subscribe(
                request,
                success -> cancelNotification(tag, id, success),
                error -> onError(error),
                () -> onComplete()
        );
    }

    /**
     * The Boolean result is not checked; any success emission cancels the notification with the
     * tag and id from the intent.
     */
    private void cancelNotification(String tag, int id, Boolean success) throws Exception {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(tag, id);
    }

    /**
     * Logs the full error first, then shows the generic network message to the user.
     */
    private void onError(Throwable error) throws Exception {
        Timber.e(error);
        Toast.makeText(SnoozeSensorAlertService.this, R.string.error_network, Toast.LENGTH_LONG).show();
    }

    /**
     * Completion needs no work, since the success handler already cleared the notification.
     */
    private static void onComplete() throws Exception {
    }
}

/*
 * Handles a tap on an account-related notification. The intent built by createIntent carries a
 * notification tag and id, a box id and a device endpoint, read back with the same keys. Handling
 * logs the endpoint, opens AccountActivity in a new task, and then cancels the notification that
 * was identified by its tag and id.
 */
package pt.edp.redy.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import pt.edp.redy.view.account.AccountActivity;
import timber.log.Timber;

public class OpenAccountService extends IntentService {
    /**
     * IntentService uses this value as the name of its worker thread.
     */
    private static final String TAG = "a";

    private static final String EXTRA_NOTIFICATION_TAG = "extra_notification_tag";
    private static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    private static final String EXTRA_REDY_BOX_ID = "extra_redy_box_id";
    private static final String EXTRA_DEVICE_ENDPOINT = "extra_device_endpoint";

    /**
     * Carries the same four extras as the sibling alert services, so a notification can route to
     * any of them.
     */
    public static Intent createIntent(
            Context context,
            String notificationTag,
            int notificationId,
            String redyBoxId,
            String deviceEndpoint
    ) {
        Intent intent = new Intent(context, OpenAccountService.class);
        intent.putExtra(EXTRA_NOTIFICATION_TAG, notificationTag);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_REDY_BOX_ID, redyBoxId);
        intent.putExtra(EXTRA_DEVICE_ENDPOINT, deviceEndpoint);
        return intent;
    }

    public OpenAccountService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // IntentService can deliver null; the method returns at once and the notification stays.
        if (intent == null) {
            return;
        }

        String tag = intent.getStringExtra(EXTRA_NOTIFICATION_TAG);
        // Defaults to 0 if the extra is missing, and the cancel below then uses id 0.
        int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        String redyBoxId = intent.getStringExtra(EXTRA_REDY_BOX_ID);
        String deviceEndpoint = intent.getStringExtra(EXTRA_DEVICE_ENDPOINT);
        Timber.d("Opening detail for: %s", deviceEndpoint);

        // A Service context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(AccountActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The activity is started first, then the notification is removed using the tag and id
        // from the intent.
        nm.cancel(tag, id);
    }
}

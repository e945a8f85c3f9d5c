/*
 * Handles a notification action for a sensor. createIntent stores the notification tag and id, box
 * id and device endpoint under fixed extra keys, and onHandleIntent reads them back. It requests
 * that module from the core API. On success with a body the callback takes no visible action; a
 * null body or a failure shows a network error toast. The notification is canceled straight after
 * the request is issued.
 */
package pt.edp.redy.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Nullable;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.models.DTO.ModuleDTO;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import timber.log.Timber;

public class OpenSensorDetailService extends IntentService {
    private static final String TAG = OpenSensorDetailService.class.getSimpleName();

    /**
     * Keys shared by createIntent and onHandleIntent; changing one side alone loses the value.
     */
    private static final String EXTRA_NOTIFICATION_TAG = "extra_notification_tag";
    private static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    private static final String EXTRA_REDY_BOX_ID = "extra_redy_box_id";
    private static final String EXTRA_DEVICE_ENDPOINT = "extra_device_endpoint";

    /**
     * Builds the explicit intent for this service, carrying what is needed to fetch the module and
     * later clear the notification.
     */
    public static Intent createIntent(Context context, String notificationTag, int notificationId, String redyBoxId, String deviceEndpoint) {
        Intent intent = new Intent(context, OpenSensorDetailService.class);
        intent.putExtra(EXTRA_NOTIFICATION_TAG, notificationTag);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_REDY_BOX_ID, redyBoxId);
        intent.putExtra(EXTRA_DEVICE_ENDPOINT, deviceEndpoint);
        return intent;
    }

    public OpenSensorDetailService() {
        // The simple class name names the IntentService worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent from the platform ends handling with no request and no cancel.
        if (intent == null) {
            return;
        }

        String tag = intent.getStringExtra(EXTRA_NOTIFICATION_TAG);
        // A missing id becomes 0, which the cancel below then uses.
        int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        String redyBoxId = intent.getStringExtra(EXTRA_REDY_BOX_ID);
        String deviceEndpoint = intent.getStringExtra(EXTRA_DEVICE_ENDPOINT);
        Timber.d("Opening detail for: %s", deviceEndpoint);

        // TAG is the first argument to the module lookup, followed by the box id and endpoint from
        // the intent.
        EdpRedyApplication.getDemoService().getCoreApi().getModule(
                TAG,
                redyBoxId,
                deviceEndpoint,
                new Callback<ModuleDTO>() {
                    @Override
                    public void success(ModuleDTO moduleDTO, Response response) {
                        handleResponse(moduleDTO, response);
                    }

                    // Only the null case is acted on: a non-null module is received but nothing is
                    // shown for it.
                    public void handleResponse(ModuleDTO moduleDTO, Response response) {
                        if (moduleDTO == null) {
                            Toast.makeText(OpenSensorDetailService.this, R.string.error_network, Toast.LENGTH_LONG).show();
                        }
                    }

                    // Any Retrofit failure, whatever its kind, produces the same network error
                    // toast.
                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(OpenSensorDetailService.this, R.string.error_network, Toast.LENGTH_LONG).show();
                    }
                }
        );

        // Runs regardless of the request's result, so the notification disappears even if the
        // lookup fails.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(tag, id);
    }
}

/*
 * Obtains the instance ID token on the IntentService worker thread and then subscribes to
 * notifications. The settings flag is set true as soon as the token comes back, and false if
 * anything in that sequence throws. It therefore tracks token retrieval, not the later
 * subscription result, which is only logged.
 */
package pt.edp.redy.google.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;

public class SensorsMessagingRegistrationIntentService extends IntentService {

    @Inject
    UseCaseSubscribeToNotifications registrationRepository;

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    public SensorsMessagingRegistrationIntentService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken blocks, and onHandleIntent runs off the main thread; the scope is "GCM" and
            // the sender id comes from resources.
            String token =
                    instanceID.getToken(getString(R.string.gcm_sender_id), "GCM",
                            null);


            Log.i(TAG, "GCM Registration Token received");

            // Save the status of the token
            EdpRedyApplication.getSettingsRepository().setGcmTokenRegistered(true);

            registerToken(token);
        } catch (Exception e) {
            timber.log.Timber.d(e, "Failed to complete token refresh");
            EdpRedyApplication.getSettingsRepository().setGcmTokenRegistered(false);
        }
    }

    private void registerToken(String token) {
        // subscribe receives a null first argument plus three handlers: the result logger,
        // Timber's error logger and an empty completion action.
        registrationRepository.subscribe(null,
                SensorsMessagingRegistrationIntentService::logRegistrationResult,
                timber.log.Timber::e,
                SensorsMessagingRegistrationIntentService::onRegistrationFinished);
    }

    private static void logRegistrationResult(Boolean result) throws Exception {
        // true logs SUCCESS, false logs FAILURE.
        timber.log.Timber.i("Token registration %s",
                result ? "SUCCESS" : "FAILURE");
    }

    /**
     * Completion action passed to subscribe; it has no effect.
     */
    private static void onRegistrationFinished() throws Exception {
    }
}

/*
 * Fetches the instance ID token, asks the core API whether that token already has a
 * push-notification recipient, and subscribes only when it does not, all synchronously on the
 * IntentService worker thread. The settings flag is set true once the token is obtained. It goes
 * back to false when token retrieval throws, or when the lookup throws anything other than a
 * RetrofitError.
 */
package pt.edp.redy.google.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;
import pt.edp.redy.models.DTO.PushNotificationsRecipientDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;

import retrofit.RetrofitError;

public class UIAPIRegistrationIntentService extends IntentService {

    @Inject
    UseCaseSubscribeToNotifications registrationRepository;

    private static final String TAG = "RegIntentService";

    public UIAPIRegistrationIntentService() {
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
            String senderKey =
                    getString(R.string.gcm_sender_id);

            if ("store".equals("qa"))
                senderKey = getString(R.string.gcm_sender_id_qa);
            else if ("store".equals("dev")){
                senderKey = getString(R.string.gcm_sender_id_dev);
            }

            InstanceID instanceID = InstanceID.getInstance(this);
            String token =
                    instanceID.getToken(senderKey, "GCM", null);

            timber.log.Timber.w("GCM Registration Token received");

            // Save the status of the token
            EdpRedyApplication.getSettingsRepository().setGcmTokenRegistered(true);

            checkAndRegisterToken(token);
        } catch (Exception e) {
            timber.log.Timber.e("Failed to complete token refresh ");
            EdpRedyApplication.getSettingsRepository().setGcmTokenRegistered(false);
        }
    }

    private void checkAndRegisterToken(String token) {
        // Starts true, so a lookup that ends in a non-Retrofit exception is still reported as a
        // failure below.
        boolean failure = true;
        boolean notRegistered = false;
        try {
            ODataListResponse<PushNotificationsRecipientDTO> responseDto =
                    EdpRedyApplication.getDemoService().getCoreApi().getPushNotificationsRecipients(token);

            // A null response, null list or empty list all mean no recipient for the token:
            // failure ends false and notRegistered true, so subscription follows. A non-empty list
            // only marks push notifications registered.
            if (responseDto == null || responseDto.getValue() == null || responseDto.getValue().size() <= 0) {
                notRegistered = true;
            } else {
                EdpRedyApplication.getUserRepository().setPushNotificationsRegistered(true);
                notRegistered = false;
            }

            failure = false;
        } catch (RetrofitError ex) {
            // A 404 counts as not registered and leads to subscription. Any other status, or a
            // RetrofitError with no response such as a network error, ends as a failure with only
            // a warning.
            if (ex.getResponse() != null && ex.getResponse().getStatus() == 404) {
                notRegistered = true;
            } else {
                notRegistered = false;
            }

            failure = !notRegistered;
        } catch (Exception e) {
            timber.log.Timber.e(e);
            EdpRedyApplication.getSettingsRepository().setGcmTokenRegistered(false);
        }

        if (failure) {
            timber.log.Timber.w("Unable to containIn GCM");
        } else if (notRegistered) {
            try {
                // The registered flag is set before subscribe is called, so it stays true even if
                // subscribe throws.
                EdpRedyApplication.getUserRepository().setPushNotificationsRegistered(true);
                registrationRepository.subscribe(null,
                        UIAPIRegistrationIntentService::logRegistrationResult,
                        timber.log.Timber::e,
                        UIAPIRegistrationIntentService::onRegistrationFinished);
            } catch (Exception e) {
                timber.log.Timber.e("Unable to containIn GCM");
            }
        }
    }

    /**
     * Result handler passed to subscribe; it ignores the result.
     */
    private static void logRegistrationResult(Boolean result) throws Exception {
    }

    private static void onRegistrationFinished() throws Exception {
    }
}

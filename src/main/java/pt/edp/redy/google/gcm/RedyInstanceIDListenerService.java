/*
 * When the instance ID token is refreshed, marks the stored token as unregistered, then starts
 * UIAPIRegistrationIntentService to fetch and register a new one.
 */
package pt.edp.redy.google.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import pt.edp.redy.EdpRedyApplication;

public class RedyInstanceIDListenerService extends InstanceIDListenerService {
    private static final String TAG = "MyInstanceIDLS";

    @Override
    public void onTokenRefresh() {
        EdpRedyApplication.getSettingsRepository().setGcmTokenRegistered(false);
        // Start IntentService to register this application with GCM.
        Intent intent = new Intent(this, UIAPIRegistrationIntentService.class);
        startService(intent);
    }
}

/*
 * Names RedyGcmIntentService as the service class its base receiver works with.
 */
package pt.edp.redy.google.gcm;

import com.blissapplications.messaging.ServiceStarterReceiver;

public class RedyGcmBroadcastReceiver extends ServiceStarterReceiver {
    @Override
    protected Class getServiceClass() {
        return RedyGcmIntentService.class;
    }
}

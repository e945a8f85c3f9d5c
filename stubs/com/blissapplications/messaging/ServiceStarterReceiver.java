// Stand-in for com.blissapplications.messaging.ServiceStarterReceiver (Bliss Applications library, not served):
// starts the subclass's service with the received intent's extras.
package com.blissapplications.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class ServiceStarterReceiver extends BroadcastReceiver {

    protected abstract Class getServiceClass();

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setClass(context, getServiceClass());
        context.startService(service);
    }
}

// Stand-in for com.blissapplications.messaging.GcmMessageService (Bliss Applications library, not served):
// an IntentService that hands each received push intent to onGcmMessage.
package com.blissapplications.messaging;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public abstract class GcmMessageService extends IntentService {

    public GcmMessageService() {
        super("GcmMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        processIntent(intent);
    }

    protected void processIntent(Intent intent) {
        onGcmMessage(intent.getExtras(), intent);
    }

    protected abstract void onSendError(Bundle extras, Intent intent);

    protected abstract void onDeletedMessages(Bundle extras, Intent intent);

    protected abstract void onGcmMessage(Bundle extras, Intent intent);
}

/*
 * On the screen-off broadcast it passes true to the application's setInForeground; every other
 * action is ignored.
 */
package pt.edp.redy.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pt.edp.redy.EdpRedyApplication;

/**
 * With the screen off the interface counts as stopped.
 */
public class PhoneUnlockedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            EdpRedyApplication.setInForeground(true);
        }
    }
}

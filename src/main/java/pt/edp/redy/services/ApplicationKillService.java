package pt.edp.redy.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import pt.edp.redy.EdpRedyApplication;

/**
 * Started by SplashActivity; when the user removes the app's task it closes the IoT connection.
 */
public class ApplicationKillService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        EdpRedyApplication.getPushService().disconnect();
        stopSelf();
    }
}

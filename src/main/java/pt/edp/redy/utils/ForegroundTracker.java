/*
 * Tracks, from activity lifecycle and memory-trim callbacks, which activity is resumed and whether
 * the app's interface counts as stopped. Started and stopped callbacks move a counter of started
 * activities. The flag clears on any start and is set again once the counter falls back to zero,
 * or when onTrimMemory reports the UI hidden. The resumed activity is held until that same
 * activity is destroyed. The tracker gets these callbacks only once it is registered with the
 * Application as both lifecycle and component callbacks, and setStopped lets other code set the
 * flag directly.
 */
package pt.edp.redy.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Keeps the resumed activity and whether the interface is stopped: stopped once no activity is
 * started, or when the system reports the UI hidden.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private Activity currentActivity;
    private int startedCount;
    /**
     * Starts true, so the interface counts as stopped until the first onActivityStarted arrives.
     */
    private boolean stopped = true;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        stopped = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero so an extra stop callback cannot leave the count negative, which would
        // keep later starts and stops out of balance.
        startedCount--;
        if (startedCount <= 0) {
            startedCount = 0;
            stopped = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, so a newer activity resumed
        // before an older one is destroyed stays held.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN sets the flag, and the counter is left as it is, so the next
        // onActivityStarted clears the flag again.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            stopped = true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}

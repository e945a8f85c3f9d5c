/*
 * Fills a new ActivityManager.MemoryInfo on every call and returns its totalMem, with nothing
 * cached between calls.
 */
package pt.edp.redy.utils;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceMemory {

    private DeviceMemory() {
    }

    /**
     * Total RAM of the device in bytes.
     */
    public static long getTotalRam(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }
}

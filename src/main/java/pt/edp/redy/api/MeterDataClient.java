package pt.edp.redy.api;

import android.content.Context;

/**
 * Meter data requests of a screen. It makes no calls of its own, so unregistering a screen's tag
 * has nothing to cancel.
 */
public class MeterDataClient {

    public MeterDataClient(Context context) {
    }

    public void unregister(String tag) {
    }
}

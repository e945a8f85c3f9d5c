/*
 * Fetches a battery's status over Retrofit 1 and passes the answer to the caller only while the
 * caller's tag is still registered. A tag counts as registered until unregister() adds it to a
 * set. The next getBatteryData() with that tag removes it again. Every access to the set is
 * synchronized on the set itself.
 */
package pt.edp.redy.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import pt.edp.redy.di.module.EndpointModule;
import pt.edp.redy.models.DTO.BatteryDataDTO;
import pt.edp.redy.network.device.BatteryStatusApi;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.RestAdapter;
import retrofit.client.Response;

/**
 * Battery status of an energy storage module. Calls carry the tag of the screen that made them;
 * once that screen unregisters its tag, answers still on their way are dropped.
 */
public class BatteryApiClient {

    private final BatteryStatusApi api;
    /**
     * Tags whose answers must be dropped; a tag not in the set counts as registered.
     */
    private final Set<String> unregistered = new HashSet<>();

    public BatteryApiClient(Context context) {
        api = new RestAdapter.Builder().setEndpoint(EndpointModule.setting("battery-api")).build().create(BatteryStatusApi.class);
    }

    public void getBatteryData(final String tag, String batteryId, final Callback<BatteryDataDTO> callback) {
        synchronized (unregistered) {
            // Registers the tag again, so a screen that unregistered and then asks again does
            // receive answers.
            unregistered.remove(tag);
        }
        api.getBatteryStatus(batteryId, new Callback<BatteryDataDTO>() {
            @Override
            public void success(BatteryDataDTO batteryData, Response response) {
                // Checked when the answer arrives, not when the call is sent, so an unregister in
                // between drops it.
                if (isRegistered(tag)) {
                    callback.success(batteryData, response);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isRegistered(tag)) {
                    callback.failure(error);
                }
            }
        });
    }

    private boolean isRegistered(String tag) {
        synchronized (unregistered) {
            return !unregistered.contains(tag);
        }
    }

    public void unregister(String tag) {
        synchronized (unregistered) {
            unregistered.add(tag);
        }
    }
}

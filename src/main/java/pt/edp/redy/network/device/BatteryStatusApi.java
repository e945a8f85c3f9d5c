/*
 * Retrofit GET for one battery's status; the product identifier fills the path segment and the
 * result arrives in the callback.
 */
package pt.edp.redy.network.device;

import pt.edp.redy.models.DTO.BatteryDataDTO;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface BatteryStatusApi {
    @GET("/sonnenbatteryapi/{batteryId}/api/v1/status")
    void getBatteryStatus(@Path("batteryId") String installedProductIdentifier,
                          Callback<BatteryDataDTO> batteryDataDTOCallback);
}

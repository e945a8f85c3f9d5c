/*
 * Retrofit GET of the alive state, answered asynchronously through the callback.
 */
package pt.edp.redy.network.device;

import pt.edp.redy.models.DTO.IsAliveDto;

import retrofit.Callback;
import retrofit.http.GET;

public interface IsAliveApi {
    @GET("/UIAPI/IsAliveState")
    void getIsAliveState(Callback<IsAliveDto> callback);
}

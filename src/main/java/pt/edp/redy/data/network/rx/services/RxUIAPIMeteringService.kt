/*
 * Declares the Retrofit endpoints for a house's metering figures. All of them are answered as
 * untyped JsonObject bodies inside the Response, so callers read fields by name.
 */
package pt.edp.redy.data.network.rx.services

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** UI API of metering: energy totals, charts over a period, power peaks, cost per kWh and prediction. */
interface RxUIAPIMeteringService {

    @GET("houses/{houseId}/energytotals")
    fun getEnergyTotals(@Path("houseId") houseId: String): Observable<Response<JsonObject>>

    /**
     * Both query values are non-null, so each request carries both resolution and start.
     */
    @GET("houses/{houseId}/costperkwh")
    fun getCostPerKWh(@Path("houseId") houseId: String, @Query("resolution") resolution: String, @Query("start") start: String): Observable<Response<JsonObject>>

    /**
     * This is not under houses/{houseId}: the request object, of any type, is serialized by the
     * Retrofit converter as the POST body. getPowerPeakChart works the same way.
     */
    @POST("energypowerchart")
    fun getEnergyPowerChart(@Body request: Any): Observable<Response<JsonObject>>

    @POST("powerpeak")
    fun getPowerPeakChart(@Body request: Any): Observable<Response<JsonObject>>

    @GET("houses/{houseId}/prediction")
    fun getPrediction(@Path("houseId") houseId: String): Observable<Response<JsonObject>>

    @GET("houses/{houseId}/predictiontotals")
    fun getPredictionTotals(@Path("houseId") houseId: String): Observable<Response<JsonObject>>
}

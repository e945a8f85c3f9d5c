/*
 * Declares the Retrofit endpoints for a house's alert rules, each returning an RxJava Observable
 * of the whole Response so that the status reaches the caller along with the body. Reads address
 * an alert by id, create and update address it by type, and delete uses both type and id.
 */
package pt.edp.redy.data.network.rx.services

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.ResponseBody
import pt.com.calrozo.redydata.alerts.HouseAlertsContainer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** UI API of a house's alert rules; {type} is the alert kind as named in HouseAlerts. */
interface RxUIAPIAlertsService {

    @GET("houses/{houseId}/alerts")
    fun getAlerts(@Path("houseId") houseId: String): Observable<Response<HouseAlertsContainer>>

    /**
     * Returns the same container type as the list, even for one alert.
     */
    @GET("houses/{houseId}/alerts/{alertId}")
    fun getAlert(@Path("houseId") houseId: String, @Path("alertId") alertId: String): Observable<Response<HouseAlertsContainer>>

    @POST("houses/{houseId}/alerts/{type}")
    fun createAlert(@Path("houseId") houseId: String, @Path("type") type: String, @Body body: JsonObject): Observable<Response<JsonObject>>

    /**
     * Create parses its reply as JSON, while update and delete leave the reply as a raw
     * ResponseBody.
     */
    @PUT("houses/{houseId}/alerts/{type}")
    fun updateAlert(@Path("houseId") houseId: String, @Path("type") type: String, @Body body: JsonObject): Observable<Response<ResponseBody>>

    @DELETE("houses/{houseId}/alerts/{type}/{alertId}")
    fun deleteAlert(@Path("houseId") houseId: String, @Path("type") type: String, @Path("alertId") alertId: String): Observable<Response<ResponseBody>>
}

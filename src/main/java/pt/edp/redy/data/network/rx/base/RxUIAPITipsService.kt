/*
 * Retrofit endpoints for tips; paths resolve against the generator's base URL and emit raw
 * Responses, so the caller checks the status.
 */
package pt.edp.redy.data.network.rx.base

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.dto.analytics.AnalyticsResponse
import pt.edp.redy.data.network.rx.model.RedyTipDTO
import pt.edp.redy.data.network.rx.model.ElectricityContractRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RxUIAPITipsService {
    @GET("house/{houseId}/tarifftips/")
    @Headers("Content-Type: application/json")
    fun getTips(@Path("houseId") houseId: String): Observable<Response<RedyTipDTO>>

    /**
     * Retrofit fills houseId into the path and throws when the call is built if the value is null.
     */
    @POST("house/{houseId}/optimizeHouseTariff")
    @Headers("Content-Type: application/json")
    fun putTipChangeStatus(@Path("houseId") houseId: String?, @Body request: ElectricityContractRequest?): Observable<Response<AnalyticsResponse?>?>?
}

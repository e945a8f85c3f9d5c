/*
 * Declares the Retrofit endpoints for a house's rules. Each returns a cold RxJava Observable whose
 * HTTP call starts on subscription and runs again for every new subscriber. Schedule, low-cost
 * tariff and stand-by killer rules follow one pattern: list as RuleList, create parsed as RuleId,
 * then replace and delete by rule id with a raw ResponseBody. Because results are wrapped in
 * Response, error statuses arrive as items, and only transport or parsing failures reach onError.
 */
package pt.com.calrozo.redydata.network

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.ResponseBody
import pt.com.calrozo.redydata.d.a.l.powerlimit.PowerLimitControlMessage
import pt.com.calrozo.redydata.d.a.l.rules.RuleId
import pt.com.calrozo.redydata.d.a.l.rules.RuleList
import pt.com.calrozo.redydata.d.a.l.rules.RuleWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * REST API Service Interface for the rules of a house (schedules, low-cost tariff, stand-by
 * killer, power limit control).
 */
interface RxUIAPIDataRuleService {

    /**
     * The only method that takes a moduleId. It reads that module's rules through a modules path,
     * not one of the per-type rule paths below.
     */
    @GET("houses/{houseId}/modules/{moduleId}/rules")
    fun getDeviceAllScheduleRule(@Path("houseId") houseId: String, @Path("moduleId") moduleId: String): Observable<Response<RuleList?>>

    @GET("houses/{houseId}/rules/schedule")
    fun getDeviceOnOffScheduleRule(@Path("houseId") houseId: String): Observable<Response<RuleList?>>

    /**
     * On a non-2xx status the Response still arrives through onNext, with body() null and the
     * payload in errorBody(), so callers must check isSuccessful first.
     */
    @POST("houses/{houseId}/rules/schedule")
    fun postDeviceOnOffScheduleRule(@Path("houseId") houseId: String, @Body body: JsonObject): Observable<Response<RuleId?>>

    @PUT("houses/{houseId}/rules/schedule/{ruleId}")
    fun putDeviceOnOffScheduleRule(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String, @Body body: JsonObject): Observable<Response<ResponseBody?>>

    @DELETE("houses/{houseId}/rules/schedule/{ruleId}")
    fun deleteDeviceScheduleRule(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String): Observable<Response<ResponseBody?>>

    @GET("houses/{houseId}/rules/lowCostTariff")
    fun getDeviceLowCostTariffRule(@Path("houseId") houseId: String): Observable<Response<RuleList?>>

    @POST("houses/{houseId}/rules/lowCostTariff")
    fun postDeviceScheduleLowTariffRule(@Path("houseId") houseId: String, @Body body: JsonObject): Observable<Response<RuleId?>>

    @PUT("houses/{houseId}/rules/lowCostTariff/{ruleId}")
    fun putDeviceScheduleLowTariffRule(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String, @Body body: JsonObject): Observable<Response<ResponseBody?>>

    @DELETE("houses/{houseId}/rules/lowCostTariff/{ruleId}")
    fun deleteDeviceScheduleLowTariffRule(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String): Observable<Response<ResponseBody?>>

    @GET("houses/{houseId}/rules/standByKiller")
    fun getDeviceScheduleStandByKillerRule(@Path("houseId") houseId: String): Observable<Response<RuleList?>>

    @POST("houses/{houseId}/rules/standByKiller")
    fun postDeviceScheduleStandByKillerRule(@Path("houseId") houseId: String, @Body body: JsonObject): Observable<Response<RuleId?>>

    @PUT("houses/{houseId}/rules/standByKiller/{ruleId}")
    fun putDeviceScheduleStandByKillerRule(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String, @Body body: JsonObject): Observable<Response<ResponseBody?>>

    @DELETE("houses/{houseId}/rules/standByKiller/{ruleId}")
    fun deleteDeviceScheduleStandByKillerRule(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String): Observable<Response<ResponseBody?>>

    /**
     * Power limit control is read as PowerLimitControlMessage, not RuleList, and its paths carry
     * no rule id.
     */
    @GET("houses/{houseId}/rules/powerLimitControl")
    fun getDevicePowerLimitControlRule(@Path("houseId") houseId: String): Observable<Response<PowerLimitControlMessage?>>

    @POST("houses/{houseId}/rules/powerLimitControl")
    fun postDevicePowerLimitControlRule(@Path("houseId") houseId: String, @Body body: JsonObject): Observable<Response<RuleId?>>

    /**
     * Deleted by house alone, and unlike the other deletes the reply is parsed as RuleId.
     */
    @DELETE("houses/{houseId}/rules/powerLimitControl")
    fun deleteDevicePowerLimitControlRule(@Path("houseId") houseId: String): Observable<Response<RuleId?>>

    /**
     * Sends the caller's JSON as a PATCH body on the shared rules/{ruleId} path, the same path
     * getScheduleRuleById reads with GET.
     */
    @PATCH("houses/{houseId}/rules/{ruleId}")
    fun patchDeviceEnableScheduleRule(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String, @Body state: JsonObject): Observable<Response<ResponseBody?>>

    @GET("houses/{houseId}/rules/{ruleId}")
    fun getScheduleRuleById(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String): Observable<Response<RuleWrapper?>>

    @PUT("houses/{houseId}/rules/{ruleId}/retry")
    fun putRetryScheduleRule(@Path("houseId") houseId: String, @Path("ruleId") ruleId: String): Observable<Response<ResponseBody?>>
}

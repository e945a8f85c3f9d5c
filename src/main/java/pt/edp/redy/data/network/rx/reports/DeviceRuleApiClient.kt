/*
 * Wraps each rule endpoint of a Retrofit service so that raw HTTP responses become domain results
 * on RxJava Observables. Every method calls the matching method on the inherited `api` and maps
 * its Response. On success it emits the parsed body or true. On failure it throws the result of
 * logAndThrowIt, given the method name and its inputs, which ends the stream with an error. Reads
 * and creates judge success with isSuccessful, most updates and deletes accept only 200 or 204,
 * and the retry call accepts only 200. For some creates and updates a 409 conflict is not an error
 * but a marker value the caller must check.
 */
package pt.edp.redy.data.network.rx.reports

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.ResponseBody
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.powerlimit.PowerLimitControlMessage as RulePowerLimitControlList
import pt.com.calrozo.redydata.d.a.l.rules.RuleWrapper as RuleByIdResponse
import pt.com.calrozo.redydata.d.a.l.rules.RuleList
import pt.com.calrozo.redydata.d.a.l.rules.RuleId as RuleResponse
import pt.com.calrozo.redydata.network.RxUIAPIDataRuleService
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import retrofit2.Response

/**
 * Overrides the RxServiceGeneratorUIAPI hooks for the service class, base URL and interceptors,
 * and implements the rule calls of the contract interface.
 */
class DeviceRuleApiClient : RxServiceGeneratorUIAPI<RxUIAPIDataRuleService>, RxUIAPIDataRuleClientContract {

    /**
     * Holds the URL given to the constructor; getBaseUrl returns whatever is stored here at the
     * moment it is called.
     */
    private var mBaseUrl: String = ""

    /**
     * configure() runs only after mBaseUrl is assigned, so anything it reads through getBaseUrl
     * sees the URL passed in rather than the field's initial value; swapping these two steps would
     * change that.
     */
    constructor(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol) : super(cache, securitySpecs, accountManager) {
        mBaseUrl = baseUrl
        configure()
    }

    override fun getServiceClass(): Class<RxUIAPIDataRuleService> {
        return RxUIAPIDataRuleService::class.java
    }

    override fun getBaseUrl(): String {
        return mBaseUrl
    }

    /**
     * A new list is built on every call; the first entry forwards each request unchanged, and the
     * second is the token-refresh interceptor.
     */
    override fun getInterceptors(): MutableList<Interceptor> {
        return mutableListOf(Interceptor { chain -> chain.proceed(chain.request()) }, RefreshTokenUIAPIInterceptor())
    }

    /**
     * The module id is the log context on failure; a 2xx response emits the parsed RuleList.
     */
    override fun getDeviceAllScheduleRule(houseId: String, moduleId: String): Observable<RuleList> {
        return api.getDeviceAllScheduleRule(houseId, moduleId).map { response: Response<RuleList?> ->
            if (!response.isSuccessful) throw logAndThrowIt(response, "moduleId: $moduleId", "getDeviceAllScheduleRule")
            response.body()
        }
    }

    override fun getDeviceOnOffScheduleRule(houseId: String): Observable<RuleList> {
        return api.getDeviceOnOffScheduleRule(houseId).map { response: Response<RuleList?> ->
            if (!response.isSuccessful) throw logAndThrowIt(response, "houseId: $houseId", "getDeviceOnOffScheduleRule")
            response.body()
        }
    }

    /**
     * Success is any 2xx via isSuccessful. Example: 201 emits the created rule, 409 emits a
     * RuleResponse whose ruleId is "409", and 500 throws, so callers must compare ruleId to tell a
     * conflict from a real id.
     */
    override fun postDeviceOnOffScheduleRule(houseId: String, scheduleRuleInputModel: JsonObject): Observable<RuleResponse> {
        return api.postDeviceOnOffScheduleRule(houseId, scheduleRuleInputModel).map { response: Response<RuleResponse?> ->
            if (response.isSuccessful) response.body()else{
                // A conflict is reported as a rule response with the id "409"
                if (response.code() == 409) {
                    RuleResponse().apply { ruleId = "409" }
                } else throw logAndThrowIt(
                    response,
                    "houseId: $houseId - scheduleRuleInputModel: $scheduleRuleInputModel",
                    "postDeviceOnOffScheduleRule",
                )
            }
        }
    }

    /**
     * A 2xx response emits the low-cost tariff rule list; any other code throws with the house id
     * as context.
     */
    override fun getDeviceLowCostTariffRule(houseId: String): Observable<RuleList> {
        return api.getDeviceLowCostTariffRule(houseId).map { response: Response<RuleList?> ->
            if (!response.isSuccessful) throw logAndThrowIt(response, "houseId: $houseId", "getDeviceLowCostTariffRule")
            response.body()
        }
    }

    /**
     * Emits the power limit control message on 2xx; other codes throw.
     */
    override fun getDevicePowerLimitControlRule(houseId: String): Observable<RulePowerLimitControlList> {
        return api.getDevicePowerLimitControlRule(houseId).map { response: Response<RulePowerLimitControlList?> ->
            if (!response.isSuccessful) throw logAndThrowIt(response, "houseId: $houseId", "getDevicePowerLimitControlRule")
            response.body()
        }
    }

    /**
     * Unlike the other creates in this class, a 409 here gets no special case and throws like any
     * other non-2xx code.
     */
    override fun postDevicePowerLimitControlRule(houseId: String, powerLimitRuleInputModel: JsonObject): Observable<RuleResponse> {
        return api.postDevicePowerLimitControlRule(houseId, powerLimitRuleInputModel).map { response: Response<RuleResponse?> ->
            if (!response.isSuccessful) throw logAndThrowIt(
                response,
                "houseId: $houseId - powerLimitRuleInputModel: $powerLimitRuleInputModel",
                "postDevicePowerLimitControlRule"
            )
            response.body()
        }
    }

    override fun deleteDevicePowerLimitControlRule(houseId: String): Observable<RuleResponse> {
        return api.deleteDevicePowerLimitControlRule(houseId).map { response: Response<RuleResponse?> ->
            if (!response.isSuccessful) throw logAndThrowIt(response, "houseId: $houseId", "deleteDevicePowerLimitControlRule")
            // RxJava 2 map may not emit null, so an empty body, such as a 204 reply would give, is
            // replaced by a fresh RuleResponse.
            response.body() ?: RuleResponse()
        }
    }

    override fun putDeviceOnOffScheduleRule(houseId: String, ruleId: String, scheduleRuleInputModel: JsonObject): Observable<Boolean> {
        return api.putDeviceOnOffScheduleRule(houseId, ruleId, scheduleRuleInputModel).map { response: Response<ResponseBody?> ->
            if (response.code() != 200 && response.code() != 204) {
                if (response.code() == 409) {
                    false
                } else throw logAndThrowIt(
                    response,
                    "ruleId: $ruleId - scheduleRuleInputModel: $scheduleRuleInputModel",
                    "putDeviceOnOffScheduleRule"
                )
            } else {
                "${response.body()}"
                true
            }
        }
    }

    /**
     * Uses the same 200/204 test as the updates but has no conflict case, so a 409 throws like any
     * other code.
     */
    override fun deleteDeviceScheduleRule(houseId: String, ruleId: String): Observable<Boolean> {
        return api.deleteDeviceScheduleRule(houseId, ruleId).map { response: Response<ResponseBody?> ->
            if (response.code() != 200 && response.code() != 204) {
                throw logAndThrowIt(response, "ruleId: $ruleId ", "deleteDeviceScheduleRule")
            }
            "${response.body()}"
            true
        }
    }

    /**
     * Uses the same conflict handling as postDeviceOnOffScheduleRule: a 409 becomes a RuleResponse
     * with ruleId "409" instead of an error.
     */
    override fun postDeviceScheduleLowTariffRule(houseId: String, scheduleLowTariffRuleInputModel: JsonObject): Observable<RuleResponse> {
        return api.postDeviceScheduleLowTariffRule(houseId, scheduleLowTariffRuleInputModel).map { response: Response<RuleResponse?> ->
            if (response.isSuccessful) response.body() else {
                if (response.code() == 409) {
                    RuleResponse().apply { ruleId = "409" }
                } else throw logAndThrowIt(
                    response,
                    "scheduleLowTariffRuleInputModel: $scheduleLowTariffRuleInputModel ",
                    "postDeviceScheduleLowTariffRule",
                )
            }
        }
    }

    /**
     * A 409 emits false; any other code outside 200/204 throws, with the house id and payload in
     * the log context.
     */
    override fun putDeviceScheduleLowTariffRule(houseId: String, ruleId: String, scheduleLowTariffRuleInputModel: JsonObject): Observable<Boolean> {
        return api.putDeviceScheduleLowTariffRule(houseId, ruleId, scheduleLowTariffRuleInputModel).map { response: Response<ResponseBody?> ->
            if (response.code() != 200 && response.code() != 204) {
                if (response.code() == 409) {
                    false
                } else throw logAndThrowIt(
                    response,
                    "houseId: $houseId - scheduleLowTariffRuleInputModel: $scheduleLowTariffRuleInputModel ",
                    "putDeviceScheduleLowTariffRule"
                )
            } else {
                "${response.body()}"
                true
            }
        }
    }

    /**
     * Any code other than 200 or 204 throws; otherwise the call emits true.
     */
    override fun deleteDeviceScheduleLowTariffRule(houseId: String, ruleId: String): Observable<Boolean> {
        return api.deleteDeviceScheduleLowTariffRule(houseId, ruleId).map { response: Response<ResponseBody?> ->
            if (response.code() != 200 && response.code() != 204) {
                throw logAndThrowIt(
                    response,
                    "houseId: $houseId - ruleId: $ruleId",
                    "deleteDeviceScheduleLowTariffRule"
                )
            }
            "${response.body()}"
            true
        }
    }

    /**
     * A 2xx response emits the stand-by killer rule list; other codes throw.
     */
    override fun getDeviceScheduleStandByKillerRule(houseId: String): Observable<RuleList> {
        return api.getDeviceScheduleStandByKillerRule(houseId).map { response: Response<RuleList?> ->
            if (!response.isSuccessful) throw logAndThrowIt(response, "houseId: $houseId", "getDeviceScheduleStandByKillerRule")
            response.body()
        }
    }

    /**
     * A 409 becomes the RuleResponse marker with ruleId "409"; other non-2xx codes throw.
     */
    override fun postDeviceScheduleStandByKillerRule(houseId: String, scheduleStandByKillerInputModel: JsonObject): Observable<RuleResponse> {
        return api.postDeviceScheduleStandByKillerRule(houseId, scheduleStandByKillerInputModel).map { response: Response<RuleResponse?> ->
            if(response.isSuccessful) response.body()else{
                if (response.code() == 409) {
                    RuleResponse().apply { ruleId = "409" }
                } else throw logAndThrowIt(
                    response,
                    "scheduleStandByKillerInputModel: - $scheduleStandByKillerInputModel",
                    "postDeviceScheduleStandByKillerRule",
                )
            }
        }
    }

    /**
     * Emits true on 200 or 204, false on 409, and throws otherwise; the log context joins the
     * house id, rule id and payload.
     */
    override fun putDeviceScheduleStandByKillerRule(houseId: String, ruleId: String, scheduleStandByKillerInputModel: JsonObject): Observable<Boolean> {
        return api.putDeviceScheduleStandByKillerRule(houseId, ruleId, scheduleStandByKillerInputModel).map { response: Response<ResponseBody?> ->
            if (response.code() != 200 && response.code() != 204) {
                if (response.code() == 409) {
                    false
                } else throw logAndThrowIt(
                    response,
                    "houseId: " + houseId + " - ruleId: " + ruleId + " -  scheduleStandByKillerInputModel: - " + scheduleStandByKillerInputModel,
                    "putDeviceScheduleStandByKillerRule"
                )
            } else {
                "${response.body()}"
                true
            }
        }
    }

    /**
     * Has no conflict case: any code other than 200 or 204, including 409, throws.
     */
    override fun deleteDeviceScheduleStandByKillerRule(houseId: String, ruleId: String): Observable<Boolean> {
        return api.deleteDeviceScheduleStandByKillerRule(houseId, ruleId).map { response: Response<ResponseBody?> ->
            if (response.code() != 200 && response.code() != 204) {
                throw logAndThrowIt(response, "houseId: $houseId - ruleId: $ruleId", "deleteDeviceScheduleStandByKillerRule")
            }
            "${response.body()}"
            true
        }
    }

    /**
     * The state object is sent as the patch body. Only 200 or 204 count as success, so a 409
     * throws here rather than emitting false.
     */
    override fun patchDeviceEnableScheduleRule(houseId: String, ruleId: String, state: JsonObject): Observable<Boolean> {
        return api.patchDeviceEnableScheduleRule(houseId, ruleId, state).map { response: Response<ResponseBody?> ->
            if (response.code() != 200 && response.code() != 204) {
                throw logAndThrowIt(response, "ruleId: $ruleId - state: $state", "patchDeviceEnableScheduleRule")
            }
            "${response.body()}"
            true
        }
    }

    /**
     * A 2xx response emits the single rule as the service returns it; other codes throw with both
     * ids as context.
     */
    override fun getScheduleRuleById(houseId: String, ruleId: String): Observable<RuleByIdResponse> {
        return api.getScheduleRuleById(houseId, ruleId).map { response: Response<RuleByIdResponse?> ->
            if (!response.isSuccessful) throw logAndThrowIt(response, "houseId: $houseId - ruleId: $ruleId", "getScheduleRuleById")
            response.body()
        }
    }

    /**
     * Stricter than the other Boolean calls: only 200 succeeds, so even a 204 throws.
     */
    override fun putRetryScheduleRule(houseId: String, ruleId: String): Observable<Boolean> {
        return api.putRetryScheduleRule(houseId, ruleId).map { response: Response<ResponseBody?> ->
            if (response.code() != 200) {
                throw logAndThrowIt(response, "houseId: $houseId - ruleId: $ruleId", "putRetryScheduleRule")
            }
            "${response.body()}"
            true
        }
    }
}

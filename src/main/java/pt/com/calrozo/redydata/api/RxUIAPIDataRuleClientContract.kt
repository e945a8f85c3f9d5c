/*
 * Declares the rule calls of the house API as RxJava Observables, with request bodies passed as
 * Gson JsonObjects. Creates return RuleResponse, and updates and deletes of schedule rules return
 * Boolean. The power limit rule differs: its delete takes no rule id and returns RuleResponse.
 */
package pt.com.calrozo.redydata.api

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.d.a.l.powerlimit.PowerLimitControlMessage as RulePowerLimitControlList
import pt.com.calrozo.redydata.d.a.l.rules.RuleId as RuleResponse
import pt.com.calrozo.redydata.d.a.l.rules.RuleList
import pt.com.calrozo.redydata.d.a.l.rules.RuleWrapper as RuleByIdResponse

/**
 * Rules of a house: on/off schedules, low-cost tariff, stand-by killer and power limit control.
 * Writes that conflict with an existing rule answer ruleId "409" (posts) or false (puts).
 */
interface RxUIAPIDataRuleClientContract {

    /**
     * The only read narrowed to one module; the other reads cover the whole house.
     */
    fun getDeviceAllScheduleRule(houseId: String, moduleId: String): Observable<RuleList>

    fun getDeviceOnOffScheduleRule(houseId: String): Observable<RuleList>

    fun postDeviceOnOffScheduleRule(houseId: String, scheduleRuleInputModel: JsonObject): Observable<RuleResponse>

    fun putDeviceOnOffScheduleRule(houseId: String, ruleId: String, scheduleRuleInputModel: JsonObject): Observable<Boolean>

    fun deleteDeviceScheduleRule(houseId: String, ruleId: String): Observable<Boolean>

    fun getDeviceLowCostTariffRule(houseId: String): Observable<RuleList>

    fun postDeviceScheduleLowTariffRule(houseId: String, scheduleLowTariffRuleInputModel: JsonObject): Observable<RuleResponse>

    fun putDeviceScheduleLowTariffRule(houseId: String, ruleId: String, scheduleLowTariffRuleInputModel: JsonObject): Observable<Boolean>

    fun deleteDeviceScheduleLowTariffRule(houseId: String, ruleId: String): Observable<Boolean>

    fun getDeviceScheduleStandByKillerRule(houseId: String): Observable<RuleList>

    fun postDeviceScheduleStandByKillerRule(houseId: String, scheduleStandByKillerInputModel: JsonObject): Observable<RuleResponse>

    fun putDeviceScheduleStandByKillerRule(houseId: String, ruleId: String, scheduleStandByKillerInputModel: JsonObject): Observable<Boolean>

    fun deleteDeviceScheduleStandByKillerRule(houseId: String, ruleId: String): Observable<Boolean>

    fun getDevicePowerLimitControlRule(houseId: String): Observable<RulePowerLimitControlList>

    fun postDevicePowerLimitControlRule(houseId: String, powerLimitRuleInputModel: JsonObject): Observable<RuleResponse>

    /**
     * Takes no rule id, because the house's power limit rule is removed by house alone.
     */
    fun deleteDevicePowerLimitControlRule(houseId: String): Observable<RuleResponse>

    /**
     * Sends only state, so the rule's other fields need not be sent again.
     */
    fun patchDeviceEnableScheduleRule(houseId: String, ruleId: String, state: JsonObject): Observable<Boolean>

    fun getScheduleRuleById(houseId: String, ruleId: String): Observable<RuleByIdResponse>

    /**
     * Takes no body; the house and rule ids alone name what is retried.
     */
    fun putRetryScheduleRule(houseId: String, ruleId: String): Observable<Boolean>
}

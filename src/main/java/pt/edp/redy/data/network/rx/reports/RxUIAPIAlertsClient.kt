/*
 * Every alert call goes to the alerts service with a type string from the companion constants,
 * which picks the alert kind. create posts a body and reads alertId out of the returned JSON,
 * while delete and update pass the Response through success(). Any non-2xx status ends the stream
 * with HttpException. The overrides give the base class its service, base URL and interceptor, and
 * configure() runs in init after mBaseUrl is set.
 */
package pt.edp.redy.data.network.rx.reports

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.com.calrozo.redydata.alerts.HouseAlertsContainer
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.network.rx.client.body
import pt.edp.redy.data.network.rx.client.success
import pt.edp.redy.data.network.rx.services.RxUIAPIAlertsService
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol

/**
 * Alert rules of a house. Creating an alert emits the new alert's id (or true where the use case
 * expects a Boolean); deleting and updating emit true on success.
 */
class RxUIAPIAlertsClient(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxUIAPIAlertsService>(cache, securitySpecs, accountManager) {

    private val mBaseUrl: String = baseUrl

    init {
        configure()
    }

    override fun getServiceClass() = RxUIAPIAlertsService::class.java

    override fun getBaseUrl() = mBaseUrl

    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf(RefreshTokenUIAPIInterceptor())

    /**
     * If the returned JSON has no alertId member, calling asString on the missing value ends the
     * stream with an error.
     */
    private fun create(houseId: String, type: String, body: JsonObject): Observable<String> =
            api.createAlert(houseId, type, body).body().map { it.get("alertId").asString }

    private fun delete(houseId: String, type: String, alertId: String): Observable<Boolean> =
            api.deleteAlert(houseId, type, alertId).success()

    fun getAlerts(houseId: String): Observable<HouseAlertsContainer> = api.getAlerts(houseId).body()

    /**
     * Returns the same container type as the list call, but asks the service for the single
     * alertId.
     */
    fun getAlerts(houseId: String, alertId: String): Observable<HouseAlertsContainer> = api.getAlert(houseId, alertId).body()

    fun configBudgetControl(houseId: String, body: JsonObject): Observable<String> = create(houseId, BUDGET, body)

    fun createConsumptionOutsideEconomicPeriod(houseId: String, body: JsonObject): Observable<String> =
            create(houseId, ECONOMIC_PERIOD, body)

    fun createDeviceAlert(houseId: String, body: JsonObject): Observable<String> = create(houseId, DISCONNECTION, body)

    fun createEquipmentLeftTooLongAlert(houseId: String, body: JsonObject): Observable<String> = create(houseId, LEFT_ON, body)

    /**
     * The new id is still read first, so a response lacking alertId fails here too; the id is then
     * replaced with true.
     */
    fun createNoConsumptionByFridge(houseId: String, body: JsonObject): Observable<Boolean> = create(houseId, FRIDGE, body).map { true }

    fun createNoProductionFailureAlert(houseId: String, body: JsonObject): Observable<String> = create(houseId, NO_PRODUCTION, body)

    fun createSignificantConsumptionIncreaseAlert(houseId: String, significantIncrease: JsonObject): Observable<Boolean> =
            create(houseId, INCREASE, significantIncrease).map { true }

    /**
     * The body is built here and holds only alertId; no body from the caller is sent.
     */
    fun createUnusualConsumptionAlert(houseId: String, alertId: String): Observable<String> =
            create(houseId, UNUSUAL, JsonObject().apply { addProperty("alertId", alertId) })

    /**
     * addProperty writes alertId into the caller's own JsonObject, replacing any alertId already
     * in it, so that object still carries the id after this call.
     */
    fun updateNoConsumptionByFridge(houseId: String, alertId: String, body: JsonObject): Observable<Boolean> =
            api.updateAlert(houseId, FRIDGE, body.apply { addProperty("alertId", alertId) }).success()

    /**
     * Same as the fridge update but with the significantConsumptionIncrease type: the caller's
     * body gains alertId.
     */
    fun updateSignificantConsumptionIncrease(houseId: String, alertId: String, body: JsonObject): Observable<Boolean> =
            api.updateAlert(houseId, INCREASE, body.apply { addProperty("alertId", alertId) }).success()

    fun deleteDevicePowerFailureAlert(houseId: String, alertId: String) = delete(houseId, DISCONNECTION, alertId)

    fun deleteNoProductionAlert(houseId: String, alertId: String) = delete(houseId, NO_PRODUCTION, alertId)

    fun deleteSignificantConsumptionIncreaseAlert(houseId: String, alertId: String) = delete(houseId, INCREASE, alertId)

    fun deleteUnusualConsumptionAlert(houseId: String, alertId: String) = delete(houseId, UNUSUAL, alertId)

    fun deleteConsumptionOutsideEconomicPeriodAlert(houseId: String, alertId: String) = delete(houseId, ECONOMIC_PERIOD, alertId)

    fun deleteEquipmentLeftTooLongAlert(houseId: String, alertId: String) = delete(houseId, LEFT_ON, alertId)

    fun deleteNoConsumptionByFridge(houseId: String, alertId: String) = delete(houseId, FRIDGE, alertId)

    /**
     * Type strings sent with each call. FRIDGE and INCREASE are the only ones used for create,
     * update and delete; BUDGET is used only for create, and the rest for create and delete.
     */
    private companion object {
        const val BUDGET = "budgetControl"
        const val ECONOMIC_PERIOD = "consumptionOutsideEconomicPeriod"
        const val DISCONNECTION = "deviceDisconnection"
        const val LEFT_ON = "equipmentLeftOnTooLong"
        const val FRIDGE = "noConsumptionByFridge"
        const val NO_PRODUCTION = "noProduction"
        const val INCREASE = "significantConsumptionIncrease"
        const val UNUSUAL = "unusualWeekHourConsumption"
    }
}

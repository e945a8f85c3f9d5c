/*
 * Reads and updates a house's equipment data through the equipment service: houses, devices,
 * modules, tariff and contracted power. Reads emit the decoded body via body(), and the two
 * updates emit true via success(); a non-2xx status ends either with HttpException. The overrides
 * give the base class its service, base URL and interceptor, and configure() runs in init after
 * mBaseUrl is set.
 */
package pt.edp.redy.data.network.rx.reports

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.Tariff as ContractedPower
import pt.com.calrozo.redydata.model.HouseList
import pt.com.calrozo.redydata.model.ModuleList
import pt.com.calrozo.redydata.model.DeviceInfo as Device
import pt.com.calrozo.redydata.models.aws.HouseTariff
import pt.com.calrozo.redydata.model.DeviceModule as ModuleModel
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.network.rx.client.body
import pt.edp.redy.data.network.rx.client.success
import pt.edp.redy.data.network.rx.services.RxUIAPIEquipmentService
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol

class RxUIAPIEquipmentClient(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxUIAPIEquipmentService>(cache, securitySpecs, accountManager), RxUIAPIDataEquipmentClientContract {

    private val mBaseUrl: String = baseUrl

    init {
        configure()
    }

    override fun getServiceClass() = RxUIAPIEquipmentService::class.java

    override fun getBaseUrl() = mBaseUrl

    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf(RefreshTokenUIAPIInterceptor())

    override fun getHouses(): Observable<HouseList> = api.getHouses().body()

    /**
     * The body decodes straight into a list of DeviceInfo, imported here as Device.
     */
    override fun getDevice(houseId: String): Observable<List<Device>> = api.getDevice(houseId).body()

    /**
     * The three module lists share one service call and differ only in where the filter goes: the
     * second argument here, the third in getFilteredModulesAnd, and neither in getModules.
     */
    override fun getFilteredModules(houseId: String, filter: String): Observable<ModuleList> = api.getModules(houseId, filter, null).body()

    /**
     * The JsonObject goes out as given; nothing here checks its members.
     */
    override fun updateModule(houseId: String, moduleId: String, updateModuleInputModel: JsonObject): Observable<Boolean> =
            api.updateModule(houseId, moduleId, updateModuleInputModel).success()

    override fun getModule(houseId: String, moduleId: String): Observable<ModuleModel> = api.getModule(houseId, moduleId).body()

    override fun getHouseTariff(houseId: String): Observable<HouseTariff> = api.getHouseTariff(houseId).body()

    override fun getModules(houseId: String): Observable<ModuleList> = api.getModules(houseId, null, null).body()

    override fun getFilteredModulesAnd(houseId: String, filter: String): Observable<ModuleList> = api.getModules(houseId, null, filter).body()

    override fun updateHouse(houseId: String, updateInputModel: JsonObject): Observable<Boolean> = api.updateHouse(houseId, updateInputModel).success()

    /**
     * ContractedPower is an import alias of the library's Tariff class.
     */
    override fun getContractedPower(houseId: String): Observable<ContractedPower> = api.getContractedPower(houseId).body()
}

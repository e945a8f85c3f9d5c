/*
 * Declares RxJava Observable calls for houses, devices, modules and tariffs; every call except
 * getHouses is scoped by a houseId string.
 */
package pt.com.calrozo.redydata.contract

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.model.Tariff as ContractedPower
import pt.com.calrozo.redydata.model.DeviceInfo as Device
import pt.com.calrozo.redydata.model.HouseList
import pt.com.calrozo.redydata.models.aws.HouseTariff
import pt.com.calrozo.redydata.model.ModuleList
import pt.com.calrozo.redydata.model.DeviceModule as ModuleModel

interface RxUIAPIDataEquipmentClientContract {

    fun getHouses(): Observable<HouseList>

    fun getDevice(houseId:String): Observable<List<Device>>

    fun getFilteredModules(houseId: String, filter: String): Observable<ModuleList>

    /**
     * The update body is a raw Gson JsonObject with no typed model, and the Observable emits a
     * Boolean result.
     */
    fun updateModule(houseId:String, moduleId:String, updateModuleInputModel: JsonObject ) : Observable<Boolean>

    fun getModule(houseId:String, moduleId: String) : Observable<ModuleModel>

    fun getHouseTariff(houseId:String) : Observable<HouseTariff>

    fun getModules(houseId:String) : Observable<ModuleList>

    fun getFilteredModulesAnd(houseId:String, filter:String) : Observable<ModuleList>

    /**
     * Like updateModule, the changes go as an untyped JsonObject and the result is a Boolean.
     */
    fun updateHouse(houseId: String, updateInputModel: JsonObject) : Observable<Boolean>

    /**
     * ContractedPower is an import alias of the Tariff model, a different type from the
     * HouseTariff that getHouseTariff returns.
     */
    fun getContractedPower(houseId:String) : Observable<ContractedPower>
}

/*
 * Exposes reads of the UI API's module categories, air-conditioner model lists, one model by brand
 * and model name, and module state variables as Observables. The constructor passes cache, pins
 * and account manager up to RxServiceGeneratorUIAPI, and init then calls its configure(). The
 * overrides supply that base with the service class, the base URL and the interceptor list. Each
 * read forwards to api and runs the result through body() to yield an Observable of the model.
 */
package pt.edp.redy.data.network.rx.reports

import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.com.calrozo.redydata.contract.RxUIAPIDataInterfaceClientContract
import pt.com.calrozo.redydata.model.AcDeviceList
import pt.com.calrozo.redydata.models.aws.AcModel
import pt.com.calrozo.redydata.model.ModuleCategories as ModuleCategoriesList
import pt.com.calrozo.redydata.model.ModuleVariablesResponse as ModuleStateVariablesList
import pt.com.calrozo.redydata.network.RxUIAPIDataInterfaceService
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.network.rx.client.body
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol

class RxUIAPIInterfaceDataClient(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxUIAPIDataInterfaceService>(cache, securitySpecs, accountManager), RxUIAPIDataInterfaceClientContract {

    /**
     * Kotlin runs initializers in declaration order, so this holds baseUrl before init calls
     * configure().
     */
    private val mBaseUrl: String = baseUrl

    init {
        configure()
    }

    override fun getServiceClass() = RxUIAPIDataInterfaceService::class.java

    override fun getBaseUrl() = mBaseUrl

    /**
     * Each call builds a fresh list holding a new RefreshTokenUIAPIInterceptor.
     */
    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf(RefreshTokenUIAPIInterceptor())

    override fun getCategories(): Observable<ModuleCategoriesList> = api.getCategories().body()

    override fun getAcModels(): Observable<AcDeviceList> = api.getAcModels().body()

    override fun getAcModelByBrand(acBrand: String, acModel: String): Observable<AcModel> = api.getAcModelByBrand(acBrand, acModel).body()

    override fun getModuleStateVariables(): Observable<ModuleStateVariablesList> = api.getModuleStateVariables().body()
}

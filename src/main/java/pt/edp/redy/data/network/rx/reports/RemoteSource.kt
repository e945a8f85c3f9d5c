/*
 * Two calls on the tips service: getTips unwraps the body through body(), and putTipChangeStatus
 * turns the response into true or an HttpException. The overrides give the base class its service
 * type, base URL and interceptor, and configure() runs in init after mBaseUrl is set.
 */
package pt.edp.redy.data.network.rx.reports

import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.network.rx.base.RxUIAPITipsContract
import pt.edp.redy.data.network.rx.base.RxUIAPITipsService
import pt.edp.redy.data.network.rx.client.body
import pt.edp.redy.data.network.rx.model.ElectricityContractRequest
import pt.edp.redy.data.network.rx.model.RedyTipDTO
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import retrofit2.HttpException

/** Tariff tips of a house and the request to optimise its tariff. */
class RemoteSource(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxUIAPITipsService>(cache, securitySpecs, accountManager), RxUIAPITipsContract {

    private val mBaseUrl: String = baseUrl

    init {
        configure()
    }

    override fun getServiceClass() = RxUIAPITipsService::class.java

    override fun getBaseUrl() = mBaseUrl

    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf(RefreshTokenUIAPIInterceptor())

    /**
     * A successful response without a body still ends the stream with an error, because body()
     * asserts that the body is non-null.
     */
    override fun getTips(houseId: String): Observable<RedyTipDTO> = api.getTips(houseId).body()

    /**
     * Same outcome as success(): true on a 2xx status, HttpException otherwise. The request may be
     * null and is passed on unchanged.
     */
    override fun putTipChangeStatus(houseId: String, request: ElectricityContractRequest?): Observable<Boolean> =
            api.putTipChangeStatus(houseId, request)!!.map { if (!it!!.isSuccessful) throw HttpException(it); true }
}

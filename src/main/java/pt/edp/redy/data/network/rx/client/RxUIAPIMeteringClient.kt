/*
 * Fetches a house's energy, cost, power and invoice-prediction charts for callers of
 * MeteringClient. Each method calls the matching service method and passes the Response through
 * body(), which ends the stream with HttpException on a non-2xx status; gson then reads the body
 * into the chart model. The three overrides give the base class its service type, base URL and
 * RefreshTokenUIAPIInterceptor. Every model type here is an import alias, and RxMeteringClient
 * reads the same six endpoints into the same classes under other method names.
 */
package pt.edp.redy.data.network.rx.client

import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.com.calrozo.redydata.api.MeteringClient
import pt.com.calrozo.redydata.model.cost.PerKwhCostReport as CostPerKWhChart
import pt.com.calrozo.redydata.model.consumption.EnergyBalance as EnergyTotals
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.com.calrozo.redydata.model.power.PowerChart as PowerPeekChart
import pt.com.calrozo.redydata.model.power.ChartLegend as PowerPeekRequestModel
import pt.com.calrozo.redydata.invoice.InvoiceTotals as PredictionTotals
import pt.com.calrozo.redydata.invoice.prediction.PredictionChart as PredictionChartList
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.network.rx.services.RxUIAPIMeteringService
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol

class RxUIAPIMeteringClient(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxUIAPIMeteringService>(cache, securitySpecs, accountManager), MeteringClient {

    /**
     * Declared above init, so it is already set when configure() is called, because Kotlin runs
     * property initializers and init blocks in the order written.
     */
    private val mBaseUrl: String = baseUrl

    init {
        configure()
    }

    override fun getServiceClass() = RxUIAPIMeteringService::class.java

    override fun getBaseUrl() = mBaseUrl

    /**
     * A new list holding one interceptor is built on each call.
     */
    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf(RefreshTokenUIAPIInterceptor())

    override fun getEnergyTotals(houseId: String): Observable<EnergyTotals> =
            api.getEnergyTotals(houseId).body().map { gson.fromJson(it, EnergyTotals::class.java) }

    /**
     * resolution and start go to the service exactly as given; nothing here parses or checks them.
     */
    override fun getCostPerKWh(houseId: String, resolution: String, start: String): Observable<CostPerKWhChart> =
            api.getCostPerKWh(houseId, resolution, start).body().map { gson.fromJson(it, CostPerKWhChart::class.java) }

    override fun getEnergyPowerChart(requestModel: EnergyPowerChartRequestModel): Observable<EnergyPowerChart> =
            api.getEnergyPowerChart(requestModel).body().map { gson.fromJson(it, EnergyPowerChart::class.java) }

    override fun getPowerPeakChart(requestModel: PowerPeekRequestModel): Observable<PowerPeekChart> =
            api.getPowerPeakChart(requestModel).body().map { gson.fromJson(it, PowerPeekChart::class.java) }

    override fun getPrediction(houseId: String): Observable<PredictionChartList> =
            api.getPrediction(houseId).body().map { gson.fromJson(it, PredictionChartList::class.java) }

    override fun getPredictionTotals(houseId: String): Observable<PredictionTotals> =
            api.getPredictionTotals(houseId).body().map { gson.fromJson(it, PredictionTotals::class.java) }
}

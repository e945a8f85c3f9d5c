/*
 * Six metering reads. Each one is a service call whose Response goes through body(), which fails
 * with HttpException on a non-2xx status, and gson then reads the result into the library's chart
 * or invoice class. The overrides give the base class its service type, base URL and interceptor,
 * and configure() runs in init once mBaseUrl holds the URL. Unlike RxUIAPIMeteringClient, this
 * class implements no interface, so callers use it directly.
 */
package pt.edp.redy.data.network.rx.reports

import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.com.calrozo.redydata.invoice.InvoiceTotals
import pt.com.calrozo.redydata.invoice.prediction.PredictionChart
import pt.com.calrozo.redydata.model.consumption.EnergyBalance
import pt.com.calrozo.redydata.model.cost.PerKwhCostReport
import pt.com.calrozo.redydata.model.power.ChartLegend
import pt.com.calrozo.redydata.model.power.PowerChart
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.network.rx.client.body
import pt.edp.redy.data.network.rx.services.RxUIAPIMeteringService
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol

/**
 * Metering client of the metering use cases (domain.metering); same service as RxUIAPIMeteringClient,
 * read into the chart and invoice models those use cases emit.
 */
class RxMeteringClient(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxUIAPIMeteringService>(cache, securitySpecs, accountManager) {

    /**
     * Keep this above init: property initializers and init blocks run in the order written, so the
     * URL is set before configure() is called.
     */
    private val mBaseUrl: String = baseUrl

    init {
        configure()
    }

    override fun getServiceClass() = RxUIAPIMeteringService::class.java

    override fun getBaseUrl() = mBaseUrl

    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf(RefreshTokenUIAPIInterceptor())

    fun getEnergyTotals(houseId: String): Observable<EnergyBalance> =
            api.getEnergyTotals(houseId).body().map { gson.fromJson(it, EnergyBalance::class.java) }

    /**
     * Named getCostPerKwh here but calls getCostPerKWh on the service; resolution and start pass
     * through unchecked.
     */
    fun getCostPerKwh(houseId: String, resolution: String, start: String): Observable<PerKwhCostReport> =
            api.getCostPerKWh(houseId, resolution, start).body().map { gson.fromJson(it, PerKwhCostReport::class.java) }

    fun getEnergyPowerChart(requestModel: EnergyPowerChartRequestModel): Observable<EnergyPowerChart> =
            api.getEnergyPowerChart(requestModel).body().map { gson.fromJson(it, EnergyPowerChart::class.java) }

    /**
     * The ChartLegend argument is sent as the request model of the service's getPowerPeakChart
     * call.
     */
    fun getPowerPeek(request: ChartLegend): Observable<PowerChart> =
            api.getPowerPeakChart(request).body().map { gson.fromJson(it, PowerChart::class.java) }

    /**
     * Calls the service's getPrediction and reads the result as a single PredictionChart.
     */
    fun getPredictionChart(houseId: String): Observable<PredictionChart> =
            api.getPrediction(houseId).body().map { gson.fromJson(it, PredictionChart::class.java) }

    fun getPredictionTotals(houseId: String): Observable<InvoiceTotals> =
            api.getPredictionTotals(houseId).body().map { gson.fromJson(it, InvoiceTotals::class.java) }
}

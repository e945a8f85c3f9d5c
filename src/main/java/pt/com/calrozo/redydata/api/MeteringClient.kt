/*
 * Declares metering queries keyed by a house id or a request model, each returned as an RxJava
 * Observable that callers subscribe to for the result. The return and parameter types are aliases
 * set by the imports above, so, for example, CostPerKWhChart here is PerKwhCostReport.
 */
package pt.com.calrozo.redydata.api

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.cost.PerKwhCostReport as CostPerKWhChart
import pt.com.calrozo.redydata.model.consumption.EnergyBalance as EnergyTotals
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.com.calrozo.redydata.model.power.PowerChart as PowerPeekChart
import pt.com.calrozo.redydata.model.power.ChartLegend as PowerPeekRequestModel
import pt.com.calrozo.redydata.invoice.InvoiceTotals as PredictionTotals
import pt.com.calrozo.redydata.invoice.prediction.PredictionChart as PredictionChartList

interface MeteringClient {
    fun getEnergyTotals(houseId: String): Observable<EnergyTotals>

    /**
     * The interface fixes no format for resolution or start, so callers and implementations must
     * agree on the string form of each.
     */
    fun getCostPerKWh(
        houseId: String,
        resolution: String,
        start: String
    ): Observable<CostPerKWhChart>

    fun getEnergyPowerChart(requestModel: EnergyPowerChartRequestModel): Observable<EnergyPowerChart>

    /**
     * PowerPeekRequestModel is an alias for ChartLegend, so the request for this chart is built
     * from that legend type.
     */
    fun getPowerPeakChart(requestModel: PowerPeekRequestModel): Observable<PowerPeekChart>

    fun getPrediction(houseId: String): Observable<PredictionChartList>

    fun getPredictionTotals(houseId: String): Observable<PredictionTotals>
}

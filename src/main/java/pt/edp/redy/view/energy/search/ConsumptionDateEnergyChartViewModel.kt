package pt.edp.redy.view.energy.search

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.edp.redy.EdpRedyApplication

/**
 * Consumption of a searched date range. The chart type follows the integration period: "H" by
 * hour, "Q" a quarter-hour day (requested by hour), "D" by day, "M" by month, "Y" by year (requested
 * by month).
 */
class ConsumptionDateEnergyChartViewModel : BaseSearchChartViewModel() {

    private var listener: ConsumptionDateEnergyChartListener? = null
    private var sourceId: String? = null
    private var chartType = "H"

    fun attach(activity: ConsumptionDateEnergyChartActivity) = setActivity(activity)

    fun setListener(listener: ConsumptionDateEnergyChartListener) {
        this.listener = listener
    }

    fun setSourceId(id: String?) {
        sourceId = id
    }

    fun getChartType() = chartType

    fun dispose() = getDisposables().clear()

    fun requestChartData(startDate: String, endDate: String, intervalSeconds: Int, landscape: Boolean) {
        chartType = when (intervalSeconds) {
            12 -> "Y"
            1 -> "M"
            86400 -> "D"
            900 -> "Q"
            else -> "H"
        }
        val request = EnergyPowerChartRequestModel().apply {
            houseId = EdpRedyApplication.getStorageManagerInstance().houseId
            moduleId = sourceId
            periodName = "ActiveEnergyConsumed"
            start = startDate
            end = endDate
            resolution = when (chartType) {
                "Q" -> "H"
                "Y" -> "M"
                else -> chartType
            }
        }
        execute(useCase, request, Consumer<EnergyPowerChart> {
            if (it.totals == null) listener?.noData() else listener?.loadChart(it)
        })
    }
}

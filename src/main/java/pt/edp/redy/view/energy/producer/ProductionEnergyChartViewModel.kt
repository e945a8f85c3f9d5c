/*
 * Builds one produced-energy request per call from a date range and sends the answer to the
 * navigator: a chart when totals are present, noChart otherwise. Every public load method ends in
 * the same private load.
 */
package pt.edp.redy.view.energy.producer

import io.reactivex.functions.Consumer
import java.util.Calendar
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase
import pt.edp.redy.utils.DateRange
import pt.edp.redy.utils.FormatUtils
import pt.edp.redy.view.base.BaseViewModel

/**
 * Loads the produced energy of one period; the period's length picks the resolution (a day by
 * hour, a month by day, a year by month).
 */
class ProductionEnergyChartViewModel : BaseViewModel<ProductionEnergyChartNavigator>() {

    /**
     * Must be set through setGetEnergyPowerChartUseCase before any load, or the lateinit read
     * throws.
     */
    private lateinit var useCase: GetEnergyPowerChartUseCase

    fun setGetEnergyPowerChartUseCase(useCase: GetEnergyPowerChartUseCase) {
        this.useCase = useCase
    }

    /** The house's production meter, whose readings the date search asks for. */
    fun getSourceId(): String? = EdpRedyApplication.getPushService().getProductionModule()?.moduleId

    fun loadChartData(query: DateRange, tabIndex: Int) = load(query)

    fun loadFirstSeries(query: DateRange) = load(query)

    fun loadSecondSeries(query: DateRange) = load(query)

    fun loadThirdSeries(query: DateRange) = load(query)

    fun loadFourthSeries(query: DateRange) = load(query)

    /**
     * The end is start plus one unit of the range's Calendar field, computed in the default time
     * zone and then formatted as UTC. For example, a month range starting on the 1st ends on the
     * next month's 1st and is asked by day. Any field other than year or month, a week included,
     * is asked by hour.
     */
    private fun load(query: DateRange) {
        val format = FormatUtils.isoUtcFormat()
        val request = EnergyPowerChartRequestModel().apply {
            houseId = EdpRedyApplication.getSettingsRepository().houseId
            periodName = "ActiveEnergyProduced"
            start = format.format(query.start)
            end = format.format(Calendar.getInstance().apply {
                time = query.start
                add(query.length, 1)
            }.time)
            resolution = when (query.length) {
                Calendar.YEAR -> "M"
                Calendar.MONTH -> "D"
                else -> "H"
            }
        }
        // A reply without totals counts as no chart.
        execute(useCase, request, Consumer<EnergyChartResponse> {
            if (it.totals == null) requireNavigator().noChart() else requireNavigator().loadLineData(it)
        })
    }
}

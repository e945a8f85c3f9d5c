/*
 * Fetches three energy series for one period in a fixed chain and hands them together to the chart
 * loader. When per-hour is on, a cost-per-kWh line for the same start and resolution follows. The
 * last full triple is kept in charts, so handleScheduleError can send it to the loader again
 * without a new request. The energy use case lives in the base class and is set through
 * setGetEnergyPowerChartUseCase; chartLoader is optional and skipped when unset.
 */
package pt.edp.redy.view.energy.selfconsumption

import io.reactivex.functions.Consumer
import java.util.Calendar
import pt.com.calrozo.redydata.model.cost.PerKwhCostReport
import pt.com.calrozo.redydata.model.cost.TariffRate
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.filter.RedyTip
import pt.edp.redy.domain.metering.GetCostPerKwhChartUseCase
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase
import pt.edp.redy.utils.DateRange
import pt.edp.redy.utils.FormatUtils
import pt.edp.redy.view.energy.base.BaseEnergyViewModel
import pt.edp.redy.view.energy.base.EnergyChartNavigator

/**
 * Loads injection, grid consumption and self-consumption of one period, one after another, and
 * hands the three to the chart loader together; with per-hour on, the cost-per-kWh line follows.
 */
class SelfConsumptionViewModel : BaseEnergyViewModel() {

    private var view: EnergyChartNavigator? = null
    private var chartLoader: SelfConsumptionListener? = null
    /**
     * Must be set before a load while per-hour is on; it is read only in that branch.
     */
    private lateinit var costPerKwhChartUseCase: GetCostPerKwhChartUseCase
    private var perHourEnabled = false
    /**
     * Injected, consumed and self-consumed, in that order. It stays null until the first chain
     * completes, so handleScheduleError does nothing before then.
     */
    private var charts: Array<EnergyChartResponse>? = null

    fun attach(activity: SelfConsumptionEnergyChartActivity) = observeLifecycle(activity)

    fun setView(view: EnergyChartNavigator) {
        this.view = view
    }

    fun setChartLoader(loader: SelfConsumptionListener) {
        chartLoader = loader
    }

    fun setGetEnergyPowerChartUseCase(useCase: GetEnergyPowerChartUseCase) = setUseCaseGetEnergyPowerChart(useCase)

    fun setGetCostPerKwhChartUseCase(useCase: GetCostPerKwhChartUseCase) {
        costPerKwhChartUseCase = useCase
    }

    fun setPerHourEnabled(enabled: Boolean) {
        perHourEnabled = enabled
    }

    /**
     * Only tariff tips are accepted by this screen.
     */
    override fun isTheCorrectTip(tip: RedyTip) = tip.isTariffTip()

    fun loadDailyChart(query: DateRange) = load(query)

    fun loadMonthlyChart(query: DateRange) = load(query)

    fun loadYearlyChart(query: DateRange) = load(query)

    fun loadWeeklyChart(query: DateRange) = load(query)

    /** The unit changed: the last charts are shown again in it. */
    fun handleScheduleError() {
        charts?.let { chartLoader?.loadChart(it[0], it[1], it[2]) }
    }

    /**
     * The period end is start plus one unit of the range's Calendar field. A year gives monthly
     * points, a month daily points, and any other field, a week included, hourly points. For
     * example, a day starting at midnight ends at the next midnight with "H".
     */
    private fun load(query: DateRange) {
        val format = FormatUtils.isoUtcFormat()
        val resolution = when (query.length) {
            Calendar.YEAR -> "M"
            Calendar.MONTH -> "D"
            else -> "H"
        }
        val request = EnergyPowerChartRequestModel().apply {
            houseId = EdpRedyApplication.getSettingsRepository().houseId
            start = format.format(query.start)
            end = format.format(Calendar.getInstance().apply {
                time = query.start
                add(query.length, 1)
            }.time)
            this.resolution = resolution
        }
        // Each request is sent from the previous answer's callback, so the shared request object's
        // periodName changes only after the earlier request has been answered. The loader gets all
        // three series only when the last one arrives.
        loadVariable(request, "ActiveEnergyInjected") { injected ->
            loadVariable(request, "ActiveEnergyConsumed") { consumed ->
                loadVariable(request, "ActiveEnergySelfconsumed") { selfConsumed ->
                    charts = arrayOf(injected, consumed, selfConsumed)
                    chartLoader?.loadChart(injected, consumed, selfConsumed)
                    // The cost line reuses the house, resolution and formatted start of the energy
                    // request, and reaches the loader separately, after the three charts.
                    if (perHourEnabled) {
                        val rate = TariffRate(null).apply {
                            houseId = request.houseId
                            this.resolution = resolution
                            date = request.start
                        }
                        execute(costPerKwhChartUseCase, rate, Consumer<PerKwhCostReport> { chartLoader?.loadLineData(it) })
                    }
                }
            }
        }
    }

    /**
     * Sets the variable on the shared request, then runs the base class's energy use case and
     * passes the answer to next.
     */
    private fun loadVariable(request: EnergyPowerChartRequestModel, variable: String, next: (EnergyChartResponse) -> Unit) {
        request.periodName = variable
        execute(getUseCaseGetEnergyPowerChart(), request, Consumer<EnergyChartResponse> { next(it) })
    }
}

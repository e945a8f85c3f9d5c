/*
 * Every load method of this consumption chart view model ends in load. load records the query,
 * builds a request covering one query length from its start and picks the resolution from that
 * length. A chart with totals goes to the view alone, or, when cost is wanted, together with a
 * per-kWh cost report fetched afterwards. The view and the cost use case must be set before
 * loading. The last query is kept so togglePerHourData can fetch the cost line for it.
 */
package pt.edp.redy.view.energy.consumption

import io.reactivex.functions.Consumer
import java.util.Calendar
import pt.com.calrozo.redydata.model.cost.PerKwhCostReport
import pt.com.calrozo.redydata.model.cost.TariffRate
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.filter.RedyTip
import pt.edp.redy.domain.metering.GetCostPerKwhChartUseCase
import pt.edp.redy.utils.DateRange
import pt.edp.redy.utils.FormatUtils
import pt.edp.redy.view.energy.base.BaseEnergyViewModel

/**
 * Loads the consumption chart of one period; the period's length picks the resolution (a day by
 * hour, a month by day, a year by month). With tariffs shown, the cost-per-kWh line comes too.
 */
class EnergyConsumptionViewModel : BaseEnergyViewModel() {

    /**
     * Nullable, and every call goes through ?., so results that arrive while no view is set are
     * dropped.
     */
    private var view: ConsumptionEnergyChartNavigator? = null
    /**
     * lateinit: a cost request made before setCostPerKwhChartUseCase throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var costPerKwhChartUseCase: GetCostPerKwhChartUseCase
    /**
     * Only reloadChartData reads this flag; the other load methods pass their own.
     */
    private var showTariffs = false
    private var lastQuery: DateRange? = null

    fun attachActivity(activity: ConsumptionEnergyChartActivity) = observeLifecycle(activity)

    fun setView(view: ConsumptionEnergyChartNavigator) {
        this.view = view
    }

    fun setCostPerKwhChartUseCase(useCase: GetCostPerKwhChartUseCase) {
        costPerKwhChartUseCase = useCase
    }

    fun setShowTariffs(show: Boolean) {
        showTariffs = show
    }

    fun isCampaignDisabled() = false

    override fun isTheCorrectTip(tip: RedyTip) = tip.isTariffTip()

    fun loadMonthlyChart(query: DateRange, withTariffs: Boolean) = load(query, withTariffs)

    fun loadYearlyChart(query: DateRange, withTariffs: Boolean) = load(query, withTariffs)

    /**
     * Weekly and daily charts never carry the cost line.
     */
    fun loadWeeklyChart(query: DateRange) = load(query, false)

    fun loadDailyChart(query: DateRange) = load(query, false)

    fun reloadChartData(query: DateRange, tabIndex: Int) = load(query, showTariffs)

    /** The per-hour legend was switched on: the cost line of the last period is loaded. */
    fun togglePerHourData() {
        // Does nothing until a chart has been requested at least once.
        val query = lastQuery ?: return
        execute(costPerKwhChartUseCase, costRequest(query), Consumer<PerKwhCostReport> { view?.loadCostLine(it) })
    }

    private fun load(query: DateRange, withCost: Boolean) {
        // Stored before the request, so togglePerHourData uses this query even if the chart
        // request fails.
        lastQuery = query
        val request = EnergyPowerChartRequestModel().apply {
            houseId = EdpRedyApplication.getSettingsRepository().houseId
            start = FormatUtils.isoUtcFormat().format(query.start)
            // The end is the start plus one unit of the query's calendar field. For example, a
            // start of 1 March with length Calendar.MONTH gives an end of 1 April and resolution
            // D.
            end = FormatUtils.isoUtcFormat().format(Calendar.getInstance().apply {
                time = query.start
                add(query.length, 1)
            }.time)
            resolution = resolutionOf(query)
            periodName = "ActiveEnergyConsumed"
        }
        execute(getUseCaseGetEnergyPowerChart(), request, Consumer<EnergyChartResponse> { chart ->
            when {
                // Missing totals lead to the empty-chart state, whatever withCost is.
                chart.totals == null -> view?.noChart()
                // The cost request starts only after the chart has arrived, so the two requests
                // run one after the other and the view gets both in a single call.
                withCost -> execute(costPerKwhChartUseCase, costRequest(query),
                        Consumer<PerKwhCostReport> { view?.loadCombinedData(it, chart) })
                else -> view?.loadLineData(chart)
            }
        })
    }

    private fun costRequest(query: DateRange) = TariffRate(null).apply {
        houseId = EdpRedyApplication.getSettingsRepository().houseId
        resolution = resolutionOf(query)
        date = FormatUtils.isoUtcFormat().format(query.start)
    }

    /**
     * Any calendar field other than YEAR or MONTH gets hourly resolution.
     */
    private fun resolutionOf(query: DateRange) = when (query.length) {
        Calendar.YEAR -> "M"
        Calendar.MONTH -> "D"
        else -> "H"
    }
}

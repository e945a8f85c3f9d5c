package pt.edp.redy.view.energy.search

import androidx.lifecycle.LifecycleOwner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pt.com.calrozo.redydata.alerts2.EnergyChartUtils
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.base.Navigator

/**
 * Base of the date-search chart view models: the chart use case, the yyyy-MM-dd dates the chooser
 * sends, and the padding of a chart to every slot of the searched range.
 */
abstract class BaseSearchChartViewModel : BaseViewModel<Navigator>() {

    lateinit var useCase: GetEnergyPowerChartUseCase
    private val utils = EnergyChartUtils()

    fun setActivity(activity: LifecycleOwner) = observeLifecycle(activity)

    protected fun parseDate(date: String?): Date? = utils.parseDate(date)

    protected fun Date.formatDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)

    /** Fills the missing hours, days or months (count slots from start) with empty records. */
    protected fun buildChart(resolution: String?, chart: EnergyPowerChart, start: String?, count: Int = 0): EnergyPowerChart =
            when (resolution) {
                "H" -> utils.fillHours(chart, start)
                "D" -> utils.fillDays(chart, start, count)
                else -> utils.fillMonths(chart, start, count)
            }
}

/*
 * Each public load method names a resolution and a display pattern, then passes the query to load.
 * load builds the ChartLegend request and hands the result to the navigator. A null or empty
 * sample list means no data; otherwise the chart goes out with the pattern. All four date-format
 * getters return the same server pattern.
 */
package pt.edp.redy.view.energy.power

import io.reactivex.functions.Consumer
import java.util.Calendar
import pt.com.calrozo.redydata.model.power.ChartLegend
import pt.com.calrozo.redydata.model.power.PowerChart
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.filter.RedyTip
import pt.edp.redy.utils.DateRange
import pt.edp.redy.utils.FormatUtils
import pt.edp.redy.view.energy.base.BaseEnergyViewModel

/**
 * Loads the power samples of one period. The request carries the house as title, then start, end
 * and resolution; each sample's date is read with the period's date format and shown with the
 * pattern passed to onDataInfo.
 */
class PeakPowerViewModel : BaseEnergyViewModel() {

    fun getDayDateFormat() = SERVER_FORMAT

    fun getMonthDateFormat() = SERVER_FORMAT

    fun getYearDateFormat() = SERVER_FORMAT

    fun getLast24HoursDateFormat() = SERVER_FORMAT

    override fun isTheCorrectTip(tip: RedyTip) = tip.isContractedPowerTip()

    /**
     * Day and last-24-hours charts send the same hourly request and differ only in the query
     * range.
     */
    fun loadDayChart(query: DateRange) = load(query, "H", "HH'h'")

    fun loadMonthChart(query: DateRange) = load(query, "D", "dd MMM")

    fun loadYearChart(query: DateRange) = load(query, "M", "MMM")

    fun loadLast24HoursChart(query: DateRange) = load(query, "H", "HH'h'")

    private fun load(query: DateRange, resolution: String, outputPattern: String) {
        val format = FormatUtils.isoUtcFormat()
        val request = ChartLegend().apply {
            title = EdpRedyApplication.getSettingsRepository().houseId
            first = format.format(query.start)
            // The end is one query length past the start; for example, a start of 1 March with
            // Calendar.MONTH ends on 1 April.
            second = format.format(Calendar.getInstance().apply {
                time = query.start
                add(query.length, 1)
            }.time)
            third = resolution
        }
        execute(getUseCaseGetPowerPeek(), request, Consumer<PowerChart> {
            // isNullOrEmpty treats a missing sample list the same as an empty one.
            if (it.powerChart.isNullOrEmpty()) requireNavigator().onDataUnavailable()
            else requireNavigator().onDataInfo(it, outputPattern)
        })
    }

    companion object {
        /**
         * Pattern used to read the sample dates, shared by every period.
         */
        private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}

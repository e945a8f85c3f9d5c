package pt.com.calrozo.redydata.alerts2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import pt.com.calrozo.redydata.constants.AppConstants
import pt.com.calrozo.redydata.model.energy.TariffAmounts
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse
import pt.com.calrozo.redydata.model.energy.EnergyRecord

/**
 * Date arithmetic for the chart searches, and padding of a chart's records so that every hour,
 * day or month of the searched range has one (missing ones are added with zero values). A record
 * belongs to a slot when its date starts with the slot's key: "yyyy-MM-dd HH" for hours,
 * "yyyy-MM-dd" for days, "yyyy-MM" for months, "yyyy" for years.
 */
class EnergyChartUtils {

    /** Parses "yyyy-MM-dd" (longer text is ignored); null when it can't be read. */
    fun parseDate(date: String?): Date? {
        if (date == null) return null
        return try {
            SimpleDateFormat(DAY, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /** Whole days from start to end (negative when end is before start). */
    fun daysBetween(start: Date, end: Date): Int {
        val from = calendar(start)
        val to = calendar(end)
        var days = 0
        while (from.before(to)) { from.add(Calendar.DAY_OF_MONTH, 1); days++ }
        while (from.after(to)) { from.add(Calendar.DAY_OF_MONTH, -1); days-- }
        return days
    }

    fun countDays(start: Date, end: Date): Int = daysBetween(start, end)

    /** Calendar months from start's month to end's month. */
    fun monthsBetween(start: Date, end: Date): Int {
        val from = calendar(start)
        val to = calendar(end)
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * AppConstants.MONTHS_PER_YEAR + to.get(Calendar.MONTH) - from.get(Calendar.MONTH)
    }

    fun countMonths(start: Date, end: Date): Int = monthsBetween(start, end)

    fun fillHours(chart: EnergyChartResponse, start: String?): EnergyChartResponse =
            fill(chart, start, 24, Calendar.HOUR_OF_DAY, HOUR)

    fun fillDays(chart: EnergyChartResponse, start: String?, days: Int): EnergyChartResponse =
            fill(chart, start, days, Calendar.DAY_OF_MONTH, DAY)

    fun fillMonths(chart: EnergyChartResponse, start: String?, months: Int): EnergyChartResponse =
            fill(chart, start, months, Calendar.MONTH, MONTH)

    /** Keeps the records of the months from start's month to end's month. */
    fun trimToRange(chart: EnergyChartResponse, start: Date, end: Date): EnergyChartResponse {
        val first = SimpleDateFormat(MONTH, Locale.US).format(start)
        val last = SimpleDateFormat(MONTH, Locale.US).format(end)
        chart.energyChart = chart.energyChart?.filter {
            val month = it.date?.take(MONTH.length) ?: ""
            month >= first && month <= last
        }
        return chart
    }

    /** The monthly records of the range summed into one record a year. */
    fun mergeChart(chart: EnergyChartResponse, start: Date, end: Date): EnergyChartResponse {
        val records = trimToRange(chart, start, end).energyChart ?: return chart
        chart.energyChart = records.groupBy { it.date?.take(YEAR.length) ?: "" }.map { (year, inYear) ->
            EnergyRecord().apply {
                date = year
                value = sum(inYear.map { it.value })
                cost = sum(inYear.map { it.cost })
            }
        }
        return chart
    }

    private fun fill(chart: EnergyChartResponse, start: String?, slots: Int, field: Int, pattern: String): EnergyChartResponse {
        val from = parseDate(start) ?: return chart
        val records = chart.energyChart ?: emptyList()
        val format = SimpleDateFormat(pattern, Locale.US)
        val cal = calendar(from)
        val filled = ArrayList<EnergyRecord>()
        for (i in 0 until slots) {
            val key = format.format(cal.time)
            filled.add(records.firstOrNull { it.date?.startsWith(key) == true } ?: EnergyRecord().apply {
                date = if (pattern == HOUR) "$key:00:00" else key
                value = zero()
                cost = zero()
            })
            cal.add(field, 1)
        }
        chart.energyChart = filled
        return chart
    }

    private fun sum(vectors: List<TariffAmounts?>) = TariffAmounts().apply {
        normal = vectors.sumOf { it?.getNormal() ?: 0.0 }
        economic = vectors.sumOf { it?.getEconomic() ?: 0.0 }
        superEconomic = vectors.sumOf { it?.getSuperEconomic() ?: 0.0 }
        noTariff = vectors.sumOf { it?.getNoTariff() ?: 0.0 }
    }

    private fun zero() = sum(emptyList())

    private fun calendar(date: Date) = Calendar.getInstance().apply { time = date }

    private companion object {
        const val HOUR = "yyyy-MM-dd HH"
        const val DAY = "yyyy-MM-dd"
        const val MONTH = "yyyy-MM"
        const val YEAR = "yyyy"
    }
}

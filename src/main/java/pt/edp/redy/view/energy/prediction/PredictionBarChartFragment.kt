/*
 * Turns a prediction report into bar chart data. Each entry's date becomes an x-axis label, and
 * each entry becomes one stacked bar of real and predicted cost. buildPredictionData creates the
 * shared data field and must run before buildBarData, which writes value offsets and the y maximum
 * into it.
 */
package pt.edp.redy.view.energy.prediction

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import pt.com.calrozo.redydata.invoice.prediction.PredictionEntry
import pt.com.calrozo.redydata.invoice.prediction.PredictionChart as PredictionChartList
import pt.edp.redy.domain.chart.ChartData as PredictionData
import pt.edp.redy.fragment.BarChartFragment
import pt.edp.redy.utils.FormatUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class PredictionBarChartFragment : BarChartFragment() {

    private val labels = arrayOf("Real", "Predicted")

    private lateinit var data: PredictionData

    fun buildPredictionData(result: PredictionChartList): PredictionData {

        data = PredictionData()

        val predictions = result.predictionChart
        val calendar = Calendar.getInstance()
        val sdf = FormatUtils.monthShortFormat()
        sdf.format(calendar.time)
        val format = SimpleDateFormat("yyyy-MM-dd")
        val newFormat = SimpleDateFormat("dd MMM")

        val xLabels: ArrayList<String> = ArrayList()
        for (entry in predictions) {
            // Each date must match yyyy-MM-dd or parse throws; the label shows the day and the
            // short month name in the default locale.
            val readingDate = format.parse(entry.date)
            xLabels.add(newFormat.format(readingDate).toString())
        }

        data.labels = xLabels
        data.setLegendLabels(labels)
        data.setLabel("\u20AC")
        data.setBarData(buildBarData(predictions))
        return data
    }

    private fun buildBarData(predictions: List<PredictionEntry>): BarData {
        val sets: ArrayList<BarEntry> = ArrayList<BarEntry>()
        var totalCost = 0f
        val size = predictions.size
        var position = 0
        data.valueOffset = 0f
        predictions.forEach { item ->

            val realCost = item.cost.realCost ?: 0.0
            val predictionCost = item.cost.predictionCost ?: 0.0
            val entries = floatArrayOf(realCost.toFloat(), predictionCost.toFloat())
            // The offset is reset to zero above and then receives each real cost in turn.
            data.addValueOffset(realCost.toFloat())
            val entry = BarEntry(position.toFloat(), entries)//Real, prediction
            // Every entry carries the total entry count as its data.
            entry.data = size
            // Only real costs are summed; after the last entry this becomes maxY, so real costs of
            // 2.5 and 1.5 give maxY 4 whatever the predictions are.
            totalCost = (totalCost + realCost).toFloat()
            if (position == predictions.size - 1) {
                data.maxY = totalCost
            }
            sets.add(entry)
            position++
        }

        val set = BarDataSet(sets, "")
        set.isHighlightEnabled = true

        val list: List<String> = labels.toList()

        // Colors are looked up for the two legend labels, in the same order as the stack values.
        val colorList = getColorsForLabels(list.toTypedArray(), -1)
        set.setColors(colorList.toList())
        set.setDrawValues(false)
        set.highLightAlpha = 0

        val dataSets: ArrayList<IBarDataSet> = ArrayList<IBarDataSet>()
        dataSets.add(set)

        return BarData(dataSets)

    }

}

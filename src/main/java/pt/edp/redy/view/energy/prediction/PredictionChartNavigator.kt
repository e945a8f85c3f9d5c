/*
 * Callbacks a prediction chart screen receives: a loading flag, invoice totals, the chart data, or
 * that no chart exists.
 */
package pt.edp.redy.view.energy.prediction

import pt.com.calrozo.redydata.invoice.InvoiceTotals
import pt.com.calrozo.redydata.invoice.prediction.PredictionChart
import pt.edp.redy.view.base.Navigator

interface PredictionChartNavigator : Navigator {

    fun setLoading(loading: Boolean)

    fun setTotals(totals: InvoiceTotals)

    fun loadChart(data: PredictionChart)

    fun noChart()
}

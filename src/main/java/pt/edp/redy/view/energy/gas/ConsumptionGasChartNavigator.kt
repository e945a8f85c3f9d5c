/*
 * Callbacks for a chart screen: load the chart, or report that there is no data.
 */
package pt.edp.redy.view.energy.gas

import pt.edp.redy.view.base.Navigator

interface ConsumptionGasChartNavigator : Navigator {

    fun loadChart()
    fun noData()
}

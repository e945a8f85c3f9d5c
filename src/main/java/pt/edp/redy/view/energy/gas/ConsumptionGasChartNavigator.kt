package pt.edp.redy.view.energy.gas

import pt.edp.redy.view.base.BaseNavigator

/**
 * Neither callback passes data; chart content comes from the implementing view.
 */
interface ConsumptionGasChartNavigator : BaseNavigator {

    fun loadChart()
    fun noData()
}

package pt.edp.redy.view.energy.producer

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.edp.redy.view.base.BaseNavigator

interface ProductionEnergyChartNavigator : BaseNavigator {
    fun loadChart(data: EnergyPowerChart)

    /**
     * Counterpart of loadChart, for when there is no chart to show.
     */
    fun noChart()
}

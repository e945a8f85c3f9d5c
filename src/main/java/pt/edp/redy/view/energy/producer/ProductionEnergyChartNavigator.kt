package pt.edp.redy.view.energy.producer

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.edp.redy.view.base.Navigator

interface ProductionEnergyChartNavigator : Navigator {
    fun loadLineData(data: EnergyPowerChart)

    /**
     * Counterpart of loadLineData, for when there is no chart to show.
     */
    fun noChart()
}

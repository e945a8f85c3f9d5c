package pt.edp.redy.view.energy.consumption

import pt.com.calrozo.redydata.model.cost.PerKwhCostReport as CostPerKWhChart
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart

/**
 * Chart view callbacks; the overloads at loadLineData differ only in whether grid data is passed.
 */
interface ConsumptionEnergyChartNavigator {

    fun noChart()

    fun loadChart(data: EnergyPowerChart)

    fun loadLineData(data: CostPerKWhChart, grid: EnergyPowerChart)

    fun loadLineData(data: CostPerKWhChart)

}

package pt.edp.redy.view.energy.consumption

import pt.com.calrozo.redydata.model.cost.PerKwhCostReport as CostPerKWhChart
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart

/**
 * Chart view callbacks: the bars alone, the cost line alone, or both together.
 */
interface ConsumptionEnergyChartNavigator {

    fun noChart()

    fun loadLineData(data: EnergyPowerChart)

    fun loadCostLine(data: CostPerKWhChart)

    fun loadCombinedData(costData: CostPerKWhChart, electricityData: EnergyPowerChart)

}

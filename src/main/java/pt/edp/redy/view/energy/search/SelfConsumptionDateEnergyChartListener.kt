/*
 * Navigator callback for a self-consumption search: three charts delivered together in one
 * loadData call, or noData.
 */
package pt.edp.redy.view.energy.search

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.edp.redy.view.base.Navigator

interface SelfConsumptionDateEnergyChartListener: Navigator {
    fun loadData(injected: EnergyPowerChart,
                 gridConsumption: EnergyPowerChart,
                 selfConsumption: EnergyPowerChart)

    fun noData()
}

/*
 * Declares two callbacks, one taking a per-kWh cost report and one taking three energy chart
 * responses.
 */
package pt.edp.redy.view.energy.selfconsumption

import pt.com.calrozo.redydata.model.cost.PerKwhCostReport as CostPerKWhChart
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart

interface SelfConsumptionListener {
    fun loadLineData(it: CostPerKWhChart)
    /**
     * All three arguments share one type, so the compiler won't catch a call that swaps them.
     */
    fun loadChart(activeEnergyProduced: EnergyPowerChart, activeEnergyConsumed: EnergyPowerChart, activeSelfEnergyConsumed: EnergyPowerChart)
}

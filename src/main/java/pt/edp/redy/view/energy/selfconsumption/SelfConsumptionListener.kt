package pt.edp.redy.view.energy.selfconsumption

import pt.com.calrozo.redydata.models.aws.costperkwh.CostPerKWhChart
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChart

interface SelfConsumptionListener {
    fun loadLineData(it: CostPerKWhChart)
    /**
     * Produced, consumed and self-consumed series always arrive together in one call.
     */
    fun loadChart(activeEnergyProduced: EnergyPowerChart, activeEnergyConsumed: EnergyPowerChart, activeSelfEnergyConsumed: EnergyPowerChart)
}

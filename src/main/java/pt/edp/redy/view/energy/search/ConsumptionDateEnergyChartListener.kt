package pt.edp.redy.view.energy.search

import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChart

/**
 * Callbacks for a chart that shows one consumption series.
 */
interface ConsumptionDateEnergyChartListener {
    fun noData()

    fun loadChart(data: EnergyPowerChart)
}

package pt.edp.redy.view.energy.search

import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChart

/**
 * Callbacks for a chart that shows one production series.
 */
interface ProductionDateEnergyChartListener {
    fun noData()

    fun loadChart(production: EnergyPowerChart)
}

/*
 * Callback for a production chart search: no data, or one production chart to draw.
 */
package pt.edp.redy.view.energy.search

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart

interface ProductionDateEnergyChartListener {
    fun noData()

    fun loadChart(production: EnergyPowerChart)
}

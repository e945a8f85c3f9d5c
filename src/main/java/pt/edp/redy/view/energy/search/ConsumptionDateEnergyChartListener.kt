/*
 * Callback for a consumption chart search: no data, or one chart to draw.
 */
package pt.edp.redy.view.energy.search

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart

interface ConsumptionDateEnergyChartListener {
    fun noData()

    fun loadChart(data: EnergyPowerChart)
}

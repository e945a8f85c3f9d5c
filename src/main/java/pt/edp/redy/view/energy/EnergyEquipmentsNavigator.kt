/*
 * Callbacks the energy equipments view model uses to push loaded totals and the loading state to
 * its screen.
 */
package pt.edp.redy.view.energy

import pt.com.calrozo.redydata.model.consumption.EnergyBalance as EnergyTotals
import pt.edp.redy.view.base.BaseNavigator

interface EnergyEquipmentsNavigator : BaseNavigator {
    fun loadTotals(totals: EnergyTotals, showReports: Boolean)
    fun loading(flag: Boolean)
}

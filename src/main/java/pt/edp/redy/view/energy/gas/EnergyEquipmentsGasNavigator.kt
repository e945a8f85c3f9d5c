/*
 * View callbacks that receive electricity or gas energy totals and switch a loading state on or
 * off.
 */
package pt.edp.redy.view.energy.gas

import pt.com.calrozo.redydata.model.consumption.EnergyBalance as EnergyTotals
import pt.edp.redy.view.base.BaseNavigator

interface EnergyEquipmentsGasNavigator : BaseNavigator {

    fun loadTotalsForElectricity(totals: EnergyTotals, showProgress : Boolean)

    fun loadTotalsForGas(totals: EnergyTotals)

    fun loading(flag: Boolean)

}

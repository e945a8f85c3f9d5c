/*
 * Callbacks of the thermostat edit screen: name, thing name, enabled flag, progress, save outcome
 * and an empty name.
 */
package pt.edp.redy.view.equipments.detail.thermostat

import pt.edp.redy.view.base.Navigator

interface EditThermostatNavigator : Navigator {
    fun showModule(name: String, thingName: String, isEnabled: Boolean)
    fun showProgress(show: Boolean)
    fun finishWithSave()
    fun errorOnSave()
    fun nameCannotBeEmpty()
}

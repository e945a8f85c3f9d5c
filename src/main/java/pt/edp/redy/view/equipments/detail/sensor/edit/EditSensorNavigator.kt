/*
 * Screen callbacks for sensor rename progress, empty-name validation and save outcome.
 */
package pt.edp.redy.view.equipments.detail.sensor.edit

import pt.edp.redy.view.base.Navigator

interface EditSensorNavigator : Navigator {
    fun showProgress(flag: Boolean)
    fun finishWithSave()
    fun nameCannotBeEmpty()
    fun errorOnSave()
}

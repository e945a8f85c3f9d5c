/*
 * Callbacks of the device edit screen: the device, progress, an empty name, the save outcome and
 * categories loaded.
 */
package pt.edp.redy.view.equipments.detail.onoff

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.Navigator

interface EditDeviceNavigator : Navigator {
    fun showDevice(device: Module)
    fun showProgress(show: Boolean)
    fun nameCannotBeEmpty()
    fun onUpdateError()
    fun onModuleUpdated()
    fun onCategoriesLoaded()
}

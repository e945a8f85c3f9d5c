/*
 * Callbacks of the AC edit screen: progress, the module and its brand list, and the save outcome,
 * including a rejected name.
 */
package pt.edp.redy.view.equipments.detail.ac

import pt.com.calrozo.redydata.model.DeviceBrand as AcDevice
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.Navigator

interface EditACDeviceNavigator : Navigator {
    fun setLoading(show: Boolean)
    fun showModule(device: Module)
    fun showBrands(brands: List<AcDevice>)
    fun onModuleUpdated()
    fun onUpdateError()
    fun onInvalidName()
}

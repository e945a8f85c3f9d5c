/*
 * Callbacks between one device list tab, its adapter and the host: row taps and switches, refresh,
 * errors, the visibility of the list and its empty view, and filling or updating adapter rows.
 */
package pt.edp.redy.view.equipments.menu.list

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.Navigator
import pt.edp.redy.view.widget.list.SectionModule

interface DeviceListFragmentNavigator : Navigator {
    fun onListFragmentInteraction(item: Module)
    fun onListRefresh()
    fun showExceptionDialog(message: String)
    fun onSwitch(item: Module, isChecked: Boolean)
    /**
     * Takes a View visibility constant; DeviceListFragmentViewModel passes VISIBLE or GONE.
     */
    fun noDevicesViewVisibility(value: Int)
    fun recyclerViewVisibility(value: Int)
    fun addAllToAdapter(list: List<SectionModule>)
    fun updateItemOnAdapter(module: Module)

    /** Row tapped in the list adapter. */
    fun openDeviceDetails(item: Module) = onListFragmentInteraction(item)

    /** Row switch toggled in the list adapter. */
    fun onDeviceSwitched(item: Module, isChecked: Boolean) = onSwitch(item, isChecked)
}

/*
 * Puts a device list into one tab. An empty list shows the empty view and hides the list, any
 * other list does the reverse, and each module is wrapped as a section row.
 */
package pt.edp.redy.view.equipments.menu.list

import android.view.View
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.widget.list.SectionModule

class DeviceListFragmentViewModel : BaseViewModel<DeviceListFragmentNavigator>() {

    fun setDevices(devices: List<Module>) {
        navigator.noDevicesViewVisibility(if (devices.isEmpty()) View.VISIBLE else View.GONE)
        navigator.recyclerViewVisibility(if (devices.isEmpty()) View.GONE else View.VISIBLE)
        navigator.addAllToAdapter(devices.map { SectionModule(it) })
    }

    fun updateModule(module: Module) {
        navigator.updateItemOnAdapter(module)
    }
}

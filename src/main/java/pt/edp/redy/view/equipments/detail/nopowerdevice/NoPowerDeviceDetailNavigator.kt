/*
 * Screen callbacks used by the view model to show a device or report load and relay failures.
 */
package pt.edp.redy.view.equipments.detail.nopowerdevice

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.equipments.detail.BaseDetailNavigator

interface NoPowerDeviceDetailNavigator : BaseDetailNavigator {

    fun populate(module: Module)
    fun errorOnLoadModule()
    fun errorOnChangeRelayState()
}

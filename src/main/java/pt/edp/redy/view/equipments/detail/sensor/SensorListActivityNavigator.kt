/*
 * Receives the parsed module list from SensorListActivityViewModel for display.
 */
package pt.edp.redy.view.equipments.detail.sensor

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.Navigator

interface SensorListActivityNavigator: Navigator {

    fun loadModules(list: MutableList<Module>)

}

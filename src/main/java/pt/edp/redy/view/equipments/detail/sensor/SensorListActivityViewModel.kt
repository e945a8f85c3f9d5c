/*
 * Parses a model string into modules, keeps them, and hands that same mutable list to the
 * navigator, so changes made by either side are shared.
 */
package pt.edp.redy.view.equipments.detail.sensor

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.utils.extensions.createModules
import pt.edp.redy.view.base.BaseViewModel

class SensorListActivityViewModel : BaseViewModel<SensorListActivityNavigator>() {
    private var modules: MutableList<Module> = ArrayList()


    fun initList(model: String) {
        modules = model.createModules().toMutableList()
        navigator.loadModules(modules)
    }

}

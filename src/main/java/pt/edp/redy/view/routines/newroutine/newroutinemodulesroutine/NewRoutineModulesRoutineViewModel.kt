/*
 * Holds the devices of the routine being created and applies relay toggles to them in place.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.BaseViewModel

class NewRoutineModulesRoutineViewModel : BaseViewModel<NewRoutineModulesRoutineNavigator>() {

    var modules: MutableList<Module> = ArrayList()

    /**
     * Changes only the first device whose moduleId matches, and ignores unknown ids.
     */
    fun onChangeActive(moduleId: String, isRelayState: Boolean) {
        val module = modules.firstOrNull { it.moduleId == moduleId }
        module?.setRelayOn(isRelayState)
    }
}

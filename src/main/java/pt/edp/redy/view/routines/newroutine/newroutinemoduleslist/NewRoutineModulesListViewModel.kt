/*
 * Keeps an editable list of modules and switches one module's active flag by id.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.BaseViewModel

class NewRoutineModulesListViewModel : BaseViewModel<NewRoutineModulesListNavigator>() {
    var modules: MutableList<Module> = ArrayList()
    /**
     * Only the first id match changes; an unknown id does nothing.
     */
    fun onChangeActive(moduleId: String, status: Boolean) {
        val module = modules.find { it.moduleId == moduleId }
        module?.isActive = status
    }
}

/*
 * Callback through which the fragment, set as navigator, is asked to display a list of modules.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.BaseNavigator

interface NewRoutineModulesListNavigator : BaseNavigator {
    fun showModules(modules: MutableList<Module>)
}

/*
 * Contract the view model uses to ask its fragment to display a mutable list of devices.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.BaseNavigator

interface NewRoutineModulesRoutineNavigator : BaseNavigator {

    //[ }==-----------------[ List Methods ]-----------------==- ]\\

    fun showModules(modules: MutableList<Module>)

}

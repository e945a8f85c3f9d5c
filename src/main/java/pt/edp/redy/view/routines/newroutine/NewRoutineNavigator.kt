package pt.edp.redy.view.routines.newroutine

import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.view.base.BaseNavigator

interface NewRoutineNavigator : BaseNavigator {
    fun showLoading(active: Boolean)

    /** The routine (a new one in create mode) and the house's modules, those in it marked active. */
    fun onLoadRoutineAndModules(routine: Routine, modules: List<Module>)

    fun onRoutineDeleted(routineId: String)

    fun onRoutineNotFound()

    fun onDeleteError()

    fun onCreateError()

    fun onUpdateError()

    fun onRoutineSaved()

    /** The routine was created or updated: the screen closes. */
    fun onRoutineStored()
}

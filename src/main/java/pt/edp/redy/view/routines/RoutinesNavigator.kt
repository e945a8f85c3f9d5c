/*
 * Screen callbacks for showing routines, box online or offline state, a routine's execution result
 * and device-fetch errors.
 */
package pt.edp.redy.view.routines

import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.view.base.BaseNavigator

interface RoutinesNavigator : BaseNavigator {
    fun showRoutines(routines: List<Routine>)
    fun boxOffLine()
    fun onRoutineExecuted(routine: Routine, success: Boolean)
    fun boxOnline()
    fun showGetDevicesError()
}

/*
 * Calls from the edit view model to a schedule editor: success or failure of scheduling, an error
 * dialog, progress, and a check on whether to show the tip for a start and end time.
 */
package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming

import java.util.Calendar
import pt.edp.redy.view.base.BaseNavigator

interface BaseEditProgrammingNavigator : BaseEditProgrammingView, BaseNavigator {
    fun onScheduleSuccessfully()
    fun displayErrorDialog(error: Throwable?)
    fun showProgress(flag: Boolean)
    fun onScheduleError()
    fun shouldShowTipMessage(startDte: Calendar, endDte: Calendar)
}

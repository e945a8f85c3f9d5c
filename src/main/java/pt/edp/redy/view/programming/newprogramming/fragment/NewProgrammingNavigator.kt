/*
 * Screen operations the fragment view model receives through setNavigator, adding form-state and
 * error controls to those of BaseNavigator.
 */
package pt.edp.redy.view.programming.newprogramming.fragment

import pt.edp.redy.view.base.BaseNavigator

interface NewProgrammingNavigator : BaseNavigator {
    fun setSaveEnabled(enabled: Boolean)
    fun showScheduleOptions()
    fun setConfirmationVisible(visible: Boolean)
    fun showError(error: Throwable)
    fun clearForm()
}

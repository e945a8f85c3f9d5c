package pt.edp.redy.view.programming.setpoint.ac

import java.util.Calendar
import pt.edp.redy.view.base.BaseNavigator

/**
 * The AC schedule screen. The view model's calls (onAcModelLoaded, close, setSubmitEnabled,
 * showError) land on the screen's own callbacks.
 */
interface ACProgrammingNavigator : BaseNavigator {
    fun prepareViews()
    fun shouldShowTipMessage(startDte: Calendar, endDte: Calendar)
    fun onScheduleSuccessfully()
    fun showProgress(flag: Boolean)
    fun displayErrorDialog(t: Throwable?)

    fun onAcModelLoaded() = prepareViews()
    fun close() = onScheduleSuccessfully()
    fun setSubmitEnabled(enabled: Boolean) = showProgress(enabled)
    fun showError(error: Throwable) = displayErrorDialog(error)
}

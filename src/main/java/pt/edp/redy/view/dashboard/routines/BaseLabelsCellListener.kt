package pt.edp.redy.view.dashboard.routines

import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.models.DashboardDataModel

/**
 * What the dashboard screen tells its labels fragments (cell and flow tabs).
 */
interface BaseLabelsCellListener {

    fun updateRoutines(data: List<Routine>)

    fun onRoutineExecuted(routine: Routine, success: Boolean)

    fun updateLabels(data: DashboardDataModel?)

    fun updateViews(data: DashboardDataModel?) {}

    fun updateBatteryData(data: DashboardDataModel?)

    fun viewVisibility(visible: Int)

    /** New live values: the labels are redrawn from the model. */
    fun refreshData(data: DashboardDataModel?)

    /** True once the fragment's views exist. */
    fun isReady(): Boolean
}

package pt.edp.redy.view.dashboard

/**
 * Shared flags of the dashboard's loading. isRefreshing tells whether the next house load fetches
 * the house's devices and modules (true) or only shows the empty state once (false);
 * DeviceProblemActivity sets it through setRefreshRequired. isStopped is set when the dashboard is
 * destroyed.
 */
object DashboardRefresher {

    @JvmStatic
    var isRefreshing = true

    @JvmStatic
    var isStopped = false

    @JvmStatic
    fun setRefreshRequired(required: Boolean) {
        isRefreshing = required
    }
}

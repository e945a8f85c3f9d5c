package pt.edp.redy.view.alerts

/** The manage-alerts list as ManageAlertsFragment shows it. */
interface ManageAlertsView : ManageAlertsNavigator {

    fun setLoading(loading: Boolean)

    fun showDeleteError(item: AlertItem)

    fun showUpdateError(item: AlertItem)

    fun showSaveError(item: AlertItem)

    fun onLoadFinished()

    fun onDataChanged()
}

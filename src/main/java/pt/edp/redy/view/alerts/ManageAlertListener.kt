package pt.edp.redy.view.alerts

/** Row events of the manage-alert form (ItemRecyclerViewAdapter). */
interface ManageAlertListener {

    fun onAlertChanged()

    fun onConfigureDeviceClicked()
}

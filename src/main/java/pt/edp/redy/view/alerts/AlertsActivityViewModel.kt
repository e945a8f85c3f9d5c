/*
 * Loads the alert setup for the stored default house and passes it to the navigator. loadView
 * saves the flag, reads the default house id and shows the house list. It then runs the get-alerts
 * use case through execute. The callback rebuilds supported from house and device alerts and calls
 * loadHouseAlert, or calls noHouseAlerts instead.
 */
package pt.edp.redy.view.alerts

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.alerts2.deviceAlerts
import pt.com.calrozo.redydata.alerts2.houseAlerts
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlerts as GetAlertsUseCase
import pt.edp.redy.view.base.menu.BaseMenuViewModel

class AlertsActivityViewModel : BaseMenuViewModel<AlertsNavigator>() {

    lateinit var useCaseGetAlerts: GetAlertsUseCase
    var shouldLoadHouseAlerts = false
    /**
     * Cleared on every result, so it holds only the entries from the latest load.
     */
    var supported: ArrayList<String> = arrayListOf()
    private var houseId = ""

    fun loadView(shouldLoadHouseAlerts: Boolean) {
        this.shouldLoadHouseAlerts = shouldLoadHouseAlerts
        houseId = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
        navigator.showHouseList(true)
        execute(
            useCaseGetAlerts,
            houseId,
            Consumer { houseAlerts ->
                supported.clear()
                // A null or empty supported list takes the else branch, which leaves supported
                // empty.
                if (houseAlerts.supported != null && houseAlerts.supported.isNotEmpty()) {
                    val listHouseAlerts = houseAlerts.houseAlerts()
                    val listDevicesAlerts = houseAlerts.deviceAlerts()
                    // House entries are added before device entries, so the list keeps that order.
                    supported.addAll(listHouseAlerts)
                    supported.addAll(listDevicesAlerts)
                    navigator.loadHouseAlert(houseAlerts, shouldLoadHouseAlerts)
                } else navigator.noHouseAlerts()
            }
        )
    }
}

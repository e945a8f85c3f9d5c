/*
 * Decides which alert cards the menu screen shows for the stored default house. onCreate runs
 * initialLoad, which fetches the house's devices. Alerts are fetched only when that list is
 * non-empty and every device is connected. loadView then records whether house alerts and device
 * alerts exist in showHouse and showDevice. manageCards passes both flags to the navigator.
 */
package pt.edp.redy.view.alerts

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.alerts2.deviceAlerts
import pt.com.calrozo.redydata.alerts2.houseAlerts
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlerts as GetAlertsUseCase
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice
import pt.edp.redy.view.base.menu.BaseMenuViewModel

class AlertsMenuActivityViewModel : BaseMenuViewModel<AlertsMenuActivityNavigator>() {

    lateinit var useCaseGetAlerts: GetAlertsUseCase
    lateinit var useCaseGetDevice: UseCaseGetDevice
    private var showHouse = false
    private var showDevice = false
    /**
     * Set in initialLoad and read by loadView, so initialLoad must run first for loadView to query
     * the default house.
     */
    private var houseId = ""

    private fun manageCards() {
        navigator.showCards(showDevice, showHouse)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initialLoad()
    }

    //initial load to choose the correct view
    fun initialLoad() {
        navigator.setLoading(true)
        houseId = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
        execute(
            useCaseGetDevice,
            houseId,
            Consumer { list ->
                if (list.isEmpty()) navigator.showNoDevices() else
                    if (list.any { !it.isConnected }) navigator.showDeviceState(true)
                    else {
                        // Reached only when the list is non-empty and no device reports
                        // disconnected. Any disconnected device stops here without loading alerts.
                        navigator.showDeviceState(false)
                        loadView()
                    }
            }
        )
    }


    fun loadView() {

        execute(
            useCaseGetAlerts,
            houseId,
            Consumer { houseAlerts ->
                if (houseAlerts.supported != null && houseAlerts.supported.isNotEmpty()) {
                    val listHouseAlerts = houseAlerts.houseAlerts()
                    val listDevicesAlerts = houseAlerts.deviceAlerts()
                    // For example, two house alerts and no device alerts give showHouse true and
                    // showDevice false.
                    showDevice = listDevicesAlerts.isNotEmpty()
                    showHouse = listHouseAlerts.isNotEmpty()
                    // Loading is cleared only on this branch, before the cards are shown.
                    navigator.setLoading(false)
                    manageCards()
                } else
                    navigator.showNoAlerts()
            }
        )
    }
}

/*
 * Backs the account screen's house list: it reads the houses from the storage manager and reports
 * which one is the default. Switching house runs the change-house use case. Its result refreshes
 * the alerts and IoT devices and then hides the loading indicator.
 */
package pt.edp.redy.view.account

import androidx.databinding.ObservableField
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseChangeHouse
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.view.base.menu.BaseMenuViewModel

class AccountViewModel
    : BaseMenuViewModel<AccountView>() {

    // Must be set before initialLoad runs, because reading an unset lateinit property throws.
    lateinit var useCaseChangeHouse : UseCaseChangeHouse

    /** The signed-in user's name, the toolbar title of the houses screen. */
    val userName = ObservableField<String>(EdpRedyApplication.getRedyAccountManagerInstance().subscriber?.name)

    private var mHouses: List<House>? = null

    // Each read fetches the list from storage again and caches it in mHouses, which changeHouse
    // indexes.
    val houses: List<House>?
        get() {
            mHouses = EdpRedyApplication.getStorageManagerInstance().houses

            return mHouses
        }

    val selectedHouse: Int
        get() {
            val  h = houses?.defaultHouse()
            // Yields -1 when there are no houses or when the default house is not in the list.
            return mHouses?.indexOfFirst { it == h } ?: -1
        }

    fun changeHouse(position: Int){
        // Throws unless houses or selectedHouse was read first, because only the houses getter
        // fills mHouses.
        val h = mHouses!![position]
        requireNavigator().setLoadingVisible(true)
        initialLoad(h)
    }

    fun reload() {
        houses?.defaultHouse()?.let { initialLoad(it) }
    }

    fun initialLoad(house: House) {
        execute(useCaseChangeHouse, house, Consumer { (deviceInfo, alerts) ->
            if (deviceInfo == null)
                requireNavigator().showDeviceProblem()
            else {
                EdpRedyApplication.getPushService().updateModules(alerts)

                EdpRedyApplication.getStorageManagerInstance().alerts = alerts

                // Store Filtered Devices
                val filteredDevices = deviceInfo.filter { it.isRedybox() || it.isWifi() }
                EdpRedyApplication.getPushService().updateIotDevices( filteredDevices )
            }

            // Runs in both branches, so loading ends even when the device info is missing.
            requireNavigator().hideLoading()
        })
    }
}

/*
 * Drives the equipment menu screen for the default house. It first checks whether every device of
 * that house is connected, then fetches its modules and sorts them into consumer, producer, sensor
 * and climate lists. Finally it tells the navigator which fragments to build or which lists to
 * refresh. The use cases must be injected through the setters before any load. loadHouseDevice
 * must run before reloadList, since it sets house and the hasInit flag. Fetched modules go into
 * the IoT device manager, and the merged list read back from that manager is what gets filtered
 * into the shared lists.
 */
package pt.edp.redy.view.equipments.menu

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import pt.com.calrozo.redydata.model.DeviceInfo
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModules
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.view.base.BaseIotViewModel
import pt.edp.redy.view.equipments.menu.list.DeviceListFragment
import timber.log.Timber

class DeviceListMenuViewModel : BaseIotViewModel<DeviceListMenuNavigator>() {

    /**
     * Each lateinit use case must be set through its setter before a load method runs, or Kotlin
     * throws UninitializedPropertyAccessException on first access.
     */
    private lateinit var useCaseGetModules: UseCaseGetModules
    private lateinit var useCaseGetDevice: UseCaseGetDevice
    private lateinit var useCaseGetSubscribeToNotifications: UseCaseSubscribeToNotifications

    /**
     * Holds every module that passed the filter, across all four categories; it is only checked
     * for emptiness to choose between the empty view and the fragments.
     */
    private val mAllModules = arrayListOf<Module>()
    private var mDeviceModules = arrayListOf<Module>()
    private var mProductionDeviceModules = arrayListOf<Module>()
    private val mSensorDeviceModules = arrayListOf<Module>()
    private var mClimateDeviceModules = arrayListOf<Module>()

    /**
     * houses is read from storage in onCreate; house is the one whose devices were last loaded,
     * replaced by loadHouseDevice.
     */
    var houses: MutableList<House> = arrayListOf()
    var house = House()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val preferences = EdpRedyApplication.getStorageManagerInstance()
        houses = preferences.houses
    }

    /**
     * Becomes true once the first device response of loadHouseDevice arrives, in every branch, and
     * gates reloadList until then.
     */
    private val hasInit = AtomicBoolean(false)

    fun setUseCaseGetModules(useCase: UseCaseGetModules) {
        useCaseGetModules = useCase
    }

    fun setUseCaseGetDevice(useCaseGetDevice: UseCaseGetDevice) {
        this.useCaseGetDevice = useCaseGetDevice
    }

    fun setUseCaseGetSubscribeToNotifications(useCaseGetSubscribeToNotifications: UseCaseSubscribeToNotifications) {
        this.useCaseGetSubscribeToNotifications = useCaseGetSubscribeToNotifications
    }

    /**
     * Returns false when no default house exists. Example: loaded house id A with default house B
     * gives true, prompting a reload.
     */
    fun hasChangedDefaultHouse(): Boolean {
        val defaultHouse = houses.defaultHouse()
        return defaultHouse != null && defaultHouse.houseId != house.houseId
    }

    /**
     * Requires a default house; the !! below throws if there is none. An empty device list shows
     * the no-device view, any offline device shows the offline box, and only an all-connected
     * house goes on to fetch modules.
     */
    fun loadHouseDevice(showProgress: Boolean) {

        if (showProgress) navigator.showProgress(true)

        house = houses.defaultHouse()!!

        execute(useCaseGetDevice, house.houseId, Consumer<List<DeviceInfo>> {

            if (it.isEmpty()) {
                navigator.showNoDeviceView()
                navigator.showProgress(false)
            } else {
                // A single disconnected device marks the whole box offline. For example, three
                // devices with one not connected takes the offline branch.
                val offlineDevices = it.filter { deviceInfo -> !deviceInfo.isConnected() }

                // Estamos offline
                if (offlineDevices.isNotEmpty()) {
                    clearFragments()
                    navigator.hideEmptyDevice()
                    navigator.boxOffLine()
                    navigator.showProgress(false)
                } else {
                    navigator.boxOnline()
                    initModuleList()
                }
            }

            hasInit.set(true)

        })

    }

    /**
     * The emitted Boolean is ignored; every emission just asks the navigator to refresh the
     * real-time UI.
     */
    fun notificationRequest() {
        execute(useCaseGetSubscribeToNotifications, null, Consumer<Boolean> {
            navigator.updateRealTimeUi()
        })
    }

    /**
     * Reuses the house from the last load instead of rereading the default. When all devices are
     * connected, it refreshes the existing pager lists through reloadAllLists rather than
     * rebuilding fragments.
     */
    fun reloadList() {
        if (hasInit.get()) {
            val houseId = house.houseId
            execute(useCaseGetDevice, houseId, Consumer<List<DeviceInfo>> {

                if (it.isEmpty()) {
                    navigator.showNoDeviceView()
                    navigator.showProgress(false)
                } else {

                    val offlineDevices = it.filter { deviceInfo -> !deviceInfo.isConnected() }

                    // Estamos offline
                    if (offlineDevices.isNotEmpty()) {
                        clearFragments()
                        navigator.hideEmptyDevice()
                        navigator.boxOffLine()
                        navigator.showProgress(false)
                    } else {
                        execute(
                            useCaseGetModules,
                            houseId,
                            Consumer<List<Module>> {
                                // Modules are pushed into the manager first so that getModules
                                // returns the merged data, which is what gets filtered.
                                EdpRedyApplication.getIotDeviceManager().updateModules(it)
                                EdpRedyApplication.getStorageManagerInstance().setAlerts(it)
                                val mergedList = EdpRedyApplication.getIotDeviceManager().getModules()
                                // Lists are cleared first because filterModules only appends to
                                // them.
                                cleanLists()
                                filterModules(mergedList)
                                navigator.reloadAllLists(
                                    mDeviceModules,
                                    mProductionDeviceModules,
                                    mClimateDeviceModules
                                )
                                navigator.showProgress(false)
                            })
                    }
                }
            })
        }
    }

    /**
     * Rebuilds the lists from modules the IoT device manager already holds, with no use case call,
     * and does not clear the lists beforehand. reloadAllLists receives the consumer, producer and
     * climate lists but not the sensor list.
     */
    fun loadUseCase() {
        filterModules(EdpRedyApplication.getIotDeviceManager().getModules())
        navigator.reloadAllLists(mDeviceModules, mProductionDeviceModules, mClimateDeviceModules)
        navigator.showProgress(false)
    }

    /**
     * Unlike reloadList, this path rebuilds the fragments from scratch through
     * updateListFromRealTime.
     */
    private fun initModuleList() {
        execute(useCaseGetModules, house.houseId, Consumer<List<Module>> {
            EdpRedyApplication.getIotDeviceManager().updateModules(it)
            EdpRedyApplication.getStorageManagerInstance().setAlerts(it)
            updateListFromRealTime(EdpRedyApplication.getIotDeviceManager().getModules())
            navigator.showProgress(false)
        })
    }

    /**
     * A null input returns before sorting. The first matching branch wins, so order matters. A
     * consumption meter with a production meter is dropped, while any other module with a
     * production meter goes to the producer list even if it is HVAC.
     */
    private fun filterModules(modules: List<Module>?) {

        if (modules == null) return

        modules.forEach {
            when {
                // Meters, batteries and storage are left out of every list
                it.isSmartEnergyMeter() -> {
                }
                it.isBatterySupplied() -> {
                }
                it.isEnergyStorage() -> {
                }
                it.isConsumptionMeter() && it.hasProductionMeter() -> {
                }
                it.isInjectionMeter() -> {
                }

                it.hasProductionMeter() -> {
                    mAllModules.add(it)
                    mProductionDeviceModules.add(it)
                }
                //Detetores
                it.isDetector() && !it.isHvac() && !it.isTemperatureDevice() && !it.isThermostat() -> {
                    mAllModules.add(it)
                    mSensorDeviceModules.add(it)
                }
                //Outros dispositivos
                !it.isHvac() && !it.isTemperatureDevice() && !it.isThermostat() -> {
                    mAllModules.add(it)
                    mDeviceModules.add(it)
                }
                //Climatização
                else -> {
                    mAllModules.add(it)
                    mClimateDeviceModules.add(it)
                }
            }
        }

        // sort() on these lists needs Module to be Comparable, so the order comes from its
        // compareTo.
        sortLists()
    }

    /**
     * Clears the lists and the fragments before rebuilding, so nothing from an earlier load stays
     * on screen.
     */
    private fun updateListFromRealTime(modules: List<Module>?) {

        cleanLists()

        filterModules(modules)

        clearFragments()

        if (mAllModules.isEmpty()) {
            navigator.showEmptyDevice()
        } else {
            loadDeviceListFragment()
        }

    }

    private fun cleanLists() {
        mAllModules.clear()
        mDeviceModules.clear()
        mProductionDeviceModules.clear()
        mSensorDeviceModules.clear()
        mClimateDeviceModules.clear()
    }

    private fun sortLists() {
        mAllModules.sort()
        mDeviceModules.sort()
        mProductionDeviceModules.sort()
        mSensorDeviceModules.sort()
        mClimateDeviceModules.sort()
    }

    /**
     * Fragments are added in a fixed order: consumer, producer, sensors, then climate, skipping
     * empty lists. Since this runs only when mAllModules is non-empty, at least one fragment
     * exists before setupViewPager.
     */
    private fun loadDeviceListFragment() {

        if (mDeviceModules.size > 0) {
            navigator.loadFragment(
                DeviceListFragment.newInstance(mDeviceModules, DeviceListMenuActivity.Companion.Type.CONSUMER),
                DeviceListMenuActivity.Companion.Type.CONSUMER
            )
        }

        if (mProductionDeviceModules.size > 0) {
            navigator.loadFragment(
                DeviceListFragment.newInstance(
                    mProductionDeviceModules,
                    DeviceListMenuActivity.Companion.Type.PRODUCER
                ),
                DeviceListMenuActivity.Companion.Type.PRODUCER
            )
        }

        if (mSensorDeviceModules.size > 0) {
            navigator.loadFragment(
                DeviceListFragment.newInstance(
                    mSensorDeviceModules,
                    DeviceListMenuActivity.Companion.Type.SENSORS
                ),
                DeviceListMenuActivity.Companion.Type.SENSORS
            )
        }

        if (mClimateDeviceModules.size > 0) {
            navigator.loadFragment(
                DeviceListFragment.newInstance(
                    mClimateDeviceModules,
                    DeviceListMenuActivity.Companion.Type.CLIMATE
                ),
                DeviceListMenuActivity.Companion.Type.CLIMATE
            )
        }

        navigator.setupViewPager()
    }

    private fun clearFragments() {
        navigator.clearFragments()
    }

    /**
     * Forwards the module's local id and the switch state to the base class relay update.
     */
    fun callSetDeviceState(item: Module, isChecked: Boolean) {
        this.updateRelayState(item.moduleLocalId, isChecked)
    }

    override fun errorOnChangeModuleRequest(error: Exception) {
        error.printStackTrace()
    }

    /**
     * Passes the single updated module to the navigator without touching the category lists.
     */
    override fun moduleUpdated(module: Module) {
        Timber.e("moduleUpdated %s", module.name)
        navigator.updateModule(module)
    }

}

/*
 * Runs the dashboard: it picks the stored houses, loads the selected house's modules, routines and
 * battery data, and reports each result to the HomeNavigator. onCreate checks for an app update
 * and calls initialPull, which chooses the default house; houseChanged then runs initialLoad for a
 * pager position. modulesList is shared state, refilled on each house load, replaced in place by
 * real-time updates and read by the lookup and flow checks. The routine use cases and initIot must
 * be set before the loads that read them, since those lateinit fields throw when read unset.
 */
package pt.edp.redy.view.dashboard

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import pt.com.calrozo.redyaws.iot.RedyIoTNavigator
import pt.com.calrozo.redyaws.iot.RedyRealTimeManager
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.api.ResponseUtils
import pt.edp.redy.domain.chart.AppUpdateInfo
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseChangeHouse
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseRedyHasUpdates
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutines
import pt.edp.redy.models.DTO.BatteryDataDTO
import pt.edp.redy.utils.analytics.AnalyticsLogger
import pt.edp.redy.utils.extensions.accountType
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.view.base.menu.BaseMenuViewModel
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class DashboardViewModel : BaseMenuViewModel<HomeNavigator>(), RedyIoTNavigator {

    private var useCaseRedyHasUpdates: UseCaseRedyHasUpdates? = null

    private lateinit var useCaseGetRoutines: UseCaseGetRoutines

    private lateinit var useCaseExecuteRoutine: UseCaseExecuteRoutine

    private lateinit var realTimeManager: RedyRealTimeManager

    /**
     * Index of the selected house in houses, set by initialPull and houseChanged.
     */
    private var currentIndex = 0

    /**
     * Holds the last battery polling subscription; mightRemoveBatteryCounter checks that it was
     * assigned before removing it.
     */
    private lateinit var batteryDisposable: Disposable

    var useCaseChangeHouse: UseCaseChangeHouse? = null
    private var modulesList: MutableList<Module> = ArrayList()
    /**
     * Cached tab position, kept in step with storage by saveTabSelection and
     * getTabSelectionForHouse.
     */
    private var tabSelection = AtomicInteger(0)

    /**
     * Filled by moduleUpdated; postValue lets a real-time update arrive on any thread.
     */
    var moduleLiveData: MutableLiveData<Module> = MutableLiveData()

    var house: House = House()
    var houses: MutableList<House> = ArrayList()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        houses = EdpRedyApplication.getStorageManagerInstance().houses
        hasUpdates()
        initialPull()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Battery polling is dropped while the screen is paused.
        mightRemoveBatteryCounter()
    }

    fun setUseCaseRedyHasUpdates(useCase: UseCaseRedyHasUpdates) {
        useCaseRedyHasUpdates = useCase
    }

    fun setUseCaseGetRoutines(useCase: UseCaseGetRoutines) {
        useCaseGetRoutines = useCase
    }

    fun setUseCaseExecuteRoutine(useCase: UseCaseExecuteRoutine) {
        useCaseExecuteRoutine = useCase
    }

    /**
     * The stored map links routine ids to sort indexes for this region and house. Routines missing
     * from the map keep their own sortIndex. For example, a stored map of a to 2 and b to 1 sorts
     * b before a.
     */
    fun loadRoutines() {
        execute(useCaseGetRoutines, house.houseId, Consumer { response ->
            val map = EdpRedyApplication.getStorageManagerInstance().getIntMap(EdpRedyApplication.getStorageManagerInstance().getRegion(),
                    house.houseId)

            // Apply the routine order stored for this house
            map?.let {
                if (it.isNotEmpty()) {
                    for ((routineId, sortIndex) in it) {
                        response.routines.find { routine -> routine.routineId == routineId }?.sortIndex = sortIndex
                    }
                }
            }

            val routines = response.routines.sortedWith(compareBy { it.sortIndex })

            // Only the first seven routines are shown, so nine routines are cut to the first seven
            // after sorting.
            if (routines.size > 7) {
                navigator.onLoadRoutines(routines.take(7))
            } else {
                navigator.onLoadRoutines(routines)
            }
        })

    }

    fun executeRoutine(routine: Routine) {
        // A routine without an id is sent with an empty string as its id.
        execute(useCaseExecuteRoutine, Pair(house.houseId, routine.routineId ?: ""), Consumer {
            // The navigator is told one second after the response, through a Handler on the thread
            // that runs the consumer.
            Handler().postDelayed({
                navigator.onRoutineExecuted(routine, it)
            }, 1000)
        })
    }

    /**
     * With no stored houses the navigator shows the empty state; otherwise the default house is
     * selected, or the first one if none is marked default.
     */
    private fun initialPull() {
        houses = getTheHouses()
        if (houses.isEmpty()) {
            navigator.noHouses()
        } else {
            house = houses.defaultHouse() ?: houses.first()
            currentIndex = houses.indexOf(house)
            navigator.loadViewPager(houses)
        }
    }

    private fun getTheHouses(): MutableList<House> {
        val houses = EdpRedyApplication.getStorageManagerInstance().houses
        // Gives the houses a one-based order by list position, so three houses get 1, 2 and 3.
        houses.forEachIndexed { index, houseInfo -> houseInfo.sortIndex = index + 1 }
        return houses
    }

    private fun hasUpdates() {
        execute(useCaseRedyHasUpdates, null, Consumer { details: AppUpdateInfo ->
            val hasShownDialog = details.storedVersion == details.currentVersion
            // The dialog is shown only when an update is required and the stored version differs
            // from the current one.
            if (details.isUpdateRequired and !hasShownDialog) {
                navigator.showAppUpdateDialog(details)
            }
        })
    }

    fun houseChanged(position: Int) {
        currentIndex = position
        // position must be a valid index into houses, or the list access throws.
        initialLoad(houses[position])
    }

    private fun initialLoad(house: House) {
        this.house = house
        AnalyticsLogger.logHouseProfile(house.houseProfile)
        updateTitleWith(house)
        modulesList.clear()

        // DashboardRefresher's flag is shared outside this model: the first call only asks the
        // navigator for an initial load and sets the flag, and later calls fetch the house through
        // useCaseChangeHouse.
        if (!DashboardRefresher.isRefreshing) {
            navigator.initialLoad(null, null, true)
            DashboardRefresher.isRefreshing = true
        } else {
            navigator.loading(true)
            // The previous house's battery polling is removed before the new house is fetched.
            mightRemoveBatteryCounter()

            execute(useCaseChangeHouse, house, Consumer {
                updateTitleWith(house)
                modulesList.clear()
                val allDevices = it.first
                val modules = it.second

                // The result pairs all devices with the house's modules. Without devices, an
                // uninitialized PT house with no modules gets its contract type set and a banner;
                // any other case loads the cell fragment.
                if (allDevices != null) {
                    modulesList.addAll(modules)
                    loadBatteryData()
                    loadRoutines()
                    realTimeManager.updateModules(modules)
                    EdpRedyApplication.getStorageManagerInstance().setAlerts(modules)
                    navigator.initialLoad(modules, allDevices)
                    // Only Redybox or Wi-Fi devices are passed to the real-time manager.
                    realTimeManager.updateIotDevices(allDevices.filter { that ->
                        that.isRedybox || that.isWifi
                    })
                } else {
                    if (house.status == "notInitialized" && modules.isEmpty() && house.serviceProvider == "PT") {
                        val accountType = house.accountType()
                        EdpRedyApplication.getRedyAccountManagerInstance().setContractType(accountType)
                        navigator.showBannerForNonInitializedHouse()
                    } else {
                        navigator.loadCellFragment()
                    }
                }
            })
        }
    }

    private fun updateTitleWith(house: House) {
        val s = house.name ?: ""
        navigator.updateTitle(s)
    }

    fun tryAgain() {
        initialLoad(house)
    }

    /**
     * Returns the list's own instance equal to the argument, which may be a newer copy put there
     * by moduleUpdated.
     */
    fun getModuleFromList(module: Module?): Module? {
        if (module == null) {
            return null
        }
        val moduleIndex = modulesList.indexOf(module)
        return if (moduleIndex != -1) modulesList[moduleIndex] else null
    }

    /**
     * True unless some module is a consumption meter that is not a smart energy meter, or a
     * thermostat that is not HVAC; an empty list gives true.
     */
    fun onlyShowFlowScreen(): Boolean {
        var showOnlyFlow = true
        for (module in modulesList) {
            if ((module.isConsumptionMeter && !module.isSmartEnergyMeter)
                    || (module.isThermostat && !module.isHvac)) {
                showOnlyFlow = false
                break
            }
        }
        return showOnlyFlow
    }

    /**
     * The tab is stored under the house id and cached in memory.
     */
    fun saveTabSelection(tabPosition: Int) {
        EdpRedyApplication.getStorageManagerInstance().putInt(house.houseId, tabPosition)
        tabSelection.set(tabPosition)
    }

    fun getTabSelection(): Int {
        return tabSelection.get()
    }

    /**
     * Overwrites the cached tab with the value stored for the given house.
     */
    fun getTabSelectionForHouse(house: House): Int {
        tabSelection.set(EdpRedyApplication.getStorageManagerInstance().getIntValue(house.houseId))
        return tabSelection.get()
    }

    fun viewType(): UserSession.ContractType {
        // Throws if no contract type has been set on the account manager.
        return EdpRedyApplication.getRedyAccountManagerInstance().contractType!!
    }

    fun initIot(realTime: RedyRealTimeManager) {
        realTimeManager = realTime
        // This model then receives moduleUpdated calls for module changes.
        realTimeManager.setModuleListener(this)
    }


    /**
     * Only modules already in the list are replaced and posted; others are ignored.
     */
    override fun moduleUpdated(module: Module) {
        val moduleIndex = modulesList.indexOf(module)
        if (moduleIndex != -1) {
            modulesList[moduleIndex] = module
            moduleLiveData.postValue(module)
        }
    }

    private fun loadBatteryData() {
        // With no modules the battery view is cleared. With modules but none in the energy storage
        // group, no polling starts.
        if (modulesList.isEmpty()) {
            navigator.updateBatteryData(null)
            return
        }
        val activeDevice = modulesList.firstOrNull { device ->
            device.groups.contains(DeviceType.ENERGY_STORAGE.code)
        }
        if (activeDevice != null) {
            // The timer is repeated, so the battery data is fetched every five seconds, for the
            // first energy storage module only, until mightRemoveBatteryCounter removes it.
            batteryDisposable = Observable.timer(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).repeat()
                    .subscribe {
                        val deviceId = activeDevice.serialNumber
                        // An empty serial number skips the request for that tick, while the timer
                        // keeps repeating.
                        if (deviceId.isNotEmpty()) {
                            EdpRedyApplication.getApiClientInstance().getBatteryData("Dashboard", deviceId, object : Callback<BatteryDataDTO> {
                                override fun success(t: BatteryDataDTO?, response: Response?) {
                                    if (ResponseUtils.isSuccessful(response) && t != null) {
                                        navigator.updateBatteryData(t)
                                    } else {
                                        navigator.updateBatteryData(t)
                                    }
                                }

                                // A failed request is reported and clears the battery view with
                                // null.
                                override fun failure(error: RetrofitError?) {
                                    reportError("failure on get battery data", "Dashboard")
                                    navigator.updateBatteryData(null)
                                }
                            })
                        }
                    }
            // Registered in the shared disposables so mightRemoveBatteryCounter can take it out
            // later.
            addDisposable(batteryDisposable)
        }
    }

    private fun mightRemoveBatteryCounter() {
        // Before the first battery load the lateinit field is unset and reading it would throw.
        if (::batteryDisposable.isInitialized) {
            disposables.remove(batteryDisposable)
        }
    }
}

/*
 * Drives the programming screen's loading flow. It first fetches the default house's devices and
 * picks between an empty state, a hidden add button and a full load. A full load fetches the house
 * tariff, then looks up smart energy meters, and finally shows the content. mFirstTime and
 * mHouseId cache the last loaded house, so a repeat load for the same house skips both fetches.
 */
package pt.edp.redy.view.programming

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device
import pt.com.calrozo.redydata.model.DeviceInfo
import pt.com.calrozo.redydata.models.aws.HouseTariff
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff
import pt.edp.redy.view.base.menu.BaseMenuViewModel

class ProgrammingViewModel : BaseMenuViewModel<ProgrammingNavigator>() {
    private lateinit var useCaseGetHouseTariff: UseCaseGetHouseTariff
    private lateinit var useCaseGetDevice: UseCaseGetDevice
    private lateinit var useCaseGetFilteredModules: UseCaseGetFilteredModules
    /**
     * The tariff is a lateinit field, so calling this before the first tariff fetch completes
     * throws.
     */
    fun getHouseTariff(): HouseTariff = mHouseTariff
    fun hasSmartEnergyMeter(): Boolean = mHasSmartEnergyMeter
    /**
     * Set from the latest meter lookup, so it reflects the house loaded most recently.
     */
    private var mHasSmartEnergyMeter: Boolean = false
    private lateinit var mHouseId: String
    private lateinit var mHouseTariff: HouseTariff
    /**
     * Stays true until a full tariff and meter load has finished, which forces a real fetch.
     */
    private var mFirstTime: Boolean = true

    fun setUseCaseGetHouseTariff(useCase: UseCaseGetHouseTariff) {
        useCaseGetHouseTariff = useCase
    }

    fun setUseCaseGetDevices(useCase: UseCaseGetDevice) {
        useCaseGetDevice = useCase
    }

    fun setUseCaseGetFilteredModules(useCase: UseCaseGetFilteredModules) {
        useCaseGetFilteredModules = useCase
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initialLoad()
    }

    fun initialLoad() {
        val mHouseId = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
        navigator.setLoading(true)
        execute(useCaseGetDevice, mHouseId, object : Consumer<List<DeviceInfo>> {
            override fun accept(data: List<DeviceInfo>) {
                handleDevices(data)
            }

            private fun handleDevices(devicesInfoList: List<DeviceInfo>) {
                // With no devices, the screen shows the empty state and the tariff is never
                // fetched.
                if (devicesInfoList.isEmpty()) {
                    navigator.showEmptyState()
                    navigator.setLoading(false)
                } else if (devicesInfoList.any { deviceInfo -> !deviceInfo.isConnected }) {
                    navigator.setAddButtonVisible(false)
                    navigator.setLoading(false)
                } else {
                    // Loading is not cleared here; the callbacks inside loadData turn it off once
                    // content is shown.
                    loadData()
                    navigator.setAddButtonVisible(true)
                }
            }
        })
    }

    private fun loadData() {
        val houseId = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
        // Same house already loaded: only show the content again
        if (!mFirstTime && mHouseId == houseId) {
            navigator.showProgrammingContent()
            navigator.setLoading(false)
        } else {
            mHouseId = houseId
            execute(useCaseGetHouseTariff, mHouseId, object : Consumer<HouseTariff> {
                override fun accept(data: HouseTariff) {
                    handleHouseTariff(data)
                }

                private fun handleHouseTariff(tariff: HouseTariff) {
                    mHouseTariff = tariff

                    /* Get Smart Energy Meter to know if the House has at least one or not */
                    execute(useCaseGetFilteredModules,
                            Pair(houseId, "[\"SMART_ENERGY_METER\"]"), object : Consumer<List<Device>> {
                        // Any non-empty result counts as having a meter. For example, one matching
                        // device sets the flag to true.
                        override fun accept(data: List<Device>) {
                            handleSmartEnergyMeters(data)
                        }

                        private fun handleSmartEnergyMeters(smartEnergyMeter: List<Device>) {
                            mHasSmartEnergyMeter = smartEnergyMeter.isNotEmpty()
                            navigator.showProgrammingContent()
                            // The cache only counts as valid once the meter lookup completes. If a
                            // call fails before this, the next load fetches again.
                            mFirstTime = false
                            navigator.setLoading(false)
                        }
                    })
                }
            })
        }

    }

    /**
     * Records the current default house. Once a load has finished, a later loadData call for this
     * same id only shows the cached content.
     */
    fun setHouseId() {
        val houseId = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
        mHouseId = houseId
    }

}

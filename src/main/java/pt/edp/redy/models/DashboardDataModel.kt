/*
 * Holds the dashboard's state and answers its display queries. The device list and module set
 * arrive through setDevices or initModuleList. initModuleList also picks the battery module and
 * builds a filtered, power-sorted module list capped at MAX_DASHBOARD_DEVICES. Real-time readings
 * and meter flags are not stored here but read on each call from the application's push service.
 * Call initModuleList before assigning batteryData, because the batteryData setter uses hasBattery
 * to compute the account's synced flag.
 */
package pt.edp.redy.models

import timber.log.Timber
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.model.Device
import pt.com.calrozo.redydata.model.DeviceInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.models.DTO.BatteryDataDTO

// Stores (and manipulates) the info
// related to the dashboard

class DashboardDataModel {

    /**
     * Null means no device info has been received. isOnline, isEmpty and hasDevice each test this
     * first.
     */
    private var devices: List<DeviceInfo>? = null

    /**
     * Assigned only in initModuleList, so it keeps its value across calls whose module list has no
     * storage module.
     */
    private var battery: Device? = null

    var batteryData: BatteryDataDTO? = null
        set(value) {
            field = value
            // Until initModuleList has found a battery and the contract type is
            // SelfConsumerBattery, this reports false, even when the assigned value is non-null.
            EdpRedyApplication.getRedyAccountManagerInstance().setSynced(hasBattery() && hasBatteryData())
        }

    /**
     * Holds at most ten entries, sorted by active power with the highest first, and never includes
     * meters, detectors, temperature devices, HVAC, storage devices, battery-supplied devices or
     * devices that were unavailable when added.
     */
    private val deviceModules = mutableListOf<Device>()

    private var deviceModulesAll = mutableListOf<Device>()

    fun isOnline(): Boolean {
        return devices != null
    }

    fun isEmpty(): Boolean {
        return devices == null && deviceModules.isEmpty()
    }

    fun shouldShowNoBox(): Boolean {
        // True only with no listed modules and no production smart meter, and when any of these
        // holds: no consumption smart meter, no production modules, or negative consumption power.
        // For example, with both meters present and power -5, it is true.
        return deviceModules.size <= 0 &&
                (!hasConsumptionSmartMeter() || !hasProductionModules() || getConsumptionActivePower() < 0) &&
                !hasProductionSmartMeter()
    }

    fun getNonProductionModules(): List<Device> {
        return deviceModules
    }

    // -------------------------------------------------------------------------- /
    // Real time methods
    // -------------------------------------------------------------------------- /

    fun getProductionPowerProduced(): Float {
        return EdpRedyApplication.getPushService().getProductionPowerProduced()
    }

    fun isConsumptionSmartMeterOnline(): Boolean {
        return EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline()
    }

    fun isProductionSmartMeterOnline(): Boolean {
        return EdpRedyApplication.getPushService().isProductionSmartMeterOnline()
    }

    fun isProductionAndInjectSmartMeterOnline(): Boolean {
        return EdpRedyApplication.getPushService().isProductionAndInjectSmartMeterOnline()
    }

    fun isSelfConsumptionSmartMeterOnline(): Boolean {
        return EdpRedyApplication.getPushService().isSelfConsumptionSmartMeterOnline()
    }

    fun hasBattery(): Boolean {
        return battery != null
                && EdpRedyApplication.getRedyAccountManagerInstance().getContractType() == UserSession.ContractType.SelfConsumerBattery
    }

    fun hasBatteryData(): Boolean {
        return batteryData != null
    }

    fun hasDevice(): Boolean {
        // An empty list yields false, as does a single disconnected device.
        return devices != null && checkIfAllDevicesAllOnline()
    }

    fun hasNonProductionModules(): Boolean {
        return deviceModules.size > 0
    }

    fun hasProductionModules(): Boolean {
        return EdpRedyApplication.getPushService().hasProductionModules()
    }

    fun hasProductionSmartMeter(): Boolean {
        return EdpRedyApplication.getPushService().hasProductionSmartMeter()
    }

    fun hasSelfConsumptionSmartMeter(): Boolean {
        return EdpRedyApplication.getPushService().hasSelfConsumptionSmartMeter()
    }

    fun hasSmartMeter(): Boolean {
        return hasProductionModules() || hasProductionSmartMeter() || hasSelfConsumptionSmartMeter()
    }

    fun getProductionModule(): Device? {
        return EdpRedyApplication.getPushService().getProductionModule()
    }

    fun allModulesOffline(): Boolean {
        // Returns true for an empty list. Modules are admitted only while available, so a module
        // becomes unavailable here only after a replacement through updateModule.
        for (module in deviceModules) {
            if (!module.isUnavailable()) {
                return false
            }
        }
        return true
    }

    fun getGridConsumption(): Float? {
        return EdpRedyApplication.getPushService().getGridConsumption()
    }

    fun getGridInjection(): Float? {
        return EdpRedyApplication.getPushService().getGridInjection()
    }

    fun getSelfConsumption(): Float? {
        return EdpRedyApplication.getPushService().getSelfConsumption()
    }

    fun getTotalConsumptionForConsumer(): Float? {
        // Returns the same value as getGridConsumption.
        return EdpRedyApplication.getPushService().getGridConsumption()
    }

    fun getTotalConsumption(): Float? {
        return EdpRedyApplication.getPushService().totalConsumption()
    }

    fun getTotalProduction(): Float? {
        return EdpRedyApplication.getPushService().totalProduction()
    }

    private fun getConsumptionActivePower(): Float {
        return EdpRedyApplication.getPushService().getConsumptionActivePower()
    }

    private fun hasConsumptionSmartMeter(): Boolean {
        return EdpRedyApplication.getPushService().hasConsumptionSmartMeter()
    }

    private fun checkIfAllDevicesAllOnline(): Boolean {
        // The !! assertions rely on hasDevice having checked for null first.
        return devices!!.isNotEmpty() && devices!!.all { it.isConnected() }
    }

    fun setDevices(devices: List<DeviceInfo>?) {
        this.devices = devices
    }

    fun updateModule(moduleDTO: Device) {
        try {
            // Matching uses Device equality and replaces the first equal entry. An absent module
            // is ignored, and the list is not re-sorted afterwards.
            if (deviceModules.contains(moduleDTO)) {
                val index = deviceModules.indexOf(moduleDTO)
                deviceModules[index] = moduleDTO
            }
        } catch (e: Exception) {
            Timber.e("updateModule error: %s", e.message)
        }
    }

    fun initModuleList(modules: List<Device>, devices: List<DeviceInfo>?) {
        // Devices are updated even when modules is empty. In that case the module list and battery
        // keep their previous contents.
        this.devices = devices

        if (modules.isNotEmpty()) {
            deviceModules.clear()
            for (module in modules) {
                // If several modules have this capability, the last one wins.
                if (module.hasCapability(DeviceType.ENERGY_STORAGE.capability)) {
                    battery = module
                }

                if (!module.hasCapability(DeviceType.SMART_ENERGY_METER.capability) &&
                    !module.hasCapability(DeviceType.PRODUCTION_METER.capability) &&
                    !module.isDetector() &&
                    !module.isTemperatureDevice() &&
                    !module.isHvac() &&
                    !module.isBatterySupplied() &&
                    !module.isEnergyStorage() &&
                    !module.isUnavailable()
                ) {
                    deviceModules.add(module)
                }
            }

            // Sorting runs before trimming so that the highest-power modules survive. With 12
            // modules, the two lowest are dropped.
            deviceModules.sortWith(SortModulesComparator())

            deviceModulesAll = deviceModules

            while (deviceModules.size > MAX_DASHBOARD_DEVICES) {
                deviceModules.removeAt(deviceModules.size - 1)
            }
        }
    }

    // Orders modules by active power, highest first
    inner class SortModulesComparator : Comparator<Device> {
        override fun compare(lhs: Device, rhs: Device): Int {
            // A null power counts as 0. The comparison is reversed to give descending order: with
            // lhs at 100 and rhs at 250, the result is positive, so rhs comes first.
            return (rhs.getActivePowerAPlus() ?: 0f).compareTo(lhs.getActivePowerAPlus() ?: 0f)
        }
    }

    companion object {
        private const val MAX_DASHBOARD_DEVICES = 10
    }
}

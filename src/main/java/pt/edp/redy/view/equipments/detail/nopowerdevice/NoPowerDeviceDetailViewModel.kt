/*
 * Holds one device for a detail screen. initModule parses it from the given string, refreshes it
 * through the get-module use case and hands it to the navigator. IoT callbacks swap in newer
 * copies of the same device or turn request failures into a relay-state error. The capability
 * checks read whichever device is held now.
 */
package pt.edp.redy.view.equipments.detail.nopowerdevice

import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redyaws.iot.RedyIoTNavigator
import pt.com.calrozo.redyaws.iot.RedyIoTUpdateModuleListener
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.view.equipments.detail.BaseDetailViewModel

class NoPowerDeviceDetailViewModel : BaseDetailViewModel<NoPowerDeviceDetailNavigator>(), RedyIoTUpdateModuleListener, RedyIoTNavigator {


    fun initModule(model: String) {
        try {
            mModule = model.createModule()
            executeSilently(getCaseGetModule(), Pair(EdpRedyApplication.getSettingsRepository().houseId, mModule.moduleId)) {
                // A fetched device with no name leaves the parsed one in place, and the screen is
                // populated either way.
                if (it.name != null) {
                    mModule = it
                    EdpRedyApplication.getPushService().updateModule(mModule)
                }
                navigator.populate(mModule)
            }
        } catch (e: Exception) {
            navigator.errorOnLoadModule()
        }
    }

    fun hasPowerMeter(): Boolean {
        return mModule.hasCapability(DeviceType.METERING.value)
    }

    fun hasSwitch(): Boolean {
        return  mModule.hasCapability(DeviceType.SWITCH.value)
    }

    fun isProduction(): Boolean {
        return mModule.hasCapability(DeviceType.PRODUCTION_METER.value)
    }


    fun getModel(): String {
        return EdpRedyApplication.getInstance().gson.toJson(mModule)!!
    }

    override fun errorOnChangeModuleRequest(error: Exception) {
        navigator.errorOnChangeRelayState()
    }

    override fun moduleUpdated(module: Module) {
        // Updates for other devices are ignored by comparing local ids.
        if (module.moduleLocalId == this.mModule.moduleLocalId) {
            this.mModule = module
            navigator.populate(this.mModule)
        }
    }

    fun changeRelayState(state: Boolean) {
        updateRelayState(mModule.moduleLocalId, state)
    }

    /**
     * True only when the current user's display flag is unset and the device has the switch
     * capability.
     */
    fun showCoachmark() = !EdpRedyApplication.getStorageManagerInstance().isDisplayFlagSet(EdpRedyApplication.getStorageManagerInstance().userId) && hasSwitch()
}

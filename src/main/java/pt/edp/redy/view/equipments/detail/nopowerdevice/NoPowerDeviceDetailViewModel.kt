package pt.edp.redy.view.equipments.detail.nopowerdevice

import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redyaws.iot.RedyIoTNavigator
import pt.com.calrozo.redyaws.iot.RedyIoTUpdateModuleListener
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.view.equipments.detail.BaseDetailViewModel

class NoPowerDeviceDetailViewModel : BaseDetailViewModel<NoPowerDeviceDetailNavigator>(), RedyIoTUpdateModuleListener, RedyIoTNavigator {


    /**
     * An exception from parsing the string or starting the fetch reports errorOnLoadModule, and
     * nothing is populated.
     */
    fun initModule(model: String) {
        try {
            module = model.createModule()
            executeSilently(useCaseGetModule, Pair(EdpRedyApplication.getStorageManagerInstance().region, module.moduleId)) {
                // A fetched module with no name is not used. The module parsed from the string is
                // shown instead, so populate runs either way.
                if (it.name != null) {
                    module = it
                    EdpRedyApplication.getPushService().updateModule(module)
                }
                navigator.populate(module)
            }
        } catch (e: Exception) {
            navigator.errorOnLoadModule()
        }
    }

    fun hasPowerMeter(): Boolean {
        return module.hasCapability(DeviceType.PRODUCTION_METER.value)
    }

    fun hasSwitch(): Boolean {
        return  module.hasCapability(DeviceType.SWITCH.value)
    }

    fun isProduction(): Boolean {
        return module.hasCapability(DeviceType.METERING.value)
    }


    fun getModel(): String {
        return EdpRedyApplication.getInstance().gson.toJson(module)!!
    }

    override fun errorOnChangeModuleRequest(error: Exception) {
        navigator.errorOnChangeRelayState()
    }

    override fun moduleUpdated(module: Module) {
        // Updates for other modules are ignored. Only one with a matching moduleLocalId replaces
        // the current module.
        if (module.moduleLocalId == this.module.moduleLocalId) {
            this.module = module
            navigator.populate(this.module)
        }
    }

    fun changeRelayState(state: Boolean) {
        updateRelayState(module.moduleLocalId, state)
    }

    /**
     * True only while the current user's display flag is unset and the module has the switch
     * capability.
     */
    fun showCoachmark() = !EdpRedyApplication.getStorageManagerInstance().isDisplayFlagSet(EdpRedyApplication.getStorageManagerInstance().userId) && hasSwitch()
}

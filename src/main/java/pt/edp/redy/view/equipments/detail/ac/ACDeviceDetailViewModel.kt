/*
 * Backs an air-conditioner detail screen. It refreshes the device record, fetches the capability
 * description for the device's brand and model, and pushes temperature limits, operation modes,
 * fan speeds and the setpoint to the navigator. setUseCaseGetAcModel and setDevice must run before
 * loadDetails, because loadAcFeatures needs both. Real-time updates reach moduleUpdated, and
 * failed change requests reach errorOnChangeModuleRequest, which restores the temperature from the
 * module's setpoint. The loading indicator goes on before each request and off once a result or an
 * error returns.
 */
package pt.edp.redy.view.equipments.detail.ac

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.constants.StateVarName
import pt.com.calrozo.redydata.models.aws.AcModel
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redyaws.iot.RedyIoTNavigator
import pt.com.calrozo.redyaws.iot.RedyIoTUpdateModuleListener
import pt.com.calrozo.redyaws.iot.RedyRealTimeManager
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModel
import pt.edp.redy.utils.extensions.runIf
import pt.edp.redy.view.equipments.detail.BaseDetailViewModel

class ACDeviceDetailViewModel : BaseDetailViewModel<ACDeviceDetailNavigator>(),
        RedyIoTUpdateModuleListener,
        RedyIoTNavigator {
    var temperature: Int = 0
    var fanSpeed = ""
    var opMode = ""
    private lateinit var acModel: AcModel
    /**
     * These defaults hold until loadAcFeatures replaces them with the model's maxTemp and minTemp.
     */
    public var mMaxTemperature = 30
    public var mMinTemperature = 16
    private var minTempSupportedByBrand = 20
    private var supportHSwing: List<String> = emptyList()
    private var supportVSwing: List<String> = emptyList()
    private var swing = ""
    private var supportsSwing = false
    private var supportsAutoSpeed = false
    private var supportsFanSpeed: List<String> = emptyList()

    private lateinit var mUseCaseGetAcModel: UseCaseGetAcModel

    fun setUseCaseGetAcModel(useCaseGetAcModel: UseCaseGetAcModel) {
        this.mUseCaseGetAcModel = useCaseGetAcModel
    }

    fun setDevice(module: Module) {
        mModule = module
    }

    /**
     * mModule must already be set through setDevice, or this throws for an uninitialized property.
     */
    fun loadDetails() = initModule(mModule)

    fun initModule(module: Module) {
        navigator.setLoading(true)
        mModule = module

        val houseId = EdpRedyApplication.getSettingsRepository().houseId
        val moduleId = mModule.moduleId
        // A refreshed module with a null name is discarded and the previous mModule is kept, but
        // capabilities are loaded in both cases.
        this.execute(getCaseGetModule(), Pair(houseId, moduleId), Consumer {
            if (it.name != null) {
                mModule = it
                EdpRedyApplication.getPushService().updateModule(mModule)
            }
            loadAcFeatures()
        })
    }

    fun getAcModel(): AcModel = acModel

    /**
     * opMode stays empty until capabilities load, so this is false before then.
     */
    fun isModeOFF(): Boolean =
            opMode == "OFF"

    fun changeOperationMode(operationModeState: String) {
        updateAcOperationMode(mModule.moduleLocalId, operationModeState)
    }

    /**
     * The field is updated before the request is confirmed; errorOnChangeModuleRequest resets it
     * if the change fails.
     */
    fun changeTemperature(value: Int) {
        temperature = value
        updateModuleRequest(mModule.moduleLocalId, StateVarName.SETPOINT.value, value.toString())
    }

    fun changeFanSpeed(value: String) {
        // Loading is cleared by updateView when the matching module update arrives, or by the
        // error callback.
        navigator.setLoading(true)
        updateModuleRequest(mModule.moduleLocalId, StateVarName.FAN_SPEED.value, value)
    }

    private fun loadAcFeatures() {
        val brand = mModule.getStateVariables().getValue("brand")
        val model = mModule.getStateVariables().getValue("model")

        this.execute(mUseCaseGetAcModel, Pair(brand, model), Consumer { result ->
            if (result.acCapabilities == null) throw NullPointerException()
            acModel = result

            // The non-null assertions fail if the model reports no temperature limits.
            mMaxTemperature = acModel.acCapabilities.maxTemp!!
            mMinTemperature = acModel.acCapabilities.minTemp!!
            minTempSupportedByBrand = acModel.acCapabilities.minTemp!!

            fanSpeed = mModule.getStateVar(StateVarName.FAN_SPEED.value).valueAsString
            opMode = mModule.getStateVar(StateVarName.OPERATION_MODE.value).valueAsString
            supportsFanSpeed = acModel.acCapabilities.supportFanSpeed
            supportsSwing = determineSwingSupport()
            // Auto fan speed is offered only when "AUTO" is among the supported operation modes.
            supportsAutoSpeed =
                    acModel.acCapabilities.supportedOperationModes.contains(OP_MODE_AUTO)

            navigator.setSupportedOperationModes(acModel.acCapabilities.supportedOperationModes)
            navigator.setupFanSpeeds(supportsAutoSpeed, supportsFanSpeed)
            // The displayed temperature comes from the module's stored setpoint rather than from
            // any earlier request.
            temperature = mModule.setpoint.toInt()
            navigator.setTemperature(temperature)
            navigator.setLoading(false)
        })
    }

    fun setIoT(realTimeManager: RedyRealTimeManager) {
        this.initIoT(realTimeManager)
    }

    override fun moduleUpdated(module: Module) {
        // Updates for other modules are ignored, matched by moduleLocalId.
        if (module.moduleLocalId == mModule.moduleLocalId) {
            mModule = module
            updateView()
        }
    }

    override fun errorOnChangeModuleRequest(error: Exception) {
        error.printStackTrace()
        // This rolls back an optimistic changeTemperature value to the device's last known
        // setpoint.
        temperature = mModule.setpoint.toInt()
        navigator.setTemperature(temperature)
        navigator.setLoading(false)
    }

    // Reads the current swing state; the vertical swing value overrides the horizontal one when both exist.
    private fun determineSwingSupport(): Boolean {
        (!acModel.acCapabilities.supportHSwing.isEmpty()).runIf {
            // The state variable is read only when the model lists swing positions, and it is
            // skipped when either the variable or its value is null.
            if(mModule.getStateVar(StateVarName.HSWING.value) != null &&
                    mModule.getStateVar(StateVarName.HSWING.value).value != null){
                swing = mModule.getStateVar(StateVarName.HSWING.value).value.toString()
                supportHSwing = acModel.acCapabilities.supportHSwing.map { it as String }
            }
        }

        (!acModel.acCapabilities.supportVSwing.isEmpty()).runIf {
            if(mModule.getStateVar(StateVarName.VSWING.value) != null &&
                    mModule.getStateVar(StateVarName.VSWING.value).value != null){
                swing = mModule.getStateVar(StateVarName.VSWING.value).value.toString()
                supportVSwing = acModel.acCapabilities.supportVSwing.map { it as String }
            }
        }

        // This returns false when neither axis yields a value, which leaves swing as an empty
        // string.
        return swing.isNotEmpty()
    }

    private fun updateView() {
        opMode = mModule.getStateVar(StateVarName.OPERATION_MODE.value).valueAsString
        fanSpeed = mModule.getStateVar(StateVarName.FAN_SPEED.value).valueAsString
        // These flags come from loadAcFeatures and remain false or empty if an update arrives
        // before capabilities load.
        navigator.updateFanSpeeds(supportsAutoSpeed, supportsFanSpeed)
        navigator.setLoading(false)
    }

    companion object {
        @JvmStatic
        private val OP_MODE_AUTO = "AUTO"
    }
}

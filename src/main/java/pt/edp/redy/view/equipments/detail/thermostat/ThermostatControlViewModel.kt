/*
 * Holds one thermostat module for a detail screen and publishes it through LiveData. A module
 * arrives as JSON, is swapped for the real-time manager's copy when one exists, then published
 * before its rules load. Later refreshes come either from a use case that fetches the module by
 * house and module id, or from real-time callbacks that replace it when the local ids match.
 * Temperature changes go out as a set-point update request. setModule must run first, because
 * several methods read moduleData.value through requireNonNull, which throws on null.
 */
package pt.edp.redy.view.equipments.detail.thermostat

import androidx.lifecycle.MutableLiveData

import timber.log.Timber

import io.reactivex.functions.Consumer

import java.util.Objects

import pt.com.calrozo.redyaws.iot.RedyIoTNavigator
import pt.com.calrozo.redyaws.iot.RedyRealTimeManager
import pt.com.calrozo.redydata.constants.StateVarName
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule as GetModuleUseCase
import pt.edp.redy.view.equipments.detail.BaseDetailViewModel

class ThermostatControlViewModel : BaseDetailViewModel<ThermostatControlNavigator>(), RedyIoTNavigator {
    val moduleData = MutableLiveData<Module>()

    val isDirty = MutableLiveData<Boolean>()

    val thermostatSetPoint = MutableLiveData<String>()

    val scheduleRules = MutableLiveData<List<Rule>>()


    /**
     * Serialises the current module with the application's Gson, the same JSON form that setModule
     * accepts.
     */
    val model: String
        get() = EdpRedyApplication.getInstance().getGson().toJson(getModule())

    val insideHouseTemp: Float
        get() {
            val temp = getModule().getFloatValue(StateVarName.PROCESS_TEMP.value)
            // A missing process temperature reads as 0.
            return temp ?: 0f
        }

    fun setModule(model: String) {
        loadModule(model)
    }

    fun updateModuleFromResult() {
        val houseId = EdpRedyApplication.getSettingsRepository().houseId
        // The consumer runs once the fetch completes, with a pair of house id and the current
        // module id as input.
        this.execute(getCaseGetModule(), Pair(houseId, mModule.moduleId), Consumer<Module> { result ->
            // Keep the state variables of the freshly loaded module and store the updated module
            if (result.stateVars != null) {
                mModule.stateVars = result.stateVars
                EdpRedyApplication.getModulesStorage().updateModule(mModule)
            }
            this.moduleData.value = mModule
        })

    }

    private fun loadModule(model: String) {

        mModule = EdpRedyApplication.getInstance().getGson().fromJson(model, Module::class.java)
        // The parsed JSON module supplies the id; a real-time copy, when found, replaces it
        // entirely.
        val aux = realtime().getModule(mModule.moduleId)
        if (aux != null) {
            mModule = aux
        }

        moduleData.value = mModule
        loadRules()
    }


    fun presetTemperature(): Int {
        val setpoint = getModule().getSetpoint()

        // A set point of 0 means the thermostat is in standby
        return if (setpoint == 0f) {
            // For example, a set point of 0 gives 7, and 21.6 gives 21 because toInt truncates.
            STANDBY_TEMPERATURE
        } else setpoint!!.toInt()
    }

    fun operationMode(): String {
        val attribute = Objects.requireNonNull<Module>(moduleData.value).getAttribute(StateVarName.OPERATION_MODE.value)
        return if (attribute == null) {
            "OFF"
        } else {
            var valueAsString: String = attribute.valueAsString!!
            // An empty mode string is treated like a missing attribute, so both cases give "OFF".
            if (valueAsString.isEmpty()) {
                valueAsString = "OFF"
            }
            valueAsString
        }
    }

    fun setIoT(realTimeManager: RedyRealTimeManager) {
        initIoT(realTimeManager)
    }


    fun changeTemperature(value: Int) {
        // For example, with 21.8 inside and a value of 21, no request is sent.
        if (value != insideHouseTemp.toInt()) {
            val moduleId = Objects.requireNonNull<Module>(moduleData.value).moduleLocalId
            val setpoint = StateVarName.SETPOINT.value
            updateModuleRequest(moduleId, setpoint, value.toString())
        }
    }

    override fun moduleUpdated(module: Module) {
        // Updates for other modules are ignored.
        if (module.getModuleLocalId() == Objects.requireNonNull<Module>(this.moduleData.value).getModuleLocalId()) {
            Timber.e("onMessageReceived: IOT")
            this.mModule = module
            this.moduleData.value = module
        }
    }

    override fun errorOnChangeModuleRequest(error: Exception) {

    }

    fun minTemp(): Int {
        // The minimum equals the standby value, 7.
        return STANDBY_TEMPERATURE
    }

    fun maxTemp(): Int {
        return 30
    }

    companion object {
        private const val STANDBY_TEMPERATURE = 7
    }

}

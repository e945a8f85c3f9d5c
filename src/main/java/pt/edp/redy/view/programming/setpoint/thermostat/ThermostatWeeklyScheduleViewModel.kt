/*
 * Loads all schedule rules for the current house and the selected module and hands them to the
 * navigator, either as a first display or as an update. A loading indicator is shown around each
 * request.
 */
package pt.edp.redy.view.programming.setpoint.thermostat

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule
import pt.edp.redy.view.base.menu.BaseMenuViewModel

class ThermostatWeeklyScheduleViewModel : BaseMenuViewModel<ThermostatWeeklyScheduleNavigator>() {

    /**
     * Must be set through setModule before loadData or getData, whose module.value!! throws
     * otherwise.
     */
    val module = MutableLiveData<Module>()

    private lateinit var useCaseGetAllScheduleRule: UseCaseGetAllScheduleRule

    fun setUseCaseGetAllScheduleRule(useCase: UseCaseGetAllScheduleRule) {
        useCaseGetAllScheduleRule = useCase
    }

    fun loadData() {
        // The house id is read from the settings repository at call time, so each load uses
        // whatever house is stored then.
        val houseId = EdpRedyApplication.getSettingsRepository().houseId
        navigator.showLoading(true)
        executeSilently(useCaseGetAllScheduleRule, Pair(houseId, module.value!!.moduleId), Consumer<List<Rule>> {
            navigator.showSchedules(it)
            navigator.showLoading(false)
        })
    }

    fun setModule(m: Module) {
        this.module.value = m
        this.module.postValue(m)
    }

    fun getData() {
        val houseId = EdpRedyApplication.getSettingsRepository().houseId
        navigator.showLoading(true)
        // Same request as loadData; only the navigator callback differs, updateSchedules instead
        // of showSchedules.
        executeSilently(useCaseGetAllScheduleRule, Pair(houseId, module.value!!.moduleId), Consumer<List<Rule>> {
            navigator.updateSchedules(it)
            navigator.showLoading(false)
        })
    }
}

/*
 * Saves a stand-by killer schedule for a module, either posting a new rule or putting changes to
 * an existing one, and reports progress through the navigator. Both save paths build the same
 * payload. The selected week days, the mode and the time range become a schedule. That schedule is
 * wrapped with the enabled flag, the module id and the power in a ModuleStatus, which is sent as
 * JSON together with the user's country. The save state is switched on at the start and off on
 * every outcome.
 */
package pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule

import android.os.Handler
import java.util.Calendar
import pt.com.calrozo.redydata.d.module.ModuleStatus
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleStandByKillerRule
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleStandByKillerRule
import pt.edp.redy.models.error.ConflictError
import pt.edp.redy.models.error.TimeoutError
import pt.edp.redy.models.notification.AlertState as WeekDayItemModel
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingViewModel

class EditStandByKillerProgrammingViewModel : BaseEditProgrammingViewModel() {

    override fun getScreenName(): String = this::class.java.simpleName


    /**
     * Reading either field before its setter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var useCasePostScheduleStandByKillerRule : UseCasePostScheduleStandByKillerRule
    private lateinit var useCasePutScheduleStandByKillerRule : UseCasePutScheduleStandByKillerRule


    fun setUseCasePostScheduleStandByKillerRule(useCase: UseCasePostScheduleStandByKillerRule){
        useCasePostScheduleStandByKillerRule = useCase
    }

    fun setUseCasePutScheduleStandByKillerRule(useCase: UseCasePutScheduleStandByKillerRule){
        useCasePutScheduleStandByKillerRule = useCase
    }

    /**
     * Builds a new list on each call, keeping only rules whose type is exactly "standByKiller". An
     * empty mRuleList gives an empty list.
     */
    override fun getRuleList(): List<Rule> =  mutableListOf<Rule>().apply {
        for(rule in mRuleList){
            if(rule.type == "standByKiller"){
                add(rule)
            }
        }
    }


    override fun createSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>, isChecked: Boolean?, setpoint: Int, power: Int) {
        navigator.showSaveState(true)
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.getCountry()
        val daysList = mutableListOf<Int>()
        days.forEach {
            // Only items with isDismissed set count as chosen days, and each id is shifted down by
            // one, so id 1 becomes day 0.
            if(it.isDismissed) daysList +=(it.id-1)
        }

        val mode = getMode(getModule())
        val schedule = getActivity(getModule(),startDate,endDate,daysList.toIntArray(),setpoint,mode)
        val moduleStatus = ModuleStatus(isChecked, getModule().moduleId, power, schedule )

        // The payload pair puts the JSON first and the country second, the reverse of the edit
        // call's order.
        executeSilently(useCasePostScheduleStandByKillerRule ,Pair(moduleStatus.toJson(), country)) {
            if(it.ruleId == null){
                navigator.showError(ConflictError())
                navigator.showSaveState(false)
            }
            else if(it.ruleId == "409"){
                navigator.showError(TimeoutError())
                navigator.showSaveState(false)
            }else{
                // On success, loading is shown and the save state cleared only after 3000 ms.
                // Handler() binds to the looper of the thread running this callback.
                Handler().postDelayed({
                    navigator.showLoading()
                    navigator.showSaveState(false)
                }, 3000)
            }
        }
    }

    override fun editSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>, isChecked: Boolean?, setpoint: Int, power: Int) {
        navigator.showSaveState(true)
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.getCountry()
        val daysList = mutableListOf<Int>()
        days.forEach {
            if(it.isDismissed) daysList +=(it.id-1)
        }

        val mode = getMode(getModule())
        val schedule = getActivity(getModule(),startDate,endDate,daysList.toIntArray(),setpoint,mode)
        val moduleStatus = ModuleStatus(isChecked, getModule().moduleId, power, schedule )

        // mRule must be non-null here, or !! throws. Its correlationId selects the rule to update
        // and is nested with the JSON after the country.
        executeSilently(useCasePutScheduleStandByKillerRule ,Pair(country, Pair(mRule!!.correlationId, moduleStatus.toJson()))) { result ->
            if(result){
                Handler().postDelayed({
                    navigator.showLoading()
                    navigator.showSaveState(false)
                }, 3000)
            }else{
                // A false result is reported as a timeout error, and the save state is cleared at
                // once.
                navigator.showError(TimeoutError())
                navigator.showSaveState(false)
            }
        }
    }

    override fun createSchedule(weekDays: List<WeekDayItemModel>, isEnabled: Boolean) {
        TODO("not implemented")
    }

    override fun editSchedule(weekDays: List<WeekDayItemModel>, isEnabled: Boolean) {
        TODO("not implemented")
    }


}

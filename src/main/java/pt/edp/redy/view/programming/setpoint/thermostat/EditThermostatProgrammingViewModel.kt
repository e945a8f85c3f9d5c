/*
 * Builds thermostat setpoint schedule rules from the edit screen and sends them as create or
 * update requests. Both paths turn the selected week days and dates into an activity and wrap it
 * in an ActivityEvent with the current module. They then send its JSON through a use case and
 * report the outcome through the navigator, whose save state is switched on first.
 */
package pt.edp.redy.view.programming.setpoint.thermostat

import android.os.Handler
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.activity.ActivityEvent
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule
import pt.edp.redy.models.error.ConflictError
import pt.edp.redy.models.error.TimeoutError
import pt.edp.redy.models.notification.AlertState as WeekDayItemModel
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingViewModel
import java.util.Calendar

class EditThermostatProgrammingViewModel : BaseEditProgrammingViewModel() {

    /**
     * Keeps only rules whose type is exactly "schedule", in their original order; an empty
     * mRuleList gives an empty list.
     */
    override fun getRuleList(): List<Rule> {
        val ruleList = ArrayList<Rule>()
        mRuleList.forEach { rule ->
            if (rule.type == "schedule") {
                ruleList.add(rule)
            }
        }
        return ruleList
    }

    /**
     * Filled by its setter from the injection module; being lateinit, reading it before that
     * throws.
     */
    private lateinit var useCasePostScheduleRule: UseCasePostOnOffScheduleRule

    private lateinit var useCasePutScheduleRule: UseCasePutOnOffScheduleRule

    fun setUseCasePostScheduleRule(useCase: UseCasePostOnOffScheduleRule) {
        useCasePostScheduleRule = useCase
    }

    fun setUseCasePutScheduleRule(useCase: UseCasePutOnOffScheduleRule) {
        useCasePutScheduleRule = useCase
    }

    override fun createSchedule(
        startDate: Calendar,
        endDate: Calendar,
        days: List<WeekDayItemModel>,
        isChecked: Boolean?,
        setpoint: Int,
        power: Int
    ) {
        navigator.showSaveState(true)
        val country = EdpRedyApplication.getRedyAccountManagerInstance().country

        // Only days whose isDismissed is true are included, and each 1-based id becomes a 0-based
        // index, so ids 1 and 3 give [0, 2].
        val dayIndexes = ArrayList<Int>()
        days.forEach { day ->
            if (day.isDismissed) dayIndexes.add(day.id - 1)
        }
        val mode = getMode(mModule)
        val activity = getActivity(mModule,
            startDate, endDate,
            dayIndexes.toIntArray(), setpoint, mode)
        val activityEvent = ActivityEvent(isChecked, mModule.moduleId, mModule.getName(), activity)
        // The payload pairs the event JSON with the account country. A null ruleId or a ruleId
        // equal to "409" shows an error and ends the saving state at once; any other ruleId runs
        // success, which ends it after a delay.
        executeSilently(useCasePostScheduleRule, Pair(activityEvent.toJson(), country), Consumer {
            if (it.ruleId == null) {
                navigator.showError(ConflictError())
                navigator.showSaveState(false)
            } else if (it.ruleId == "409") {
                navigator.showError(TimeoutError())
                navigator.showSaveState(false)
            }else{
                success()
            }
        })
    }

    // Refreshes the view after a short delay and leaves the saving state.
    private fun success() {
        // Handler() binds to the calling thread's looper, so this runs there 3000 ms later, first
        // asking for a reload through showLoading and then clearing the save state.
        Handler().postDelayed({
            navigator.showLoading()
            navigator.showSaveState(false)
        }, 3000L)
    }

    override fun editSchedule(
        startDate: Calendar,
        endDate: Calendar,
        days: List<WeekDayItemModel>,
        isChecked: Boolean?,
        setpoint: Int,
        power: Int
    ) {
        navigator.showSaveState(true)

        val country = EdpRedyApplication.getRedyAccountManagerInstance().country

        val dayIndexes = ArrayList<Int>()
        days.forEach { day ->
            if (day.isDismissed) dayIndexes.add(day.id - 1)
        }
        val mode = getMode(mModule)
        val activity = getActivity(mModule, startDate, endDate, dayIndexes.toIntArray(), setpoint, mode)
        val activityEvent = ActivityEvent(isChecked, mModule.moduleId, mModule.getName(), activity)
        // Editing needs an existing rule: mRule must be non-null here or the !! throws, and its
        // correlationId identifies the rule being replaced.
        val correlationId = mRule!!.correlationId
        // Unlike creation, the payload nests as (country, (correlationId, json)) and the use case
        // reports a Boolean, where true runs the same delayed success.
        executeSilently(useCasePutScheduleRule,
            Pair(country, Pair(correlationId, activityEvent.toJson())), Consumer {
                if (it) success() else navigator
                    .showError(TimeoutError())
            })
    }

    override fun createSchedule(weekDays: List<WeekDayItemModel>, isEnabled: Boolean) {

    }

    override fun editSchedule(weekDays: List<WeekDayItemModel>, isEnabled: Boolean) {

    }


}

/*
 * Creates and edits on/off schedules by turning the chosen days, time range and setpoint into an
 * ActivityRecord JSON and sending it through the post use case (create) or the put use case
 * (edit). The parent class supplies mModule, mRule, mRuleList, navigator and execute. Both use
 * cases are lateinit, so their setters must run before any create or edit, or access throws. Each
 * save first shows the saving state, then either shows an error or, on success, waits 3 s before
 * showing loading and clearing that state.
 */
package pt.edp.redy.view.programming.onoffschedule.editonoffschedule

import android.os.Handler
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Calendar
import pt.com.calrozo.redydata.activity.ActivityRecord
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule
import pt.edp.redy.models.error.ConflictError
import pt.edp.redy.models.error.TimeoutError
import pt.edp.redy.models.notification.AlertState as WeekDayItemModel
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingViewModel

class EditOnOffProgrammingViewModel : BaseEditProgrammingViewModel() {

    private lateinit var useCasePostScheduleRule: UseCasePostOnOffScheduleRule

    private lateinit var useCasePutScheduleRule: UseCasePutOnOffScheduleRule

    fun setUseCasePostScheduleRule(useCase: UseCasePostOnOffScheduleRule) {
        this.useCasePostScheduleRule = useCase
    }

    fun setUseCasePutScheduleRule(useCase: UseCasePutOnOffScheduleRule) {
        this.useCasePutScheduleRule = useCase
    }

    /**
     * Keeps only rules whose type is exactly "schedule", in their original order, and returns an
     * empty list if none match.
     */
    override fun getRuleList(): List<Rule> {
        val onOffList = ArrayList<Rule>()
        for (rule in mRuleList) {
            if (rule.type == "schedule") {
                onOffList.add(rule)
            }
        }
        return onOffList
    }

    override fun createSchedule(weekDays: List<WeekDayItemModel>, isEnabled: Boolean) {
        // No-op for on/off schedules
    }

    override fun editSchedule(weekDays: List<WeekDayItemModel>, isEnabled: Boolean) {
        // No-op for on/off schedules
    }

    override fun createSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>, isChecked: Boolean?, setpoint: Int, power: Int) {
        navigator.showSaveState(true)
        val userRepository = EdpRedyApplication.getRedyAccountManagerInstance()
        val countryId = userRepository.country
        val daysInt = ArrayList<Int>()
        // Only days flagged isDismissed are sent, each id lowered by one; for example, flagged ids
        // 1 and 3 become [0, 2], and no flagged days give an empty array.
        for (day in days) {
            if (day.isDismissed)
                daysInt.add(day.id - 1)
        }

        val mode = getMode(mModule)
        val schedule = getActivity(mModule, startDate, endDate, daysInt.toIntArray(), setpoint, mode)
        val activityRecord = ActivityRecord(isChecked, mModule.moduleId, mModule.controlType, schedule)
        // The request is a pair of the record JSON and the user's country. A null ruleId shows
        // ConflictError, and the literal ruleId "409" shows TimeoutError; both also clear the
        // saving state. Any other id counts as success.
        execute(useCasePostScheduleRule, Pair(activityRecord.toJson(), countryId), Consumer {
            if (it.ruleId == null) {
                navigator.showError(ConflictError())
                navigator.showSaveState(false)
            } else if (it.ruleId == "409") {
                navigator.showError(TimeoutError())
                navigator.showSaveState(false)
            } else
                Handler().postDelayed({
                    navigator.showLoading()
                    navigator.showSaveState(false)
                }, 3000)
        })
    }

    override fun editSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>, isChecked: Boolean?, setpoint: Int, power: Int) {
        navigator.showSaveState(true)
        val userRepository = EdpRedyApplication.getRedyAccountManagerInstance()
        val countryId = userRepository.country
        val daysInt = ArrayList<Int>()
        for (day in days) {
            if (day.isDismissed)
                daysInt.add(day.id - 1)
        }

        val mode = getMode(mModule)
        val schedule = getActivity(mModule, startDate, endDate, daysInt.toIntArray(), setpoint, mode)
        val activityRecord = ActivityRecord(isChecked, mModule.moduleId, mModule.controlType, schedule)
        // mRule!! throws if no rule was set for editing. The payload nests the rule's
        // correlationId with the new JSON under the country id.
        execute(useCasePutScheduleRule, Pair(countryId, Pair(mRule!!.correlationId, activityRecord.toJson())), Consumer {
            // The put result is a Boolean: true takes the delayed success path, and false only
            // shows TimeoutError.
            if (it) {
                Handler().postDelayed({
                    navigator.showLoading()
                    navigator.showSaveState(false)
                }, 3000)
            } else
                navigator.showError(TimeoutError())
        })
    }

}

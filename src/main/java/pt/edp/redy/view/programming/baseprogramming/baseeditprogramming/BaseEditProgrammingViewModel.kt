package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming

import android.os.Handler
import java.util.Calendar
import pt.com.calrozo.redydata.constants.StateVarName
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand
import pt.com.calrozo.redydata.d.schedule.Schedule
import pt.com.calrozo.redydata.model.Device
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule as DeleteScheduleRule
import pt.edp.redy.models.error.ConnectionError
import pt.edp.redy.models.error.DeviceScheduleNoDateSelectedException
import pt.edp.redy.models.error.TimeoutError
import pt.edp.redy.models.error.ValidationError
import pt.edp.redy.models.notification.AlertState
import pt.edp.redy.view.base.BaseViewModel

/**
 * Base ViewModel for the editing mode of a programming flow.
 */
abstract class BaseEditProgrammingViewModel : BaseViewModel<BaseEditProgrammingView>() {

    /**
     * Stays null until setRule is called; deleteSchedule dereferences it with !!, so a rule must
     * be set before deleting.
     */
    protected var mRule: RuleCommand? = null

    /**
     * Reading this before setModule throws UninitializedPropertyAccessException.
     */
    protected lateinit var mModule: Device
    protected lateinit var mRuleList: List<RuleCommand>

    /**
     * Must be injected through setUseCaseDeleteScheduleRule before deleteSchedule runs.
     */
    private lateinit var useCaseDeleteScheduleRule: DeleteScheduleRule

    fun setModule(module: Device) {
        this.mModule = module
    }

    fun setRule(rule: RuleCommand) {
        mRule = rule
    }

    fun setRuleList(ruleList: List<RuleCommand>) {
        mRuleList = ruleList
    }


    fun getRule(): RuleCommand? {
        return mRule
    }

    fun getModule(): Device {
        return mModule
    }

    override fun getScreenName(): String {
        return javaClass.simpleName
    }

    fun setUseCaseDeleteScheduleRule(useCaseDeleteScheduleRule: DeleteScheduleRule) {
        this.useCaseDeleteScheduleRule = useCaseDeleteScheduleRule
    }

    /**
     * Deletes the selected schedule rule
     */
    fun deleteSchedule() {
        val session = EdpRedyApplication.getUserRepository()
        val country = session.getCountry()

        // The saving state is shown before the request starts and is hidden only from the
        // completion callback below.
        navigator.showSaveState(true)

        // The request key is the user's country plus the rule's correlation id.
        executeSilently(
            useCaseDeleteScheduleRule,
            Pair(country, mRule!!.getCorrelationId())
        ) {
            // Hides the saving state after a 3 second delay
            Handler().postDelayed({
                navigator.apply {
                    showLoading()
                    showSaveState(false)
                }
            }, 3000L)
        }
    }

    /**
     * To create a schedule
     *
     * @param startDate Start date of the schedule
     * @param endDate End date of the schedule
     * @param weekDays Days of the week
     */
    abstract fun createSchedule(
        startDate: Calendar,
        endDate: Calendar,
        weekDays: List<AlertState>,
        isHeatMode: Boolean?,
        temperature: Int,
        fanSpeed: Int
    )

    /**
     * To update the week days available
     *
     * @param weekDays Available week days
     */
    abstract fun createSchedule(weekDays: List<AlertState>, isEnabled: Boolean)

    /**
     * Edit a specific schedule
     * @param startDate Start date
     * @param endDate End date
     * @param weekDays Days of the week
     */
    abstract fun editSchedule(
        startDate: Calendar,
        endDate: Calendar,
        weekDays: List<AlertState>,
        isHeatMode: Boolean?,
        temperature: Int,
        fanSpeed: Int
    )

    /**
     * To verify if the schedule date is valid and show the error if not
     * @param startDate Start date
     * @param endDate End date
     * @param days Days
     */
    fun isValidSchedule(startDate: Calendar, endDate: Calendar, days: List<AlertState>):  Boolean {

        // The time range is checked before the days, so a schedule failing both reports only the
        // time error. Each listed failure goes to navigator.onError and yields false. Any other
        // exception type propagates to the caller.
        return try {
            validateTimeRange(startDate, endDate)
            val dayIndex: MutableList<Int> = ArrayList()
            for (alertState in days) {
                // Dismissed states are the selected days. Each id is shifted down by one, so id 1
                // becomes index 0.
                if (alertState.isDismissed()) dayIndex.add(alertState.id - 1)
            }
            // No selected day is reported as DeviceScheduleNoDateSelectedException.
            if(!isValidEntryDays(dayIndex)) throw DeviceScheduleNoDateSelectedException()
            true
        } catch (e : ConnectionError ) {
            navigator.onError(e)
            false
        } catch (e : NullPointerException ) {
            navigator.onError(e)
            false
        } catch (e : ValidationError ) {
            navigator.onError(e)
            false
        } catch (e : TimeoutError ) {
            navigator.onError(e)
            false
        } catch (e : DeviceScheduleNoDateSelectedException ) {
            navigator.onError(e)
            false
        }
    }

    /**
     * Verify if the days are valid
     */
    fun isValidEntryDays(days: List<Int>): Boolean {
        return days.isNotEmpty()
    }

    /**
     * Throws an exception when the end time is equal to the start time
     * @param startDate Starting date of schedule
     * @param endDate End date of the schedule
     */
    private fun validateTimeRange(startDate: Calendar, endDate: Calendar) {
        val startHoursDate = startDate.get(Calendar.HOUR_OF_DAY)
        val startMinutesDate = startDate.get(Calendar.MINUTE)
        val endHoursDate = endDate.get(Calendar.HOUR_OF_DAY)
        val endMinutesDate = endDate.get(Calendar.MINUTE)

        // Only hour and minute are compared, so the dates are ignored. Only equal times are
        // rejected: 22:00 to 06:00 passes, while 08:30 to 08:30 fails. The ConnectionError thrown
        // here is caught by isValidSchedule.
        if (endHoursDate == startHoursDate && endMinutesDate == startMinutesDate) {
            throw ConnectionError()
        }
    }

    /**
     * Get the mode working
     */
    fun getMode(module : Device): String {
        // HVAC and thermostat devices report their operation mode attribute. A missing attribute,
        // or any other device type, yields "OFF".
        return when {
            module.isHvac() -> {
                if (module.getAttribute(StateVarName.OPERATION_MODE.value) == null) {
                    "OFF"
                } else {
                    module.getAttribute(StateVarName.OPERATION_MODE.value).getValueAsString()
                }
            }
            module.isThermostat() -> {
                if (module.getAttribute(StateVarName.OPERATION_MODE.value) == null) {
                    "OFF"
                } else {
                    module.getAttribute(StateVarName.OPERATION_MODE.value).getValueAsString()
                }
            }
            else -> "OFF"
        }
    }

    /**
     * Get the activity
     */
    fun getActivity(module : Device, startDate: Calendar, endDate: Calendar, intArray: IntArray, temp: Int, mode: String): Schedule {
        // Seconds and dates are dropped and only hour and minute are kept. Thermostats get a
        // schedule without the mode and the "ON" value. HVAC and every other device get the same
        // full form.
        return when {
            module.isHvac() -> {
                Schedule(
                    startDate.get(Calendar.HOUR_OF_DAY),
                    startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY),
                    endDate.get(Calendar.MINUTE),
                    intArray,
                    temp,
                    mode, "ON"
                )
            }
            module.isThermostat() -> {
                Schedule(
                    startDate.get(Calendar.HOUR_OF_DAY),
                    startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY),
                    endDate.get(Calendar.MINUTE),
                    intArray,
                    temp
                )
            }
            else -> {
                Schedule(
                    startDate.get(Calendar.HOUR_OF_DAY),
                    startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY),
                    endDate.get(Calendar.MINUTE),
                    intArray,
                    temp,
                    mode, "ON"
                )
            }
        }
    }

    /**
     * Update days enabled
     */
    abstract fun editSchedule(weekDays: List<AlertState>, isEnabled: Boolean)

    /**
     * Get the activity for instant status
     */
    fun getActivityFromHours(module : Device, start : Int, end : Int, intArray: IntArray, temp: Int, mode: String): Schedule {
        // start and end are whole hours, and both minutes are fixed at 0. For example, 8 and 17
        // give 08:00 to 17:00.
        return when {
            module.isHvac() -> {
                Schedule(
                    start,0,
                    end, 0,
                    intArray,
                    temp,
                    mode, "ON"
                )
            }
            module.isThermostat() -> {
                Schedule(
                    start,0,
                    end, 0,
                    intArray,
                    temp
                )
            }
            else -> {
                Schedule(
                    start, 0,
                    end, 0,
                    intArray,
                    temp,
                    mode, "ON"
                )
            }
        }
    }

    /**
     * Get the list of schedule rules
     */
    abstract fun getRuleList(): List<RuleCommand>
}

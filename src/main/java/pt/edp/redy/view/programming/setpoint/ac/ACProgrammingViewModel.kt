/*
 * Backs a screen that creates, edits and deletes on/off schedule rules for a device that has a
 * setpoint and an operation mode. Callers first inject the four use cases and the module, and the
 * rule before editing, then set the temperature and the mode. isValidSchedule checks the inputs,
 * and createSchedule or editSchedule turns the flagged weekdays and the start and end times into
 * an Activity, wraps it in an ActivityEvent and serialises it to JSON. That JSON goes, with the
 * account country, to a use case. Results reach the view through the navigator, and a success
 * closes the screen after a fixed delay.
 */
package pt.edp.redy.view.programming.setpoint.ac

import android.os.Handler
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Calendar
import pt.com.calrozo.redydata.models.aws.AcModel
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.activity.ActivityEvent
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.d.schedule.Schedule as Activity
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModel
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule
import pt.edp.redy.models.error.ConflictError
import pt.edp.redy.models.error.ConnectionError
import pt.edp.redy.models.error.DeviceScheduleNoDateSelectedException
import pt.edp.redy.models.error.ServerError
import pt.edp.redy.models.error.TimeoutError
import pt.edp.redy.models.error.ValidationError
import pt.edp.redy.models.notification.AlertState as WeekDayItemModel
import pt.edp.redy.view.base.BaseViewModel

/**
 * Holds the module, rule, rule list, AC model, mode and setpoint between calls; the lateinit
 * fields throw if read before their setters run.
 */
class ACProgrammingViewModel: BaseViewModel<ACProgrammingNavigator>() {

    private lateinit var useCasePostScheduleRule: UseCasePostOnOffScheduleRule
    private lateinit var useCasePutScheduleRule: UseCasePutOnOffScheduleRule
    private lateinit var useCaseDeleteScheduleRule: UseCaseDeleteScheduleRule
    private lateinit var useCaseGetAcModel: UseCaseGetAcModel
    private lateinit var mModule: Module
    private lateinit var mRule: Rule
    private lateinit var mRuleList: List<Rule>
    private lateinit var mAcModel: AcModel
    /**
     * Stays null until changeOperationMode is called; isValidMode rejects null, and createSchedule
     * and editSchedule force it with !!, so validation has to run before them.
     */
    private var mOperationMode: String? = null
    /**
     * Setpoint placed in every Activity; stays 0 unless setTemperature is called.
     */
    private var mTemperature: Int = 0


    override fun getScreenName(): String {
        return this.javaClass.simpleName
    }

    fun setUseCaseDeleteScheduleRule(useCase: UseCaseDeleteScheduleRule) {
        useCaseDeleteScheduleRule = useCase
    }

    fun setUseCasePostScheduleRule(useCase: UseCasePostOnOffScheduleRule) {
        useCasePostScheduleRule = useCase
    }

    fun setUseCasePutScheduleRule(useCase: UseCasePutOnOffScheduleRule) {
        useCasePutScheduleRule = useCase
    }

    fun setUseCaseGetAcModel(useCase: UseCaseGetAcModel) {
        useCaseGetAcModel = useCase
    }

    /**
     * Submit is set to true before the request and set back to false only on the error paths below
     * or after the delayed close in success.
     */
    fun createSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>, isEnabled: Boolean) {
        navigator.setSubmitEnabled(true)
        val country: String = EdpRedyApplication.getRedyAccountManagerInstance().country
        // Config Days
        val daysArrayList = ArrayList<Int>()
        // Each day flagged isDismissed contributes its id minus one, so a day with id 1 becomes
        // index 0 and id 7 becomes 6; unflagged days are left out.
        days.forEach { day ->
            if (day.isDismissed) daysArrayList.add(day.id - 1)
        }
        val postObject = ActivityEvent(
                isEnabled,
                mModule.moduleId,
                mModule.controlType,
                getActivity(
                        mModule,
                        startDate,
                        endDate,
                        daysArrayList.toIntArray(), mTemperature,
                        mOperationMode!!)).toJson()
        // This use case gets the JSON body first and the country second, the reverse of the order
        // the put and delete use cases take.
        executeSilently(useCasePostScheduleRule, Pair(postObject, country), Consumer {
            // A null ruleId shows ConflictError, the literal "409" shows TimeoutError, and any
            // other id counts as success. Both error paths reset submit.
            if (it.ruleId == null) {
                navigator.showError(ConflictError())
                navigator.setSubmitEnabled(false)
            } else if (it.ruleId == "409") {
                navigator.showError(TimeoutError())
                navigator.setSubmitEnabled(false)
            } else {
                success()
            }
        })
    }

    /**
     * Builds the same payload as createSchedule but updates the rule stored by setRule, so setRule
     * must have run first.
     */
    fun editSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>, isEnabled: Boolean) {
        navigator.setSubmitEnabled(true)
        val country: String = EdpRedyApplication.getRedyAccountManagerInstance().country
        // Config Days
        val daysArrayList = ArrayList<Int>()
        days.forEach { day ->
            if (day.isDismissed) daysArrayList.add(day.id - 1)
        }
        val postObject = ActivityEvent(
                isEnabled,
                mModule.moduleId,
                mModule.controlType,
                getActivity(
                        mModule,
                        startDate,
                        endDate,
                        daysArrayList.toIntArray(), mTemperature,
                        mOperationMode!!)).toJson()
        // The stored rule's correlationId identifies the schedule being replaced.
        val physicalId = mRule.correlationId
        // A true result counts as success; false shows TimeoutError and, unlike the error paths in
        // createSchedule, does not reset submit.
        executeSilently(useCasePutScheduleRule, Pair(country, Pair(physicalId, postObject)), Consumer {
            if (it)
                success()
            else
                navigator.showError(TimeoutError())
        })
    }

    private fun success() {
        // Handler() uses the Looper of the thread running this callback; after 3000 ms the view is
        // closed and submit is reset to false.
        Handler().postDelayed({
            navigator.close()
            navigator.setSubmitEnabled(false)
        }, 3000L)
    }


    /**
     * Deletes by the given rule's correlationId, not by the stored mRule; any result passed to the
     * consumer is treated as success.
     */
    fun deleteSchedule(rule: Rule) {
        val country: String = EdpRedyApplication.getRedyAccountManagerInstance().country
        navigator.setSubmitEnabled(true)
        executeSilently(useCaseDeleteScheduleRule, Pair(country, rule.correlationId), Consumer {
            success()
        })
    }

    /**
     * Runs three checks in order and stops at the first that throws: equal start and end times,
     * missing mode, no flagged day. Each caught exception is shown through the navigator and turns
     * into false; any other exception propagates. For example, a start of 08:30 and an end of
     * 08:30 throws ConnectionError before the mode is checked.
     */
    fun isValidSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>): Boolean {
        try {
            // Config Days
            val daysArrayList = ArrayList<Int>()
            days.forEach { day ->
                if (day.isDismissed) daysArrayList.add(day.id - 1)
            }
            isValidEntrySchedule(startDate, endDate)
            isValidMode()
            isValidEntryDays(daysArrayList)
        } catch (e: ConnectionError) {
            navigator.showError(e)
            return false
        } catch (e: NullPointerException) {
            navigator.showError(e)
            return false
        } catch (e: ValidationError) {
            navigator.showError(e)
            return false
        } catch (e: TimeoutError) {
            navigator.showError(e)
            return false
        } catch (e: DeviceScheduleNoDateSelectedException) {
            navigator.showError(e)
            return false
        } catch (e: ServerError) {
            navigator.showError(e)
            return false
        }
        return true
    }

    private fun isValidEntryDays(days: List<Int>) {
        // Empty when no day in the list was flagged isDismissed.
        if (days.isEmpty()) throw DeviceScheduleNoDateSelectedException()
    }

    private fun isValidEntrySchedule(startDate: Calendar, endDate: Calendar) {
        val startHour = startDate.get(Calendar.HOUR_OF_DAY)
        val startMin = startDate.get(Calendar.MINUTE)
        val endHour = endDate.get(Calendar.HOUR_OF_DAY)
        val endMin = endDate.get(Calendar.MINUTE)

        // Only hour and minute are compared, so calendars that differ only in date still match,
        // and an end earlier than the start passes.
        if (endHour == startHour && endMin == startMin) {
            throw ConnectionError()
        }
    }

    private fun isValidMode() {
        // ServerError here means changeOperationMode was never called.
        if (mOperationMode == null) throw ServerError()
    }

    fun loadAcFeatures() {
        // The brand and model state variables form the lookup key for the AC model.
        val model = Pair(mModule.getStateVariables().getValue("brand"), mModule.getStateVariables().getValue("model"))
        executeSilently(useCaseGetAcModel, model, Consumer {
            // takeIf yields null when acCapabilities is null, so !! throws in that case and the
            // navigator callbacks below are not reached.
            setAcModel(it.takeIf { acModel -> acModel.acCapabilities != null }!!)
            navigator.onAcModelLoaded()
            navigator.setSubmitEnabled(false)
        })
    }


    /**
     * Picks the Activity form by device type: HVAC modules and the fallback get the mode and the
     * "ON" state, while thermostat-type modules get only the times, days and setpoint.
     */
    private fun getActivity(module: Module, startDate: Calendar, endDate: Calendar, intArray: IntArray,
                            setpoint: Int, mode: String): Activity {
        // isHvac is checked before hasThermostatType, so a module reporting both gets the form
        // with mode and state.
        return if (module.isHvac) {
            Activity(
                    startDate.get(Calendar.HOUR_OF_DAY),
                    startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY),
                    endDate.get(Calendar.MINUTE),
                    intArray,
                    setpoint,
                    mode,
                    "ON")
        } else if (module.hasThermostatType()) {
            Activity(
                    startDate.get(Calendar.HOUR_OF_DAY),
                    startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY),
                    endDate.get(Calendar.MINUTE),
                    intArray,
                    setpoint)
        } else { // AC brand, it is needs to add mode an system state
            Activity(
                    startDate.get(Calendar.HOUR_OF_DAY),
                    startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY),
                    endDate.get(Calendar.MINUTE),
                    intArray,
                    setpoint,
                    mode,
                    "ON")
        }
    }

    fun setModule(module: Module) {
        this.mModule = module
    }

    fun setRules(rules: List<Rule>) {
        this.mRuleList = rules
    }

    fun setRule(rule: Rule) {
        this.mRule = rule
    }

    fun getRule(): Rule {
        return this.mRule
    }

    fun getRules(): List<Rule> {
        return this.mRuleList
    }

    fun getModule(): Module {
        return this.mModule
    }

    fun setAcModel(acModel: AcModel) {
        this.mAcModel = acModel
    }

    fun getAcModel(): AcModel {
        return this.mAcModel
    }

    /**
     * Any non-null string passes isValidMode; the value is sent as given.
     */
    fun changeOperationMode(mode: String) {
        this.mOperationMode = mode
    }

    fun setTemperature(value: Int) {
        this.mTemperature = value
    }
}

/*
 * Backs a screen for creating a programming entry for one device: it holds the device, the
 * programming mode and the device's existing rules, checks a chosen time window and set of
 * weekdays, and posts a schedule rule for the current mode. Use cases, module, rule list and mode
 * are lateinit and supplied through setters, so each must be set before any method reads it.
 * setHouseTariff loads the tariff first and then checks for a smart energy meter before asking the
 * navigator to show the schedule options. isValidSchedule reports problems to the navigator and
 * returns false; createSchedule builds the schedule with getActivity, wraps it in the mode's
 * payload, posts it and reports the outcome.
 */
package pt.edp.redy.view.programming.newprogramming

import android.os.Handler
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Calendar
import pt.com.calrozo.redydata.models.aws.HouseTariff
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.activity.ActivityRecord
import pt.com.calrozo.redydata.activity.summary.ActivitySummary
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.d.a.l.rules.RuleId
import pt.com.calrozo.redydata.d.schedule.Schedule as Activity
import pt.com.calrozo.redydata.d.module.ModuleStatus
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.base.ObservableUseCase
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleLowTariffRule
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleStandByKillerRule
import pt.edp.redy.models.error.ConflictError
import pt.edp.redy.models.error.ConnectionError
import pt.edp.redy.models.error.DeviceScheduleNoDateSelectedException
import pt.edp.redy.models.error.TimeoutError
import pt.edp.redy.models.error.ValidationError
import pt.edp.redy.models.notification.AlertState as WeekDayItemModel
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.programming.newprogramming.fragment.NewProgrammingNavigator

class NewProgrammingViewModel : BaseViewModel<NewProgrammingNavigator>() {

    private lateinit var mModule: Module
    private lateinit var mHouseTariff: HouseTariff

    /**
     * One of "schedule", "standByKiller" or "lowCostTariff" in the branches below; any other value
     * makes getRulesByMode return an empty list and createSchedule post nothing.
     */
    private lateinit var mMode: String

    private lateinit var mRuleList: List<Rule>

    /**
     * Set by setRuleList when a lowCostTariff rule has desired or reported rules; no code here
     * sets it back to false.
     */
    private var mHasEconomicRule: Boolean = false
    /**
     * Set when the filtered module query returns at least one entry; it stays true for the rest of
     * this instance.
     */
    private var mHasSmartEnergyMeter: Boolean = false

    // Use cases
    private lateinit var useCaseGetHouseTariff: UseCaseGetHouseTariff
    private lateinit var useCasePostScheduleStandByKillerRule: UseCasePostScheduleStandByKillerRule
    private lateinit var useCasePostOnOffScheduleRule: UseCasePostOnOffScheduleRule
    private lateinit var useCasePostScheduleLowTariffRule: UseCasePostScheduleLowTariffRule
    private lateinit var useCaseGetFilteredModules: UseCaseGetFilteredModules

    fun setUseCaseGetHouseTariff(useCase: UseCaseGetHouseTariff) {
        this.useCaseGetHouseTariff = useCase
    }

    fun setUseCasePostScheduleStandByKillerRule(useCase: UseCasePostScheduleStandByKillerRule) {
        this.useCasePostScheduleStandByKillerRule = useCase
    }

    fun setUseCasePostOnOffScheduleRule(useCase: UseCasePostOnOffScheduleRule) {
        this.useCasePostOnOffScheduleRule = useCase
    }

    fun setUseCasePostScheduleLowTariffRule(useCase: UseCasePostScheduleLowTariffRule) {
        this.useCasePostScheduleLowTariffRule = useCase
    }

    fun setUseCaseGetFilteredModules(useCase: UseCaseGetFilteredModules) {
        this.useCaseGetFilteredModules = useCase
    }

    /**
     * Save is enabled while the requests run and disabled once both have returned, and the module
     * query is nested so it starts only after the tariff has been stored.
     */
    fun setHouseTariff() {
        val country = EdpRedyApplication.getRedyAccountManagerInstance().country
        navigator.setSaveEnabled(true)
        executeSilently(useCaseGetHouseTariff, country, Consumer { houseTariff: HouseTariff ->
            mHouseTariff = houseTariff
            // The filter is passed as a JSON array string, together with the same country used for
            // the tariff.
            executeSilently(useCaseGetFilteredModules, Pair(country, "[\"SMART_ENERGY_METER\"]"), Consumer { filteredSEM: List<Module> ->
                if (filteredSEM.isNotEmpty()) {
                    mHasSmartEnergyMeter = true
                }
                navigator.showScheduleOptions()
                navigator.setSaveEnabled(false)
            })
        })
    }

    fun hasSmartEnergyMeter(): Boolean = mHasSmartEnergyMeter

    /**
     * Buckets every rule by its type and then returns the bucket matching mMode; rules whose type
     * is null or unrecognised are skipped. For example, with two "schedule" rules and one
     * "lowCostTariff" rule in "schedule" mode, the two schedule rules are returned.
     */
    fun getRulesByMode(): List<Rule> {
        val rulesStandByKiller = ArrayList<Rule>()
        val rulesSchedule = ArrayList<Rule>()
        val rulesLowTariff = ArrayList<Rule>()
        mRuleList.forEach {
            val ruleCommand = it
            val type = ruleCommand.type ?: return@forEach
            when (type) {
                "schedule" -> rulesSchedule.add(it)
                "standByKiller" -> rulesStandByKiller.add(it)
                "lowCostTariff" -> rulesLowTariff.add(it)
            }
        }
        return when (mMode) {
            "schedule" -> rulesSchedule
            "standByKiller" -> rulesStandByKiller
            "lowCostTariff" -> rulesLowTariff
            else -> ArrayList()
        }

    }

    fun setModule(module: Module) {
        this.mModule = module
    }

    fun getModule(): Module = mModule

    /**
     * The list is stored before scanning, so the early return below leaves mRuleList assigned and
     * only stops the search after the first economic rule.
     */
    fun setRuleList(ruleList: List<Rule>) {
        this@NewProgrammingViewModel.mRuleList = ruleList
        this@NewProgrammingViewModel.mRuleList.forEach {
            val ruleCommand = it
            when (ruleCommand.type) {
                "lowCostTariff" -> {
                    // A lowCostTariff rule counts only if either side (desired or reported) holds
                    // a non-null rules value.
                    if (ruleCommand.rules.desired.rules != null || ruleCommand.rules.reported.rules != null) {
                        mHasEconomicRule = true
                        return
                    }
                }
            }
        }
    }

    fun hasEconomicRule(): Boolean = mHasEconomicRule

    /**
     * Reads the lateinit module, so setModule must come first.
     */
    fun isConsumptionMeter(): Boolean = mModule.isConsumptionMeter

    fun getHouseTariff(): HouseTariff = mHouseTariff

    fun changeProgrammingMode(mode: String) {
        this.mMode = mode
    }

    fun getMode(): String = mMode

    /**
     * Creates valid schedule.
     *
     * @param startDte Entry start.
     * @param endDte Entry end.
     * @param days Days when entry occurs.
     */
    fun createSchedule(
            startDte: Calendar,
            endDte: Calendar,
            days: List<WeekDayItemModel>,
            checked: Boolean?,
            power: Int?
    ) {
        navigator.setConfirmationVisible(true)
        // Picks the post use case for the current mode; for an unknown mode it is null and nothing
        // below runs, so no request is sent.
        val useCase: ObservableUseCase<RuleId, Pair<JsonObject, String>>? = when (mMode) {
            "standByKiller" -> useCasePostScheduleStandByKillerRule
            "schedule" -> useCasePostOnOffScheduleRule
            "lowCostTariff" -> useCasePostScheduleLowTariffRule
            else -> null
        }
        useCase?.let {
            val country = EdpRedyApplication.getRedyAccountManagerInstance().country

            val applianceType = 0
            val storedTime = "OFF"

            // Week days are sent zero-based
            val selectedDays = mutableListOf<Int>()
            // Only items whose isDismissed flag is true count as selected; their ids are shifted
            // down by one, so an id of 1 is sent as 0.
            for (entryDay in days) {
                if (entryDay.isDismissed) {
                    selectedDays.add(entryDay.id - 1)
                }
            }

            // Define schedule
            val schedule = getActivity(mModule, startDte, endDte, selectedDays.toIntArray(), applianceType, storedTime)

            when (mMode) {
                "standByKiller" -> {
                    // Post
                    val moduleStatus = ModuleStatus(checked, mModule.moduleId, power!!, schedule)

                    // A null rule id is shown as a ConflictError and the id "409" as a
                    // TimeoutError; any other id counts as success. The same mapping is repeated
                    // in the other two branches.
                    executeSilently(useCase, Pair(moduleStatus.toJson(), country), Consumer { ruleId: RuleId ->
                        if (ruleId.ruleId == null) {
                            this.navigator.showError(ConflictError())
                        } else if (ruleId.ruleId == "409") {
                            this.navigator.showError(TimeoutError())
                        } else {
                            success()
                        }
                    })
                }
                "schedule" -> {
                    // Post
                    val moduleStatus = ActivityRecord(checked, mModule.moduleId, mModule.controlType, schedule)

                    executeSilently(useCase, Pair(moduleStatus.toJson(), country), Consumer { ruleId: RuleId ->
                        if (ruleId.ruleId == null) {
                            this.navigator.showError(ConflictError())
                        } else if (ruleId.ruleId == "409") {
                            this.navigator.showError(TimeoutError())
                        } else {
                            success()
                        }
                    })
                }
                "lowCostTariff" -> {
                    // Post
                    val moduleStatus = ActivitySummary(checked, mModule.moduleId, schedule)

                    executeSilently(useCase, Pair(moduleStatus.toJson(), country), Consumer { ruleId: RuleId ->
                        if (ruleId.ruleId == null) {
                            this.navigator.showError(ConflictError())
                        } else if (ruleId.ruleId == "409") {
                            this.navigator.showError(TimeoutError())
                        } else {
                            success()
                        }
                    })
                }

            }
        }
    }

    /**
     * Waits 3000 ms on a Handler before clearing the form and hiding the confirmation shown at the
     * start of createSchedule.
     */
    private fun success() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                this@NewProgrammingViewModel.navigator.clearForm()
                this@NewProgrammingViewModel.navigator.setConfirmationVisible(false)
            }
        }, 3000)
    }

    /**
     * Checks whether an Schedule's rule is accepted
     *
     * @param startDte Schedule's start hour
     * @param endDte Schedule's end hour
     * @param days Valid entry days
     * @param rules List of rules defined in this Schedule.
     * @return True if the selected entry is valid,
     * False otherwise.
     */
    fun isValidSchedule(startDte: Calendar, endDte: Calendar, days: List<WeekDayItemModel>, rules: List<Rule>): Boolean {
        // Each validation failure is caught, passed to the navigator and turned into false; any
        // other exception type propagates to the caller.
        try {
            // If the rule list is not from lowTariff, then validate the times; the entry days are always validated
            if (rules.isNotEmpty() && rules.last().type != "lowCostTariff") {
                isValidEntrySchedule(startDte, endDte)
            }
            // Same day selection as in createSchedule: isDismissed items, ids shifted to
            // zero-based.
            val selectedDays = mutableListOf<Int>()
            for (entryDay in days) {
                if (entryDay.isDismissed) {
                    selectedDays.add(entryDay.id - 1)
                }
            }
            isValidEntryDays(selectedDays)
        } catch (e: ValidationError) {
            this.navigator.showError(e)
            return false
        } catch (e: ConnectionError) {
            this.navigator.showError(e)
            return false
        } catch (e: TimeoutError) {
            this.navigator.showError(e)
            return false
        } catch (e: DeviceScheduleNoDateSelectedException) {
            this.navigator.showError(e)
            return false
        } catch (e: NullPointerException) {
            this.navigator.showError(e)
            return false
        }

        return true
    }

    /**
     * Checks whether an Schedule's parameters are accepted.
     *
     * @throws ConnectionError Throws a ConnectionError when:
     *
     * - The startDate Time is equal to the endDate Time
     */
    @Throws(ConnectionError::class)
    private fun isValidEntrySchedule(startDate: Calendar, endDate: Calendar) {
        // Only hour and minute are compared, so 08:30 on one date and 08:30 on another count as
        // equal and are rejected.
        val startHour = startDate.get(Calendar.HOUR_OF_DAY)
        val startMinute = startDate.get(Calendar.MINUTE)
        val endHour = endDate.get(Calendar.HOUR_OF_DAY)
        val endMinute = endDate.get(Calendar.MINUTE)

        if (endHour == startHour && endMinute == startMinute) {
            // An equal start and end is reported as a ConnectionError, which isValidSchedule
            // catches and shows.
            throw ConnectionError()
        }
    }

    /**
     * Checks whether an Schedule's parameters are accepted.
     *
     * @param days Days in which this Schedule is active
     * @throws DeviceScheduleNoDateSelectedException Throws an DeviceScheduleNoDateSelectedException when:
     *
     * - The entry days's list is empty
     */
    private fun isValidEntryDays(days: List<Int>) {
        // With no weekday selected this throws, so isValidSchedule returns false.
        if (days.isEmpty()) {
            throw DeviceScheduleNoDateSelectedException()
        }
    }

    /**
     * Copies hour and minute from both calendars. The HVAC and default branches build the same
     * eight-argument Activity with a fixed "ON"; the thermostat branch leaves out the mode and
     * "ON" arguments.
     */
    fun getActivity(module: Module, startDate: Calendar, endDate: Calendar, intArray: IntArray, setpoint: Int, mode: String): Activity {
        return if (module.isHvac) {
            Activity(startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE),
                    intArray, setpoint, mode, "ON")
        } else if (module.isThermostat) {
            Activity(startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE),
                    intArray, setpoint)
        } else {
            Activity(startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE),
                    intArray, setpoint, mode, "ON")
        }
    }

    /**
     * Same branching as the Calendar overload, but the ints are taken as whole hours and minutes
     * are fixed at 0; for example 8 and 22 give a window from 08:00 to 22:00.
     */
    fun getActivity(module: Module, startDate: Int, endDate: Int, intArray: IntArray, setpoint: Int, mode: String): Activity {
        return if (module.isHvac) {
            Activity(startDate, 0, endDate, 0, intArray, setpoint, mode, "ON")
        } else if (module.isThermostat) {
            Activity(startDate, 0, endDate, 0, intArray, setpoint)
        } else {
            Activity(startDate, 0, endDate, 0, intArray, setpoint, mode, "ON")
        }
    }
}

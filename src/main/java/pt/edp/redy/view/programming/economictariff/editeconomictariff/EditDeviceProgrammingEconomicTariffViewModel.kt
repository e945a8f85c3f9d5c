/*
 * View model for creating and editing low-cost-tariff schedule rules, built on the base
 * edit-programming view model. The injected post and put use cases must be set before a save,
 * since reading an unset lateinit field throws. Both save paths turn the checked weekday items
 * into zero-based day indices, wrap them with the module id and enabled flag into a JSON summary,
 * and run the use case through the base execute. The result then drives the navigator: it either
 * closes the screen or, after three seconds, shows loading and clears the saving state.
 */
package pt.edp.redy.view.programming.economictariff.editeconomictariff

import android.os.Handler
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Calendar
import pt.com.calrozo.redydata.activity.summary.ActivitySummary
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.d.schedule.Schedule
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleLowTariffRule
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleLowTariffRule
import pt.edp.redy.models.notification.AlertState as WeekDayItemModel
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingViewModel

class EditDeviceProgrammingEconomicTariffViewModel: BaseEditProgrammingViewModel() {

    /**
     * Assigned only through its setter; createSchedule reads it and throws if it was never set.
     */
    private lateinit var useCasePostLowCostTariffRule: UseCasePostScheduleLowTariffRule
    private lateinit var useCasePutLowCostTariffRule: UseCasePutScheduleLowTariffRule

    fun setUseCasePostLowCostTariffRule(useCase: UseCasePostScheduleLowTariffRule) {
        useCasePostLowCostTariffRule = useCase
    }

    fun setUseCasePutLowCostTariffRule(useCase: UseCasePutScheduleLowTariffRule) {
        useCasePutLowCostTariffRule = useCase
    }

    /**
     * Keeps only rules whose type is "lowCostTariff". The result is a new list, so it is empty
     * when nothing matches, and changing it leaves mRuleList untouched.
     */
    override fun getRuleList(): MutableList<Rule> {
        val lowTariffList = ArrayList<Rule>()
        mRuleList.forEach {
            if(it.type == "lowCostTariff") {
                lowTariffList.add(it)
            }
        }
        return lowTariffList
    }

    override fun createSchedule(weekDays: List<WeekDayItemModel>, isEnabled: Boolean) {
        val country = EdpRedyApplication.getRedyAccountManagerInstance().country

        val activeDays = ArrayList<Int>()
        // The saving state is raised before the request, and both result branches clear it.
        navigator.showSaveState(true)

        weekDays.forEach {
            // Only items with isDismissed set count as active days, and each id is shifted down by
            // one, so id 1 becomes index 0 and id 7 becomes 6.
            if (it.isDismissed) {
                activeDays.add(it.id - 1)
            }
        }

        val schedule = Schedule(activeDays.toIntArray())
        val activitySummary = ActivitySummary(isEnabled, getModule().moduleId, schedule)
        // The post payload is (json, country); a null rule id in the result closes the screen,
        // while any other id keeps it open.
        execute(useCasePostLowCostTariffRule, Pair(activitySummary.toJson(), country), Consumer {
            if (it.getRuleId() == null) {
                navigator.finishView()
                navigator.showSaveState(false)
            } else {
                // A Handler built with no arguments uses the looper of the thread it is created
                // on, so the delayed block runs on that thread after 3000 ms.
                Handler().postDelayed({
                    navigator.showLoading()
                    navigator.showSaveState(false)
                }, 3000)
            }
        })
    }


    override fun editSchedule(weekDays: List<WeekDayItemModel>, isEnabled: Boolean) {
        val country = EdpRedyApplication.getRedyAccountManagerInstance().country

        val activeDays = ArrayList<Int>()
        navigator.showSaveState(true)

        weekDays.forEach {
            if (it.isDismissed) {
                activeDays.add(it.id - 1)
            }
        }

        val schedule = Schedule(activeDays.toIntArray())
        val activitySummary = ActivitySummary(isEnabled, getModule().moduleId, schedule)
        // mRule must already be loaded, or !! throws; this payload is (country, (correlationId,
        // json)), an order unlike the post call's.
        execute(useCasePutLowCostTariffRule, Pair(country, Pair(mRule!!.correlationId, activitySummary.toJson())), Consumer {
            // A true result keeps the screen open and shows loading after the delay; false closes
            // it at once.
            if(it) {
                Handler().postDelayed({
                    navigator.showLoading()
                    navigator.showSaveState(false)
                }, 3000)
            } else {
                navigator.finishView()
                navigator.showSaveState(false)
            }
        })
    }

    override fun createSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>, isChecked: Boolean?, setpoint: Int, power: Int) {
        TODO("not implemented")
    }

    override fun editSchedule(startDate: Calendar, endDate: Calendar, days: List<WeekDayItemModel>, isChecked: Boolean?, setpoint: Int, power: Int) {
        TODO("not implemented")
    }
}

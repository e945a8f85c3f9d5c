/*
 * Loads the setpoint schedule rules for the current account's country and keeps those that belong
 * to mModule. It splits them by whether they carry desired or reported rules, then tells the
 * navigator to refresh and stop loading.
 */
package pt.edp.redy.view.programming.setpoint.detailsetpointschedule

import io.reactivex.functions.Consumer
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingViewModel

class DetailSetpointProgrammingViewModel : BaseDetailProgrammingViewModel() {

    /**
     * Must be set through setUseCaseGetScheduleRule before loadRules runs, or the lateinit read
     * throws.
     */
    private lateinit var useCaseGetScheduleRule: UseCaseGetOnOffScheduleRule

    fun setUseCaseGetScheduleRule(useCase: UseCaseGetOnOffScheduleRule) {
        this.useCaseGetScheduleRule = useCase
    }

    override fun loadRules() {
        val countryCode = EdpRedyApplication.getRedyAccountManagerInstance().country
        executeSilently(useCaseGetScheduleRule, countryCode, Consumer { listRules ->

            mDesiredRules = ArrayList()
            mReportedRules = ArrayList()
            // Only this module's map entry is reset; entries for other module ids are left as they
            // were.
            mRuleMap[mModule.moduleId] = ArrayList()
            val returnedList = listRules
            for (r in returnedList) {
                if (r.moduleId == mModule.moduleId) {
                    mRuleMap[mModule.moduleId]!!.add(r)

                    // A rule with desired rules goes only to mDesiredRules. Reported is checked
                    // only when desired is null, and a rule with neither stays just in mRuleMap.
                    if (r.rules.desired.rules != null) {
                        mDesiredRules.add(r)
                    } else if (r.rules.reported.rules != null) {
                        mReportedRules.add(r)
                    }
                }
            }

            // Refresh comes after all three collections are rebuilt, so the view reads the
            // complete lists.
            navigator.refresh()
            navigator.setLoading(false)

        })
    }

}

package pt.edp.redy.view.programming.setpoint.detailsetpointschedule

import io.reactivex.functions.Consumer
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingViewModel

class DetailSetpointProgrammingViewModel : BaseDetailProgrammingViewModel() {

    private lateinit var useCaseGetScheduleRule: UseCaseGetOnOffScheduleRule

    fun setUseCaseGetScheduleRule(useCase: UseCaseGetOnOffScheduleRule) {
        this.useCaseGetScheduleRule = useCase
    }

    override fun loadRules() {
        val countryCode = EdpRedyApplication.getRedyAccountManagerInstance().country
        // Fetches every schedule rule for the account's country, then keeps only those whose
        // moduleId equals this module's ruleModuleId.
        executeUseCase(useCaseGetScheduleRule, countryCode, Consumer { listRules ->

            desiredRules = ArrayList()
            reportedRules = ArrayList()
            ruleMap[mModule.moduleId] = ArrayList()
            val returnedList = listRules
            for (r in returnedList) {
                if (r.moduleId == mModule.ruleModuleId) {
                    ruleMap[mModule.moduleId]!!.add(r)

                    // A rule with desired rules goes only to desiredRules. Reported is checked
                    // only when desired is null, and a rule with neither stays just in ruleMap.
                    if (r.rules.desired.rules != null) {
                        desiredRules.add(r)
                    } else if (r.rules.reported.rules != null) {
                        reportedRules.add(r)
                    }
                }
            }

            loadingView.refresh()
            loadingView.setLoading(false)

        })
    }

}

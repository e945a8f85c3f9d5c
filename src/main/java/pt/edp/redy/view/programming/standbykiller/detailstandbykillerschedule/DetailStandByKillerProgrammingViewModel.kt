/*
 * Loads stand-by-killer rules for the account's country and keeps only those of the current
 * module. loadRules turns loading on, then runs the use case through executeSilently. In the
 * callback it rebuilds the module's map entry and the desired and reported lists, then asks the
 * navigator to refresh and turns loading off. The use cases are passed in through setters from the
 * Dagger module.
 */
package pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule

import io.reactivex.functions.Consumer
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseGetStandByKillerRule
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleStandByKillerRule
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingViewModel
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule

class DetailStandByKillerProgrammingViewModel : BaseDetailProgrammingViewModel() {

    /**
     * lateinit, so calling loadRules before setUseCaseGetStandByKillerRule throws.
     */
    private lateinit var useCaseGetStandByKillerRule: UseCaseGetStandByKillerRule
    private lateinit var useCasePutStandByKillerRule: UseCasePutScheduleStandByKillerRule

    fun setUseCaseGetStandByKillerRule(useCase: UseCaseGetStandByKillerRule) {
        useCaseGetStandByKillerRule = useCase
    }

    fun setUseCasePutStandByKillerRule(useCase: UseCasePutScheduleStandByKillerRule) {
        useCasePutStandByKillerRule = useCase
    }

    override fun loadRules() {

        val idCountry = EdpRedyApplication.getRedyAccountManagerInstance().country
        navigator.showLoading(true)
        executeSilently(useCaseGetStandByKillerRule, idCountry, Consumer<List<Rule>> { ruleList ->

            mDesiredRules = ArrayList()
            // The lists are replaced, not added to, and the module's map entry is reset, so each
            // load starts from empty.
            mReportedRules = ArrayList()
            mRuleMap.put(mModule.moduleId, ArrayList())

            for (i in ruleList.indices) {

                // Rules of other modules in the country-wide result are dropped.
                if (ruleList[i].moduleId == mModule.moduleId) {

                    mRuleMap[mModule.moduleId]!!.add(ruleList[i])
                    // Desired takes priority. A rule with both desired and reported rules goes
                    // only to desired. One with neither stays only in the map.
                    if (ruleList[i].rules.desired.rules != null)
                        mDesiredRules.add(ruleList[i])
                    else if (ruleList[i].rules.reported.rules != null) {
                        mReportedRules.add(ruleList[i])
                    }
                }
            }

            // The loading indicator is turned off only here, inside the result callback.
            navigator.refreshRules()
            navigator.showLoading(false)
        })
    }


}

/*
 * Loads the on/off schedule rules for the account's country and keeps only those for the current
 * module. It sorts them into desired and reported lists, then asks the navigator to build the list
 * fragments. setUseCaseGetScheduleRule must run before loadRules.
 */
package pt.edp.redy.view.programming.onoffschedule.detailonoffschedule

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingViewModel

class DetailOnOffProgrammingViewModel : BaseDetailProgrammingViewModel() {


  private lateinit var useCaseGetScheduleRule: UseCaseGetOnOffScheduleRule


  override fun loadRules() {
    val accountManager = EdpRedyApplication.getRedyAccountManagerInstance()
    val country = accountManager.country
    navigator.setLoading(true)
    // The lists are rebuilt from scratch on each load. A rule with non-null desired rules goes
    // only to desired, even if reported is also set. A rule with neither stays only in the map, so
    // three module rules (desired-only, both, neither) give desired 2, reported 0, map 3.
    executeSilently(useCaseGetScheduleRule, country, Consumer<List<Rule>> {
      mDesiredRules = ArrayList()
      mReportedRules = ArrayList()
      mRuleMap[mModule.moduleId] = ArrayList()

      for (r in it) {
        if (r.moduleId == mModule.moduleId) {
          mRuleMap[mModule.moduleId]!!.add(r)

          if (r.rules.desired.rules != null) {
            mDesiredRules.add(r)
          } else if (r.rules.reported.rules != null) {
            mReportedRules.add(r)
          }
        }
      }

      navigator.createListFragments()

      navigator.setLoading(false)
    })
  }

  fun setUseCaseGetScheduleRule(useCase: UseCaseGetOnOffScheduleRule) {
    useCaseGetScheduleRule = useCase
  }
}

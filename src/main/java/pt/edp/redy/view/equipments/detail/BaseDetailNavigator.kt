package pt.edp.redy.view.equipments.detail

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.view.base.Navigator

/** Callbacks of BaseDetailViewModel: the device's schedules loaded, toggled, refetched or retried. */
interface BaseDetailNavigator : Navigator {
    fun onRulesLoaded()
    fun onEnableScheduleFailed()
    fun onRuleUpdated(rule: Rule?)
    fun onRuleRetried(correlationId: String)
}

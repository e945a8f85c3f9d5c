/*
 * Calls the view model makes on a device's schedule screen: two forms of loading, redrawing the
 * rule lists, a failed enable, and redrawing after a rule or a pending retry by correlation id.
 */
package pt.edp.redy.view.programming.baseprogramming.basedetailprogramming

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.view.base.BaseNavigator

interface BaseDetailProgrammingNavigator : BaseNavigator {
    fun setLoading(loading: Boolean)
    fun showLoading(loading: Boolean)
    fun createListFragments()
    fun refreshRules()
    fun refresh()
    fun onEnableFailed()
    fun showRule(rule: Rule)
    fun showRetry(correlationId: String)
}

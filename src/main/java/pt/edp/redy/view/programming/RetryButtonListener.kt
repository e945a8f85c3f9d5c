/*
 * Callback contract for retrying an action on a specific rule.
 */
package pt.edp.redy.view.programming

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule

interface RetryButtonListener {
    fun onRetry(rule: Rule)
}

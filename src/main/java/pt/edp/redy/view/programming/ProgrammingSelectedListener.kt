/*
 * Callback contract for reacting to a tap on a programming rule at a list position, or to toggling
 * that rule on or off.
 */
package pt.edp.redy.view.programming

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule

interface ProgrammingSelectedListener {
    fun onProgramingListItemInteraction(index: Int, rule: Rule)
    fun onSwitch(rule: Rule, isChecked: Boolean)
}

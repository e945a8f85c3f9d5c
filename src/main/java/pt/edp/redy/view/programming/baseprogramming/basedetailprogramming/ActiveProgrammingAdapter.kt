/*
 * Rows of schedules the device has reported. The switch shows the reported enabled flag and passes
 * changes to the listener, and a tap passes the row to the editor callback.
 */
package pt.edp.redy.view.programming.baseprogramming.basedetailprogramming

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.view.programming.ProgrammingSelectedListener

/** Applied schedules: the switch enables or disables one, a tap opens its editor. */
class ActiveProgrammingAdapter(listener: ProgrammingSelectedListener, showSetpoint: Boolean) : RuleListAdapter(listener, showSetpoint) {

    override fun bind(holder: Holder, rule: Rule) {
        // The old listener is removed before isChecked is set, so showing a recycled row's state
        // is not reported as a user change.
        holder.switch.setOnCheckedChangeListener(null)
        // A rule without reported state shows as off.
        holder.switch.isChecked = rule.rules?.reported?.enabled ?: false
        holder.switch.setOnCheckedChangeListener { _, checked -> listener.onSwitch(rule, checked) }
    }

    override fun onRowClicked(index: Int, rule: Rule) = listener.onProgramingListItemInteraction(index, rule)
}

package pt.edp.redy.view.programming.baseprogramming.basedetailprogramming

import android.view.View
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.view.programming.ProgrammingSelectedListener
import pt.edp.redy.view.programming.RetryButtonListener

/** Schedules the device has not applied yet: no switch; a tap retries sending the rule. */
class InactiveProgrammingAdapter(listener: ProgrammingSelectedListener, showSetpoint: Boolean) : RuleListAdapter(listener, showSetpoint) {

    override fun bind(holder: Holder, rule: Rule) {
        holder.switch.visibility = View.GONE
    }

    override fun onRowClicked(index: Int, rule: Rule) = (listener as RetryButtonListener).onRetry(rule)
}

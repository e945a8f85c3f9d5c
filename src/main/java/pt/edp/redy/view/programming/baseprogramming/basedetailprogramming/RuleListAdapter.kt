/*
 * Holds a list of rules and binds each one to a title-and-switch row; subclasses decide the switch
 * in bind and the tap in onRowClicked. The title comes from the first rule entry's activity,
 * desired before reported, turned into text by RulesToString. When there is no such entry, the
 * rule's type is shown. Each mutator changes the list and sends the matching RecyclerView
 * notification, so the two stay in step.
 */
package pt.edp.redy.view.programming.baseprogramming.basedetailprogramming

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.edpc.redy.R
import pt.edp.redy.view.programming.ProgrammingSelectedListener
import pt.edp.redy.view.utils.RulesToString

/**
 * Schedules of one device shown on its detail screen, one row (title and switch) a rule, found by
 * correlation id. showSetpoint: the rules are setpoint schedules (AC, thermostat).
 */
abstract class RuleListAdapter(protected val listener: ProgrammingSelectedListener, protected val showSetpoint: Boolean) :
    RecyclerView.Adapter<RuleListAdapter.Holder>() {

    private val items = mutableListOf<Rule>()

    /**
     * Returns the live list, not a copy, so changes made through it send no notification.
     */
    fun getItems(): MutableList<Rule> = items

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setItems(list: List<Rule>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun add(rule: Rule) {
        items.add(rule)
        // After add, the new rule sits at the last index, size minus one.
        notifyItemInserted(items.size - 1)
    }

    fun addItem(rule: Rule) = add(rule)

    fun removeAt(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun removeItem(index: Int) = removeAt(index)

    fun update(rule: Rule, index: Int) {
        items[index] = rule
        notifyItemChanged(index)
    }

    fun refreshItem(index: Int) = notifyItemChanged(index)

    /**
     * Returns the first row whose correlationId equals the given id, or -1 when none does. A null
     * id matches rules whose id is null.
     */
    fun indexOf(correlationId: String?): Int = items.indexOfFirst { it.correlationId == correlationId }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_switch, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val rule = items[position]
        // Desired rules win when present: a rule with both desired and reported entries is titled
        // from the first desired entry.
        val entry = (rule.rules?.desired?.rules ?: rule.rules?.reported?.rules)?.firstOrNull()
        holder.title.text = entry?.activity?.let { RulesToString.toListItemString(it.startRepeat.daysOfWeek, it, holder.itemView.context) } ?: rule.type
        // The old listener is cleared before bind, so state set there does not fire a listener
        // left from a previous row.
        holder.switch.setOnCheckedChangeListener(null)
        bind(holder, rule)
        // adapterPosition is read at click time, so the index stays right after inserts or
        // removals. It can be -1 while the layout is changing.
        holder.itemView.setOnClickListener { onRowClicked(holder.adapterPosition, rule) }
    }

    protected abstract fun bind(holder: Holder, rule: Rule)

    protected abstract fun onRowClicked(index: Int, rule: Rule)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val switch: SwitchCompat = view.findViewById(R.id.switch_device)
    }
}

/*
 * Lists the routine's modules as switches showing each module's isRelayOn. Each user flip goes to
 * the toggle listener as module id and new state, and the modules stay untouched. setModules swaps
 * the list without notifying, so refreshing is up to the caller.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.model.Device as Module

/**
 * The routine's modules, each with a switch for the relay state the routine sets.
 */
class NewRoutineModulesRoutineAdapter : RecyclerView.Adapter<NewRoutineModulesRoutineAdapter.ViewHolder>() {

    private var modules: List<Module> = emptyList()
    private var toggleListener: ((String, Boolean) -> Unit)? = null

    fun setModules(modules: List<Module>) {
        this.modules = modules
    }

    fun setToggleListener(listener: (moduleId: String, isRelayState: Boolean) -> Unit) {
        toggleListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SwitchCompat(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun getItemCount() = modules.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val module = modules[position]
        // Detaching first stops the bind-time isChecked assignment from firing the old listener,
        // which still holds the previous module's id.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.text = module.name
        holder.switch.isChecked = module.isRelayOn
        holder.switch.setOnCheckedChangeListener { _, on -> toggleListener?.invoke(module.moduleId, on) }
    }

    class ViewHolder(val switch: SwitchCompat) : RecyclerView.ViewHolder(switch)
}

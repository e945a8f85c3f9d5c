/*
 * Lists modules as check boxes, each checked by the module's isActive flag. Every user toggle goes
 * to one listener as the module id and new state, and the adapter itself changes no module.
 * setModules only swaps the list without notifying, so rows refresh only when the caller notifies
 * the adapter.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.model.Device as Module

/**
 * The house's modules, each with a check box telling whether it takes part in the routine.
 */
class NewRoutineModulesListAdapter : RecyclerView.Adapter<NewRoutineModulesListAdapter.ViewHolder>() {

    private var modules: List<Module> = emptyList()
    private var onModuleToggled: ((String, Boolean) -> Unit)? = null

    fun setModules(modules: List<Module>) {
        this.modules = modules
    }

    fun setOnModuleToggled(listener: (moduleId: String, isInRoutine: Boolean) -> Unit) {
        onModuleToggled = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
        })

    override fun getItemCount() = modules.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val module = modules[position]
        // The listener comes off before isChecked is set, so restoring a recycled row does not
        // report a toggle the user never made under the previous module's id.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = module.name
        holder.checkBox.isChecked = module.isActive
        holder.checkBox.setOnCheckedChangeListener { _, checked -> onModuleToggled?.invoke(module.moduleId, checked) }
    }

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
}

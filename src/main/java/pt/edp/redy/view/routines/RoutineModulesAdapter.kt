/*
 * Shows a routine's modules as switches the user cannot click, each labelled with the module's
 * name looked up through the push service and checked to match the relay state the routine sets;
 * the list is fixed when the adapter is built.
 */
package pt.edp.redy.view.routines

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.models.aws.routines.RoutineModule
import pt.edp.redy.EdpRedyApplication

/**
 * Read-only rows of a routine's modules: the module's name with the relay state the routine sets.
 */
class RoutineModulesAdapter(private val modules: List<RoutineModule>) : RecyclerView.Adapter<RoutineModulesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SwitchCompat(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With clicks off, a tap cannot flip a switch that only mirrors the stored relay
            // state.
            isClickable = false
        })

    override fun getItemCount() = modules.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val routineModule = modules[position]
        // When the push service knows no module with this id, the raw module id is shown instead.
        holder.switch.text = EdpRedyApplication.getPushService().getModule(routineModule.moduleId)?.name ?: routineModule.moduleId
        holder.switch.isChecked = routineModule.config.relayState
    }

    class ViewHolder(val switch: SwitchCompat) : RecyclerView.ViewHolder(switch)
}

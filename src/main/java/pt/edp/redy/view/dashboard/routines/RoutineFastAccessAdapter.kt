/*
 * Backs the routine shortcut grid. setRoutines replaces the list, and a routine's button marks
 * that routine as loading and passes it to the click callback. onRoutineExecuted then shows a
 * check or cross for two seconds before the name comes back. The flags are kept on the Routine
 * objects in the list, so each rebind draws the button text from them. One extra position after
 * the routines holds the add button.
 */
package pt.edp.redy.view.dashboard.routines

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.models.aws.routines.Routine

/**
 * The dashboard's quick-access grid: one button per routine, which runs it, and a last "+" button
 * that opens the new-routine screen.
 */
class RoutineFastAccessAdapter : RecyclerView.Adapter<RoutineFastAccessAdapter.ViewHolder>() {

    private val routines: MutableList<Routine> = mutableListOf()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var onRoutineClick: ((Routine) -> Unit)? = null
    private var onAddRoutineClick: (() -> Unit)? = null

    fun setOnRoutineClickListener(listener: (Routine) -> Unit) {
        onRoutineClick = listener
    }

    fun setOnAddRoutineClickListener(listener: () -> Unit) {
        onAddRoutineClick = listener
    }

    fun setRoutines(data: List<Routine>) {
        routines.clear()
        routines.addAll(data)
        notifyDataSetChanged()
    }

    /** Shows the result on the routine's button for two seconds. */
    fun onRoutineExecuted(routine: Routine, success: Boolean) {
        // Matched by routineId rather than by object, so a result still finds its button after
        // setRoutines has supplied new objects for the same routine. Results for routines not in
        // the list are dropped.
        val index = routines.indexOfFirst { it.routineId == routine.routineId }
        if (index == -1) return
        routines[index].setLoading(false)
        routines[index].setCompleted(true)
        routines[index].setSuccess(success)
        notifyItemChanged(index)
        // The index is looked up again after the delay because setRoutines may have replaced or
        // reordered the list in the meantime. The handler posts to the main looper, so the reset
        // runs on the UI thread.
        mainHandler.postDelayed({
            val current = routines.indexOfFirst { it.routineId == routine.routineId }
            if (current == -1) return@postDelayed
            routines[current].setCompleted(false)
            notifyItemChanged(current)
        }, 2000)
    }

    /**
     * Plus one for the add button, so an empty routine list still shows one button.
     */
    override fun getItemCount() = routines.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(Button(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isAllCaps = false
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The add button is enabled explicitly because a recycled holder may have been disabled
        // while it showed a loading routine.
        if (position == routines.size) {
            holder.button.text = "+"
            holder.button.isEnabled = true
            holder.button.setOnClickListener { onAddRoutineClick?.invoke() }
            return
        }
        val routine = routines[position]
        holder.button.text = when {
            routine.isLoading() -> "\u2026"
            routine.isCompleted() -> if (routine.isSuccess()) "\u2713" else "\u2717"
            else -> routine.name()
        }
        // Disabled while loading, so the routine cannot be run again until its result arrives.
        holder.button.isEnabled = !routine.isLoading()
        holder.button.setOnClickListener {
            routine.setLoading(true)
            // Uses adapterPosition rather than the bound position, because items may have moved
            // since this holder was bound.
            notifyItemChanged(holder.adapterPosition)
            onRoutineClick?.invoke(routine)
        }
    }

    class ViewHolder(val button: Button) : RecyclerView.ViewHolder(button)
}

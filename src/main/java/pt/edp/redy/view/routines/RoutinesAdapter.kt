/*
 * Shows a list of routines that can be reordered by drag and drop, expanded to show their modules,
 * and run with a visible progress and result state. All state sits in the shared `items` list:
 * drag moves reorder it in place, `onSelectedChanged` reports and renumbers it when the drag ends,
 * and `addAll` replaces its contents. `onRoutineExecuted` marks a routine as loading and posts a
 * reset to the main thread 2000 ms later. `ViewHolder.bind` reads these flags to choose icons and
 * visibility, and its click listeners change the flags and call the callbacks.
 */
package pt.edp.redy.view.routines

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blissapplications.android.views.ButtonPlus
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.edpc.redy.R
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.hideIt
import pt.edp.redy.utils.extensions.setImageResourceWithAnimation
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.utils.recyclerview.DragAndDropAdapter
import java.util.Collections

/**
 * `items` is changed in place by every mutating method, so callers that pass a list share it with
 * the adapter.
 */
class RoutinesAdapter(private val items: MutableList<Routine> = mutableListOf()): RecyclerView.Adapter<RoutinesAdapter.ViewHolder>(), DragAndDropAdapter {

    /**
     * The same pool is given to every nested modules list, so module rows can be reused across
     * routine rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Posts the delayed reset on the main thread, where the `notifyItemChanged` calls are made.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set by any `onItemMove` and cleared once the drag goes idle, so one finished drag reports
     * the order only once.
     */
    var mOrderChanged = false

    var onItemClickEdit: ((Routine)->Unit)? = null
    var onItemClickActivate: ((Routine)->Unit)? = null
    var onExpand: ((Routine, Boolean, Int)->Unit)? = null
    var onDragListener: OnDragAndDropListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_routine, parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RoutinesAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {

        // Moves the item one step at a time with adjacent swaps. For example, moving from 1 to 3
        // swaps (1,2) and then (2,3), so the item ends at 3 and the two rows between shift up by
        // one.
        if (fromPosition < toPosition) for (i in fromPosition until toPosition) Collections.swap(items, i, i + 1)
        else if (fromPosition >= toPosition + 1) for (i in fromPosition downTo toPosition + 1) Collections.swap(items, i, i - 1)

        // Equal positions swap nothing but still notify and mark the order as changed.
        notifyItemMoved(fromPosition, toPosition)
        mOrderChanged = true
        return true

    }

    // Once the drag ends, report the new order and renumber the routines
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if(actionState == ItemTouchHelper.ACTION_STATE_IDLE && mOrderChanged) {
            // The listener gets the adapter's own list, before the sequences below are renumbered.
            onDragListener?.onDragAndDrop(items)
            mOrderChanged = false
            // Sequences are 1-based: the item at index 0 gets 1.
            items.forEachIndexed { i1, routine -> routine.setSequence(i1+1) }
            notifyDataSetChanged()
        }
    }

    /**
     * Removing an item here neither calls `onDragListener` nor sets `mOrderChanged`.
     */
    override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    // Replaces the items while keeping expanded routines expanded
    fun addAll(routines: List<Routine>){
        // Copies the expanded flag, matched by id, from old items onto the incoming routines
        // before they replace the old ones. Incoming routines with no match keep their own flag.
        items.filter { it.isExpanded() }.forEach { routineExp ->
            val item = routines.firstOrNull{it.id() == routineExp.id()}
            item?.setExpanded(true)
        }
        items.clear()
        items.addAll(routines)
        notifyDataSetChanged()
    }

    fun onRoutineExecuted(routine: Routine, success: Boolean){
        // Every item with a matching id is updated, and each one schedules its own reset.
        items.forEachIndexed { i1, o ->
            if(o.id() == routine.id()){
                items[i1].setLoading(true)
                items[i1].setSuccess(success)
                items[i1].setCompleted(true)
                this.notifyItemChanged(i1)
                // Keeps the loading state visible for 2000 ms, then clears it for the routine with
                // the same id at its current index.
                mainHandler.postDelayed({
                    val index = items.indexOfFirst { it.id() == routine.id() }
                    if (index >= 0) {
                        items[index].setLoading(false)
                        this.notifyItemChanged(index)
                    }
                }, 2000)

            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView = itemView.findViewById<TextView>(R.id.textView)
        private val tvSequence = itemView.findViewById<TextView>(R.id.tv_sequence)
        private val ivHourglass = itemView.findViewById<ImageView>(R.id.iv_hourglass)
        private val ibActivate = itemView.findViewById<ImageButton>(R.id.ib_activate)
        private val btnEdit = itemView.findViewById<ButtonPlus>(R.id.btn_edit)
        private val pbSequence = itemView.findViewById<ProgressBar>(R.id.pb_sequence)
        private val llSequence = itemView.findViewById<LinearLayout>(R.id.ll_sequence)
        private val rvModulesRoutine = itemView.findViewById<RecyclerView>(R.id.rv_modules_routine)
        private val llHiddenRoutine = itemView.findViewById<LinearLayout>(R.id.ll_hidden_routine)
        private val llBorderTop = itemView.findViewById<LinearLayout>(R.id.ll_border_top)
        private val llBorderBottom = itemView.findViewById<LinearLayout>(R.id.ll_border_bottom)

        private val clContainer = itemView.findViewById<ConstraintLayout>(R.id.container)

        /**
         * Runs on every bind. It builds a new layout manager and modules adapter each time, then
         * sets icons from the loading, completed and success flags.
         */
        fun bind(item: Routine){
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            // Lets the nested list prefetch up to 4 module rows when this row is prefetched.
            layoutManager.initialPrefetchItemCount = 4
            rvModulesRoutine.setLayoutManager(layoutManager)
            rvModulesRoutine.adapter = RoutineModulesAdapter(items[adapterPosition].modules())
            rvModulesRoutine.setRecycledViewPool(viewPool)
           // Loading is checked first, so the progress state wins during the 2000 ms window even
           // when the routine is already completed. Once loading is cleared, a successful run
           // shows the check icon, while a failed run falls back to the default play state.
           when {
                item.isLoading() -> {
                    pbSequence.showIt()
                    ivHourglass.showIt()
                    ivHourglass.setImageResource(R.drawable.ic_hourglass)
                    ibActivate.setImageResource(R.drawable.ic_play_inactive)
                    ibActivate.backgroundTintList = itemView.resources.getColorStateList(R.color.border_grey)
                    llSequence.hideIt()
                    tvSequence.hideIt()
                }
               item.isCompleted() && item.isSuccess() -> {
                   pbSequence.hideIt()
                   ivHourglass.showIt()
                   ivHourglass.setImageResourceWithAnimation(R.drawable.ic_check_circle)
                   ibActivate.setImageResource(R.drawable.ic_play_inactive)
                   ibActivate.backgroundTintList = itemView.resources.getColorStateList(R.color.border_grey)
                   llSequence.hideIt()
                   tvSequence.hideIt()
               }
               else -> {
                   pbSequence.hideIt()
                   ivHourglass.hideIt()
                   ivHourglass.setImageResource(R.drawable.ic_hourglass)
                   ibActivate.backgroundTintList = itemView.resources.getColorStateList(R.color.red_selected_pressed)
                   ibActivate.setImageResource(R.drawable.ic_play_active)
                   tvSequence.showIt()
                   llSequence.showIt()
               }
           }

            when {
                item.isExpanded() -> {
                    llHiddenRoutine.showIt()
                    llBorderTop.showIt()
                    llBorderBottom.showIt()
                }
                else -> {
                    llHiddenRoutine.goneIt()
                    llBorderTop.goneIt()
                    llBorderBottom.goneIt()
                }
            }
            textView.text = item.name()
            // The number shown comes from the row's current position, not from the routine's
            // stored sequence.
            tvSequence.text = (adapterPosition+1).toString()

            // The loading check uses the bound item, but the toggle reads `items` at the current
            // position. `onExpand` receives the new expanded state and that position.
            itemView.setOnClickListener {
                if(!item.isLoading()){
                    items[adapterPosition].setExpanded(!items[adapterPosition].isExpanded())
                    notifyItemChanged(adapterPosition)
                    onExpand?.invoke(items[adapterPosition], items[adapterPosition].isExpanded(), adapterPosition)
                }
            }

            // Clears the completed flag so the row returns to the play state, then calls
            // `onItemClickEdit`. Clicks are ignored while the routine is loading.
            ibActivate.setOnClickListener {
                if(!item.isLoading()){
                    items[adapterPosition].setCompleted(false)
                    notifyItemChanged(adapterPosition)
                    onItemClickEdit?.invoke(items[adapterPosition])
                }
            }

            // This button calls `onItemClickActivate` even while the routine is loading.
            btnEdit.setOnClickListener {
                onItemClickActivate?.invoke(items[adapterPosition])
            }
        }
    }
}

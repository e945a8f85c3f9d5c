/*
 * Allows up and down drags and start and end swipes for every row. It passes each move, swipe and
 * selection change to the DragAndDropAdapter by adapter position. The two constructor flags decide
 * whether a long press starts a drag and whether swiping works at all.
 */
package pt.edp.redy.view.utils.draganddrop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import pt.edp.redy.view.utils.recyclerview.DragAndDropAdapter

/**
 * ItemTouchHelper callback that hands vertical drags (after a long press) and, when enabled,
 * horizontal swipes to the adapter.
 */
class DragAndDropCallback(
    private val adapter: DragAndDropAdapter,
    private val longPressDragEnabled: Boolean,
    private val swipeEnabled: Boolean
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    /**
     * The adapter's return value tells ItemTouchHelper whether the row really moved.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The base call runs first, so ItemTouchHelper's own handling of the selection change
        // comes before the adapter's.
        super.onSelectedChanged(viewHolder, actionState)
        adapter.onSelectedChanged(viewHolder, actionState)
    }
}

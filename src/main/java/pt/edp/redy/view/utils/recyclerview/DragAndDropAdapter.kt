package pt.edp.redy.view.utils.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows can be dragged to a new place or swiped away (see DragAndDropCallback).
 */
interface DragAndDropAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)

    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
}

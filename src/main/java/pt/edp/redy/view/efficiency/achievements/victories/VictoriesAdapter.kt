/*
 * Holds the victory list of a RecyclerView and binds each row to its victory, the action handler
 * and the shared icon. The list is filled in two ways. addData replaces it and relies on refresh
 * to notify the view. swapData appends a later page and skips duplicates by msgId. Single
 * victories are inserted at the top or removed by msgId, each with its own notification.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ListItemVictoryBinding

/**
 * Victory rows: the row's buttons go to the handler (delete, share); a tap on the row marks the
 * victory read.
 */
class VictoriesAdapter(private val icon: Drawable?,
                       private val handler: ListItemVictoryActionHandler,
                       private val activity: Activity) : RecyclerView.Adapter<VictoriesAdapter.ViewHolder>() {

    /**
     * Owned by the adapter: every change to it needs a matching notify call so the RecyclerView
     * stays in step.
     */
    private val victories: MutableList<RedyVictory> = mutableListOf()

    class ViewHolder(val binding: ListItemVictoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.list_item_victory, parent, false))

    override fun getItemCount(): Int = victories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val victory = victories[position]
        holder.binding.item = victory
        holder.binding.victory = handler
        holder.binding.ivVictory.setImageDrawable(icon)
        holder.binding.layoutItem.setOnClickListener {
            // isRead is nullable, and null counts as unread, so only rows already marked true
            // ignore the tap.
            if (victory.isRead != true) {
                // The position is looked up when the update succeeds, not taken from the bound
                // position, because rows may have been added or removed meanwhile.
                handler.pressedVictory(victory, Runnable { notifyItemChanged(victories.indexOf(victory)) })
            }
        }
        holder.binding.executePendingBindings()
    }

    fun removeVictory(victory: RedyVictory) {
        // Matches by msgId, so a different instance of the same victory still removes the row; if
        // no row matches, nothing happens.
        val position = victories.indexOfFirst { it.msgId == victory.msgId }
        if (position != -1) {
            victories.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun addVictory(victory: RedyVictory) {
        // New victories go to the top, at position 0.
        victories.add(0, victory)
        notifyItemInserted(0)
    }

    /**
     * Replaces the list (first page); notified through refresh().
     */
    fun addData(data: List<RedyVictory>) {
        victories.clear()
        victories.addAll(data)
    }

    /**
     * Appends a later page, skipping victories already listed.
     */
    fun swapData(data: List<RedyVictory>) {
        // For example, with a and b listed, a page holding b and c appends only c; items inside
        // one page are not checked against each other, and no notification is sent here.
        victories.addAll(data.filter { new -> victories.none { it.msgId == new.msgId } })
    }

    fun refresh() {
        notifyDataSetChanged()
    }
}

/*
 * Binds a list of alert rows to one shared layout, using each item's viewType only to show or hide
 * the on/off switch. Each bind takes the title from the item's resource id. The subtitle comes
 * from the item's own text, or from the default subtitle resource when that text is empty. Switch
 * changes and row clicks go to the ItemListener set through setItemListener; with none set, events
 * are dropped.
 */
package pt.edp.redy.view.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import pt.edp.edpc.redy.R

/**
 * Rows of ManageAlertsFragment. House alerts (viewType 2) carry an on/off switch; device alerts
 * (viewType 1) show how many devices have the alert and open its detail on click.
 */
class AlertsAdapter(private val items: List<AlertItem>) : RecyclerView.Adapter<AlertsAdapter.AlertViewHolder>() {

    interface ItemListener {
        fun onItemClicked(view: View, item: AlertItem)

        fun onItemToggled(view: View, item: AlertItem, enable: Boolean)

        fun onItemSelected(item: AlertItem)
    }

    private var itemListener: ItemListener? = null

    fun setItemListener(listener: ItemListener) {
        itemListener = listener
    }

    /**
     * The view type is reported, but onCreateViewHolder inflates the same layout for every type;
     * only the bind step differs.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder =
            AlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_manage_alert, parent, false))

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val item = items[position]
        holder.title.setText(item.intTitle)
        holder.subtitle.text = if (item.subTitle.isEmpty()) holder.itemView.context.getString(item.intSubTitle) else item.subTitle
        // The listener is removed before isChecked is set, so restoring a recycled holder's check
        // state does not report a toggle for the wrong item.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.visibility = if (item.viewType == 2) View.VISIBLE else View.GONE
        holder.switch.isChecked = item.enabled
        holder.switch.setOnCheckedChangeListener { view, checked -> itemListener?.onItemToggled(view, item, checked) }
        // A click reports onItemSelected first and then onItemClicked, for every row type.
        holder.itemView.setOnClickListener { view ->
            itemListener?.onItemSelected(item)
            itemListener?.onItemClicked(view, item)
        }
    }

    class AlertViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.alert_title)
        val subtitle: TextView = view.findViewById(R.id.alert_subtitle)
        val switch: SwitchCompat = view.findViewById(R.id.alert_switch)
    }
}

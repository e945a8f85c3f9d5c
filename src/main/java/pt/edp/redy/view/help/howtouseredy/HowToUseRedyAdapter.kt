package pt.edp.redy.view.help.howtouseredy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pt.edp.redy.utils.extensions.openVideoLink

/**
 * The tutorial list: the general video first, then one row per topic. A row plays its video
 * (the item's description holds the link).
 */
class HowToUseRedyAdapter(private val recyclerView: RecyclerView, private val items: List<HowToUseRedyItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = item.title ?: ""
        holder.itemView.setOnClickListener { recyclerView.context.openVideoLink(item.description) }
    }

    override fun getItemCount(): Int = items.size
}

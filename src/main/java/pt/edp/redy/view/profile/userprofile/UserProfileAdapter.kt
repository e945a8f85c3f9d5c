/*
 * Lays out a form as a list of titled sections, and each row holds a nested RecyclerView whose
 * ItemRecyclerViewAdapter renders that section's items and reports to the shared listener. The
 * canBeAdmin flag from the second constructor is copied into each nested adapter on bind. If any
 * item is the delete-button type, the last section loses its line and dividers.
 */
package pt.edp.redy.view.profile.userprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pt.edp.edpc.redy.R
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.view.widget.form.ItemRecyclerViewAdapter
import pt.edp.redy.view.widget.list.SectionForm

class UserProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val sections: List<SectionForm>
    val listener: UserProfileFormAdapterListener
    private var canBeAdmin = false

    var shouldShowDeleteButton = false

    constructor(sections: List<SectionForm>, listener: UserProfileFormAdapterListener) {
        this.sections = sections
        this.listener = listener

        // Computed once from the sections given; for example, two sections with a
        // VIEW_DELETE_BUTTON_TYPE item only in the second still give true.
        shouldShowDeleteButton = sections.any { it.items.any { it.type == ItemRecyclerViewAdapter.VIEW_DELETE_BUTTON_TYPE } }
    }

    /**
     * Delegates first, so shouldShowDeleteButton is already set before canBeAdmin is stored; the
     * other constructor leaves canBeAdmin false.
     */
    constructor(canBeAdmin: Boolean, sections: List<SectionForm>, listener: UserProfileFormAdapterListener) : this(sections, listener) {
        this.canBeAdmin = canBeAdmin
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = sections.get(position)

        val sectionViewHolder = holder as SectionViewHolder
        sectionViewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val rowView = LayoutInflater.from(parent.context)
                .inflate(R.layout.section_row, parent, false)

        return SectionViewHolder(rowView)
    }

    /**
     * Stops at the first item whose value trims to empty, for example "  "; with no sections or no
     * items it returns true.
     */
    fun allItemsAreFilled(): Boolean {

        for(section in sections) {
            for(item in section.items) {
                if(item.value.trim().isEmpty()) {
                    return false
                }
            }
        }

        return true
    }

    inner class SectionViewHolder: RecyclerView.ViewHolder {

        private val sectionLabel: TextView
        private val line: View
        private val itemRecyclerView: RecyclerView

        constructor(itemView: View) : super(itemView) {
            this.sectionLabel = itemView.findViewById<View>(R.id.title_text) as TextView
            this.line = itemView.findViewById<View>(R.id.line)
            this.itemRecyclerView = itemView.findViewById<View>(R.id.recycler_view_items) as RecyclerView
        }

        fun bind(item: SectionForm) {
            this.sectionLabel.text = item.title

            itemRecyclerView.setHasFixedSize(true)
            itemRecyclerView.isNestedScrollingEnabled = false
            itemRecyclerView.layoutManager = LinearLayoutManager(itemView.context)

            // Rows are recycled, so each branch resets the line and the decorations instead of
            // trusting the state left by an earlier bind.
            if(shouldShowDeleteButton && sections.last() == item) {
                this.line.goneIt()
                while (itemRecyclerView.itemDecorationCount > 0) itemRecyclerView.removeItemDecorationAt(0)
            } else {
                this.line.visibility = View.VISIBLE
                // Adding a divider only when none exists keeps repeated binds of the same row from
                // stacking dividers.
                if (itemRecyclerView.itemDecorationCount == 0) {
                    itemRecyclerView.addItemDecoration(DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL))
                }
            }

            // A new adapter is built on every bind, so the nested list always shows the current
            // section's items.
            val adapter = ItemRecyclerViewAdapter(item.items, listener)
            adapter.canBeAdmin = this@UserProfileAdapter.canBeAdmin
            itemRecyclerView.adapter = adapter
        }
    }
}

/*
 * Shows an editable address form in a RecyclerView, one titled text field per
 * AddressViewHolderItem. Binding fills each field from its item, and typing writes the text back
 * into that same item by adapter position, so the items list holds the current input. Setting
 * shouldDisableItems before binding makes fields read-only, and allItemsAreFilled checks the list
 * for blanks.
 */
package pt.edp.redy.view.address

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pt.edp.edpc.redy.R
import pt.edp.redy.ui.views.EditTextUtils

class FormAdapter(val items: List<AddressViewHolderItem>, val listener: FormAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Read only inside bind, so a change reaches only rows bound afterwards.
   */
  var shouldDisableItems = false

  abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The non-null assertions require the row layout to contain both ids, or holder creation
     * throws.
     */
    val sectionText = itemView.findViewById<TextView>(R.id.title)!!
    val field = itemView.findViewById<EditText>(R.id.field)!!.apply {
      filters = EditTextUtils.inputFilters()
    }

    abstract fun bind(item: AddressViewHolderItem)
  }

  private inner class AddressViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun bind(item: AddressViewHolderItem) {
      sectionText.text = item.title
      with (item) {
        field.setText(value)
      }

      if (shouldDisableItems) {
        field.apply {
          isEnabled = false
          backgroundTintList = ContextCompat.getColorStateList(itemView.context, android.R.color.transparent)
          setTextColor(ContextCompat.getColor(itemView.context, R.color.text_light))
        }
      }

      // The last field closes the keyboard instead of moving to the next one
      if (item == items.last()) {
        field.imeOptions = EditorInfo.IME_ACTION_DONE
      }

      field.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
          // Keeps the backing item in sync, which is what allItemsAreFilled later reads.
          items[adapterPosition].value = text.toString()
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}
      })
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edittext, parent, false)
    // Every row uses the same layout and holder, so viewType is ignored.
    return AddressViewHolder(view)
  }

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Holders of any other type are left unbound.
    when (holder) {
      is AddressViewHolder -> holder.bind(items[position])
    }
  }

  fun allItemsAreFilled(): Boolean {
    // An empty list yields true; values "a" and "" yield false.
    return items.none { it.value.isEmpty() }
  }
}

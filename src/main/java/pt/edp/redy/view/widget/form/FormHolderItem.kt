/*
 * Holds the editable state of one form row: text, title, picklist, checkbox value, lock flag and
 * layout type. The second group of properties aliases the first, so writing either name updates
 * the same backing field.
 */
package pt.edp.redy.view.widget.form

import pt.edp.edpc.redy.R

/**
 * Item representation of form, supports input and list
 *
 *
 */
open class FormHolderItem() {
	var disable = false
	var imeOption = 0
	var title = ""
	var text = ""
	var textStringId = R.string.app_name
	var pickList: List<String>? = null
	var section: Int = 0
	var viewType: Int = 0
	var booleanValue = false
	var id: String? = null

	// The adapters and view models read these fields under the names below.
	var value: String get() = text; set(v) { text = v }
	var type: Int get() = viewType; set(v) { viewType = v }
	var isChecked: Boolean get() = booleanValue; set(v) { booleanValue = v }
	var imeOptions: Int get() = imeOption; set(v) { imeOption = v }
	var titleRes: Int get() = textStringId; set(v) { textStringId = v }
	var isLocked: Boolean get() = disable; set(v) { disable = v }
	var options: List<String>? get() = pickList; set(v) { pickList = v }

	/**
	 * Inverts its argument, so setEnabled(false) leaves disable and isLocked true.
	 */
	fun setEnabled(enabled: Boolean) {
		disable = !enabled
	}

	constructor(viewType: Int) : this() {
		this.viewType = viewType
	}

	/**
	 * Other fields keep their defaults, such as an empty id and textStringId of R.string.app_name.
	 */
	constructor(title: String, text: String, viewType: Int, section: Int) : this() {
		this.title = title
		this.text = text
		this.viewType = viewType
		this.section = section
	}
}

package pt.edp.redy.view.widget.form

/**
 * A device row with a checkbox and, once checked, one option picked from its list (alert
 * settings). The view model fills name, pickList and pickValue; the row reads them as value,
 * options and selectedOption.
 */
class DeviceHolderItem : FormHolderItem(ItemRecyclerViewAdapter.VIEW_DEVICE_CHECKBOX_TYPE) {
	var description: String? = null
	var alertId: String = ""
	var isSelected = false
	var isActive = true
	var pickValue = ""

	var name: String get() = value; set(v) { value = v }
	var selectedOption: String get() = pickValue; set(v) { pickValue = v }

	/** Up to two capital initials of the name, e.g. "Máquina Lavar" gives "ML". */
	val initials: String
		get() = name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.substring(0, 1).uppercase() }
}

package pt.edp.redy.view.widget.form

/**
 * A row of two buttons; an empty text hides that button.
 */
class DoubleButtonHolderItem : FormHolderItem(ItemRecyclerViewAdapter.VIEW_DOUBLE_BUTTON_TYPE) {
	var leftText = ""
	var rightText = ""
	var isLeftEnabled = true
	var isRightEnabled = true
}

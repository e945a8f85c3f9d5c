package pt.edp.redy.view.address

/**
 * One row of the address form: its label and the value being edited.
 */
class AddressViewHolderItem(val title: String, var value: String)

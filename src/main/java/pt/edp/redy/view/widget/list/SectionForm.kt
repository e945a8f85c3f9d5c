package pt.edp.redy.view.widget.list

import pt.edp.redy.view.widget.form.FormHolderItem

/**
 * A titled group of form items, one row of a sectioned form list.
 */
class SectionForm(var title: String, var items: MutableList<FormHolderItem>)

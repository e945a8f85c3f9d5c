package pt.edp.redy.view.profile.userprofile

import pt.edp.redy.view.widget.form.FormAdapterListener
import pt.edp.redy.view.widget.form.FormHolderItem

/**
 * Adds profile actions on top of FormAdapterListener; deleteUser receives the form item concerned.
 */
interface UserProfileFormAdapterListener: FormAdapterListener {

    fun deleteUser(item: FormHolderItem)

    fun changePassword()

    /** A pick list or switch row changed. */
    fun onSettingChanged()

    /** The button row (the delete entry) was pressed. */
    fun onButtonClicked(item: FormHolderItem)
}

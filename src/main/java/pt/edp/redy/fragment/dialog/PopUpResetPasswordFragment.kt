/*
 * Shows an alert with a title, a message and one close button; onCreate reads both texts from the
 * fragment arguments before onCreateDialog builds the dialog, and on detach the optional listener
 * is told it closed.
 */
package pt.edp.redy.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pt.edp.edpc.redy.R

class PopUpResetPasswordFragment: DialogFragment() {

    internal var mMessage:String? = null
    internal var mTitle:String? = null
    internal var mListener: DialogListener? = null

    companion object {
        val MESSAGE_ARGUMENT = "MESSAGE_ARGUMENT"
        val DIALOG_TITLE_ARGUMENT = "DIALOG_TITLE_ARGUMENT"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mMessage = it.getString(MESSAGE_ARGUMENT)
            mTitle = it.getString(DIALOG_TITLE_ARGUMENT)
        }
    }

    interface DialogListener {
        fun dialogClosed()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The activity!! throws if the fragment is not attached when the dialog is built; a title
        // or message missing from the arguments is shown as empty text.
        val alertDialogBuilder = AlertDialog.Builder(activity!!, R.style.Theme_Dialog)
        // set message
        alertDialogBuilder.setMessage(mMessage ?: "")
        alertDialogBuilder.setTitle(mTitle ?: "")

        alertDialogBuilder.setNegativeButton(this.getString(R.string.close)) { _, _ -> this.dismiss() }
        return alertDialogBuilder.create()
    }

    override fun onDetach() {
        // Fires on every detach, not only after the close button, and the listener is then cleared
        // so the fragment no longer holds it.
        mListener?.dialogClosed()

        mListener = null
        super.onDetach()
    }
}

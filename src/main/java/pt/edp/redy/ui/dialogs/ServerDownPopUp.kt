/*
 * Shows a non-cancelable dialog with the server-down layout, setting empty title and message
 * arguments first.
 */
package pt.edp.redy.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import pt.edp.edpc.redy.R

class ServerDownPopUp : BaseCustomDialog() {

    override fun getLayoutId(): Int = R.layout.popup_server_down

    override fun createDialog(context: FragmentActivity?) {
        val tempDialog = Bundle().apply {
            putString("DIALOG_TITLE_ARGUMENT", "")
            putString("MESSAGE_ARGUMENT", "")
        }

        this.arguments = tempDialog

        isCancelable = false
        // The !! throws if no activity is given. The tag names this fragment in the support
        // fragment manager.
        show(context!!.supportFragmentManager, "ServerDownPopUp")
    }
}

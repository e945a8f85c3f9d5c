/*
 * Builds a plain alert from the fragment's arguments: NOTIFICATION_TITLE becomes the title, or the
 * app name when it is missing or blank, MESSAGE becomes the body, and OK dismisses the dialog.
 */
package pt.edp.redy.view.notifications

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pt.edp.edpc.redy.R

/**
 * In-app notification shown on a screen of activity.base.BaseActivity. Arguments: MESSAGE,
 * NOTIFICATION_TITLE, HOUSE_ID, NOTIFICATION_TYPE.
 */
class NotificationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("NOTIFICATION_TITLE")
        // With no arguments at all, the dialog shows the app-name title and no message.
        return AlertDialog.Builder(requireContext())
                .setTitle(if (title.isNullOrBlank()) getString(R.string.app_name_label) else title)
                .setMessage(arguments?.getString("MESSAGE"))
                .setPositiveButton(R.string.ok) { _, _ -> dismiss() }
                .create()
    }
}

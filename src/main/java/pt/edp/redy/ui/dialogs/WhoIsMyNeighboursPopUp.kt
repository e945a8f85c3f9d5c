/*
 * Shows a dialog with the neighbours layout, setting empty title and message arguments before
 * showing it.
 */
package pt.edp.redy.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import pt.edp.edpc.redy.R

class WhoIsMyNeighboursPopUp : BaseCustomDialog() {

    override fun getLayoutId(): Int = R.layout.popup_who_is_my_neighbours

    override fun createDialog(context: FragmentActivity) {
        val tempDialog = Bundle().apply {
            putString("DIALOG_TITLE_ARGUMENT", "")
            putString("MESSAGE_ARGUMENT", "")
        }

        this.arguments = tempDialog

        // The activity parameter is non-null here, so its fragment manager is used without a null
        // check.
        show(context.supportFragmentManager, "WhoIsMyNeighboursPopUp")
    }

}

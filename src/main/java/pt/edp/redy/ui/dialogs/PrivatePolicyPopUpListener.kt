/*
 * Callback fired when the user submits the privacy policy dialog.
 */
package pt.edp.redy.ui.dialogs

interface PrivatePolicyPopUpListener {

    fun acceptedPrivatePolicy()
}

/*
 * Callback DeleteUserPopUp makes when its delete button is tapped.
 */
package pt.edp.redy.ui.dialogs

interface DeleteListener{

    fun wantToDeleteUser()
}

/*
 * Lets CheckUserFragment act as its form adapter's hook for re-checking inputs.
 */
package pt.edp.redy.view.profile.manageuser

interface CheckUserFragmentListener {
    fun validateInputs()
}

/*
 * Callbacks BudgetControlDialog makes: ok with the field's text, cancel for the cancel button.
 */
package pt.edp.redy.ui.dialogs

interface BudgetControlDialogListener{

    fun ok(value: String?)
    fun cancel()
}

/*
 * Callback notifying that a form item has gained focus.
 */
package pt.edp.redy.view.address

interface FormAdapterListener {
  fun itemHasFocus()
}

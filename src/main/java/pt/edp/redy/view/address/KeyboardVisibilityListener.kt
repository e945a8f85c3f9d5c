/*
 * Callback reporting whether the soft keyboard is shown or hidden.
 */
package pt.edp.redy.view.address

interface KeyboardVisibilityListener {
  fun onKeyboardVisibilityChanged(keyboardVisible: Boolean)
}

/*
 * Single no-argument callback, itemHasFocus, for a form adapter's listener to implement.
 */
package pt.edp.redy.view.widget.form

/**
 * Adapter listeners
 *
 *
 */

interface FormAdapterListener {
	fun itemHasFocus()
}

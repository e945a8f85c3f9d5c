/*
 * Calls the view model makes on the programming menu: loading, the empty state, and which cards
 * show.
 */
package pt.edp.redy.view.programming

import pt.edp.redy.view.base.BaseNavigator

interface ProgrammingNavigator : BaseNavigator {
    fun setLoading(loading: Boolean)
    fun showEmptyState()
    fun setAddButtonVisible(visible: Boolean)
    fun showProgrammingContent()
}

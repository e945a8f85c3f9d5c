/*
 * Screen callbacks for the alerts list: one updated row, the full list, a removal and the budget
 * dialog. The two navigation callbacks have empty defaults, so implementers need not override
 * them.
 */
package pt.edp.redy.view.alerts

import pt.edp.redy.view.base.Navigator

/** What ManageAlertsFragmentViewModel asks of its screen. */
interface ManageAlertsNavigator : Navigator {

    fun onAlertUpdated(item: AlertItem)

    fun showAlerts(items: List<AlertItem>)

    fun removeItem(item: AlertItem)

    fun showBudgetControlDialog(item: AlertItem)

    override fun onNavigateBack() {}

    override fun onBackPressed2() {}
}

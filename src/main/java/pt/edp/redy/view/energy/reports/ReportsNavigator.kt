/*
 * Screen callbacks for reports: house name, loading state, an empty state, or one report to show.
 */
package pt.edp.redy.view.energy.reports

import pt.edp.redy.view.base.Navigator

interface ReportsNavigator : Navigator {

    fun setHouseName(name: String)

    fun setLoading(loading: Boolean)

    fun showNoReports()

    fun showReport(reportId: Int)
}

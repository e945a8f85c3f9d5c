/*
 * Screen callbacks AlertsActivityViewModel drives: the house list, loaded alerts, or the no-alerts
 * state.
 */
package pt.edp.redy.view.alerts

import pt.com.calrozo.redydata.alerts.HouseAlerts
import pt.edp.redy.view.base.Navigator

interface AlertsNavigator : Navigator {

    fun loadHouseAlert(houseAlerts: HouseAlerts, shouldLoadHouseAlerts: Boolean)

    fun showHouseList(show: Boolean)

    fun noHouseAlerts()
}

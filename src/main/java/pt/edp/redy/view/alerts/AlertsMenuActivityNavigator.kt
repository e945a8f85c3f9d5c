package pt.edp.redy.view.alerts

import pt.edp.redy.view.base.Navigator

/** What AlertsMenuActivityViewModel asks of AlertsMenuActivity. */
interface AlertsMenuActivityNavigator : Navigator {

    fun setLoading(loading: Boolean)

    /** Shows the device-alerts and house-alerts cards the house supports. */
    fun showCards(showDevice: Boolean, showHouse: Boolean)

    fun showNoDevices()

    /** True when a device of the house is disconnected. */
    fun showDeviceState(disconnected: Boolean)

    fun showNoAlerts()
}

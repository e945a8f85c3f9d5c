package pt.edp.redy.view.equipments.detail.sensor

import pt.edp.redy.view.base.BaseNavigator

/**
 * Detail screens implement this to open alert configuration.
 */
interface SensorDetailNavigator: BaseNavigator {
    fun configureAlerts()
}

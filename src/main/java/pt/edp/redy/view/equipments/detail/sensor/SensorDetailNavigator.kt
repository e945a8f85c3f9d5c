/*
 * Declares the sensor detail screen's callback for opening alert configuration.
 */
package pt.edp.redy.view.equipments.detail.sensor

import pt.edp.redy.view.base.Navigator

interface SensorDetailNavigator: Navigator {
    fun configureAlerts()
}

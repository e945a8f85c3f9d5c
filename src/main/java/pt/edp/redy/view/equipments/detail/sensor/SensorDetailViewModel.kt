/*
 * Keeps the sensor JSON and the module parsed from it once, so callers can pass the JSON on and
 * check the sensor's type.
 */
package pt.edp.redy.view.equipments.detail.sensor

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.view.base.BaseViewModel

/** Holds the sensor shown by SensorDetailActivity, as the JSON it came in and as a module. */
class SensorDetailViewModel : BaseViewModel<SensorDetailNavigator>() {

    private lateinit var device: String
    private lateinit var sensor: Module

    fun attachActivity(activity: SensorDetailActivity) = observeLifecycle(activity)

    /**
     * Must run before any getter or type check, which read these lateinit fields and throw
     * otherwise.
     */
    fun setDevice(device: String) {
        this.device = device
        sensor = device.createModule()
    }

    fun getDevice(): String = device

    fun getSensor(): Module = sensor

    fun isTemperatureSensor() = sensor.isTemperatureDevice

    fun isMovementSensor() = sensor.isMotionSensor

    fun isDoorsWindowsSensor() = sensor.isDoorWindowSensor

    fun isFloodSensor() = sensor.isFloodSensor

    fun isSmokeSensor() = sensor.isSmokeSensor
}

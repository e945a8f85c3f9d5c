package pt.com.calrozo.redyaws.iot

/**
 * The view models' name for the app's IoT manager.
 */
typealias RedyRealTimeManager = IoTDeviceManager

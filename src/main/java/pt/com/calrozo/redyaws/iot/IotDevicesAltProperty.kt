/*
 * Exposes the iotDevices property of one IoTDeviceManager as a bound mutable property reference,
 * so every get and set goes straight to that receiver.
 */
package pt.com.calrozo.redyaws.iot

import kotlin.jvm.internal.MutablePropertyReference0

private class IotDevicesAltProperty(private val receiver: IoTDeviceManager) : MutablePropertyReference0(receiver) {
    override fun get() = receiver.iotDevices

    override fun set(value: Any?) {
        // Null passes through; a non-List value throws ClassCastException, and list elements go
        // unchecked.
        receiver.iotDevices = value as List<Any?>?
    }

    override val name: String
        get() = "iotDevices"

    override fun getSignature(): String = "getIotDevices()Ljava/util/List;"

    override fun getOwner() = IoTDeviceManager::class
}

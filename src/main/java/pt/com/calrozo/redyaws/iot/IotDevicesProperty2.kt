/*
 * Binds iotDevices on a single IoTDeviceManager as a mutable property reference whose reads and
 * writes act directly on the stored receiver.
 */
package pt.com.calrozo.redyaws.iot

import kotlin.jvm.internal.MutablePropertyReference0

private class IotDevicesProperty2(private val receiver: IoTDeviceManager) : MutablePropertyReference0(receiver) {

    override fun get() = receiver.iotDevices
    override fun set(value: Any?) {
        // A null value is stored as is; anything not a List fails with ClassCastException.
        receiver.iotDevices = value as List<Any?>?
    }

    override val name: String
        get() = "iotDevices"

    override fun getSignature(): String = "getIotDevices()Ljava/util/List;"

    override fun getOwner() = IoTDeviceManager::class
}

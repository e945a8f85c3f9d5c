/*
 * Wraps the token property of one IoTDeviceManager as a bound mutable property reference, reading
 * and writing that receiver directly.
 */
package pt.com.calrozo.redyaws.iot

import kotlin.jvm.internal.MutablePropertyReference0

private class TokenProperty(private val receiver: IoTDeviceManager) : MutablePropertyReference0(receiver) {
    override fun get() = receiver.token

    override fun set(value: Any?) {
        // Null is accepted; a non-String value throws ClassCastException.
        receiver.token = value as String?
    }

    override val name: String
        get() = "token"

    override fun getSignature(): String = "getToken()Ljava/lang/String;"

    override fun getOwner() = IoTDeviceManager::class
}

/*
 * Manages one MQTT connection to an AWS IoT endpoint for a list of devices, authenticating through
 * Cognito with the supplied token. setUpIoT must run first: it creates the credentials provider
 * and manager that every other method uses, and calling anything else before it fails on the
 * uninitialized lateinit fields. Connection state comes back asynchronously through
 * onStatusChanged, which updates the shared connected flag and notifies the listener. subscribe
 * maps each device to per-device topics, listens for realtime and module-change messages, and then
 * publishes realtime requests. Incoming payloads are decoded as UTF-8 and passed to the listener.
 */
package pt.com.calrozo.redyaws.iot

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.JsonObject
import pt.com.calrozo.redyaws.RedyAws
import pt.com.calrozo.redyaws.util.UnsupportedDataFormatRedyAWSException
import pt.com.calrozo.redydata.model.DeviceInfo as Device
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The instance is its own MQTT status callback, passed to the manager in connect.
 */
internal class RedyIoT(
    private val context: Context,
    private val token: String,
    private val listener: RedyIoTManagerListener
) : RedyIoTCallbacks {

    private lateinit var aWSIoTManager: AWSIotMqttManager

    private lateinit var devices: List<Device>

    private lateinit var credentialsProvider: CognitoCachingCredentialsProvider

    // Unique client id per instance
    private var clientId = "android-${UUID.randomUUID()}"

    /**
     * Holds a single entry mapping the identity provider name to the token. Cognito uses it to
     * exchange the token for AWS credentials.
     */
    private val login: HashMap<String, String> = hashMapOf()

    /**
     * Set in onStatusChanged and cleared in disconnect. isConnected only reads it, so the atomic
     * keeps reads and writes from different threads consistent.
     */
    private val connected = AtomicBoolean()

    /**
     * Initializes the IoT connection
     */
    fun setUpIoT() {
        credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            RedyAws.identityPoolId,
            RedyAws.region
        )

        login[RedyAws.identityProviderName] = token

        credentialsProvider.logins = login

        aWSIoTManager = AWSIotMqttManager(
            clientId,
            RedyAws.customerSpecificEndpoint
        )

        // With auto-resubscribe off, the manager does not restore topic subscriptions after a
        // reconnect, so subscribe has to be called again.
        aWSIoTManager.isAutoResubscribe = false

        // Returns before the connection exists; the outcome arrives later through onStatusChanged.
        connect()
    }

    /**
     * Creates connection to RedyAWS
     */
    fun connect() {
        println("connect")
        aWSIoTManager.connect(credentialsProvider, this)
    }

    /**
     * Disconnects from RedyAWS
     */
    fun disconnect() {
        // Cleared before disconnecting so isConnected reports false at once, without waiting for a
        // status callback.
        connected.set(false)
        aWSIoTManager.disconnect()
    }

    /**
     * Checks whether it is connected to RedyAws
     */
    fun isConnected(): Boolean {
        return connected.get()
    }

    /**
     * Subscribes and starts realtime for each device received in [devices] param
     */
    fun subscribe(devices: List<Device>) {
        try {
            this.devices = devices

            for (device in devices) {
                val realtimeTopic: String
                val moduleCallbackTopic: String

                // Redybox is checked before wifi, so a device matching both uses the rb topics.
                // Devices matching neither are skipped. For example, a Redybox with deviceLocalId
                // "abc" subscribes to "rb/abc/fromDev/realtime" and
                // "rb/abc/fromDev/module/changed".
                if (device.isRedybox()) {
                    realtimeTopic = createRealtimeFromDeviceRedyBoxTopic(device.deviceLocalId)
                    moduleCallbackTopic = createModuleFromDeviceRedyBoxTopic(device.deviceLocalId)

                } else if (device.isWifi()) {
                    realtimeTopic = createRealtimeFromDeviceWifiTopic(device.deviceLocalId)
                    moduleCallbackTopic = createModuleFromDeviceWifiTopic(device.deviceLocalId)

                } else {
                    continue
                }

                // Subscribe realtime response
                aWSIoTManager.subscribeToTopic(realtimeTopic, AWSIotMqttQos.QOS0,
                    AWSIotMqttNewMessageCallback { topic, data ->
                        println("subscribeToTopic topic: $topic")
                        processDataFromDevice(data)
                    })

                // Subscribe for changes made to the device module.
                aWSIoTManager.subscribeToTopic(moduleCallbackTopic, AWSIotMqttQos.QOS0,
                    AWSIotMqttNewMessageCallback { topic, data ->
                        println("subscribeToTopic topic: $topic")
                        processDataFromModule(data)
                    })
            }

            // Requests go out only after all subscriptions are made, so device replies on fromDev
            // topics already have a handler.
            startRealtimeRequest(devices)
        } catch (e: Exception) {
            println("error on subscribe")
            listener.errorOnStartRequest(e)
        }
    }

    /**
     * Gently sends realtime requests
     */
    fun wakeIot(devices: List<Device>) {
        println("wakeIot: $devices")
        // Only republishes the requests; it relies on the subscriptions made earlier by subscribe.
        startRealtimeRequest(devices)
    }

    /**
     * Unsubscribes devices by topic
     */
    fun unSubscribe(devices: List<Device>) {
        for (device in devices) {
            val realtimeTopic: String
            val moduleCallbackTopic: String

            if (device.isRedybox()) {
                realtimeTopic = createRealtimeFromDeviceRedyBoxTopic(device.deviceLocalId)
                moduleCallbackTopic = createModuleFromDeviceRedyBoxTopic(device.deviceLocalId)

            } else if (device.isWifi()) {
                realtimeTopic = createRealtimeFromDeviceWifiTopic(device.deviceLocalId)
                moduleCallbackTopic = createModuleFromDeviceWifiTopic(device.deviceLocalId)

            } else {
                continue
            }

            // Unsubscribe realtime response
            try {
                aWSIoTManager.unsubscribeTopic(realtimeTopic)
                aWSIoTManager.unsubscribeTopic(moduleCallbackTopic)
            } catch (e: Exception) {
                println("error on unSubscribe")
                listener.errorOnStartRequest(e)
            }
        }
    }

    /**
     * Sends a request to update module configuration
     */
    fun updateModuleState(updateMessage: String, device: Device) {
        val topic: String

        // A device that is neither type returns silently, with no publish and no error callback.
        if (device.isRedybox()) {
            topic = createModuleToDeviceRedyBoxTopic(device.deviceLocalId)
        } else if (device.isWifi()) {
            topic = createModuleToDeviceWifiTopic(device.deviceLocalId)
        } else {
            return
        }

        try {
            println("updateModuleState: $updateMessage")
            // The message is published unchanged, without any check of its content.
            aWSIoTManager.publishString(updateMessage, topic, AWSIotMqttQos.QOS0)
        } catch (e: Exception) {
            println("error updateModuleState: ${e.message}")
            listener.errorOnChangeModuleRequest(e)
        }
    }

    /**
     * Start realtime request devices
     */
    private fun startRealtimeRequest(devices: List<Device>) {
        for (device in devices) {
            val topic: String
            if (device.isRedybox()) {
                topic = createRealtimeToDeviceRedyBoxTopic(device.deviceLocalId)
            } else if (device.isWifi()) {
                topic = createRealtimeToDeviceWifiTopic(device.deviceLocalId)
            } else {
                continue
            }

            // Builds a message like
            // {"id":"<uuid>","operationType":"realtime","messageType":"request","data":{"timeout":60}},
            // with a fresh id for each device.
            val request = JsonObject()
            val id = UUID.randomUUID().toString()
            request.addProperty("id", id)
            request.addProperty("operationType", "realtime")
            request.addProperty("messageType", "request")

            val data = JsonObject()
            data.addProperty("timeout", 60)

            request.add("data", data)

            val message = request.toString()
            // A publish failure for one device is reported, and the remaining devices are still
            // sent their requests.
            try {
                println("startRealtimeRequest")
                aWSIoTManager.publishString(message, topic, AWSIotMqttQos.QOS0)
            } catch (e: Exception) {
                listener.errorOnStartRequest(e)
            }
        }
    }

    /**
     * create a realtime from device topic
     */
    private fun createRealtimeFromDeviceRedyBoxTopic(redyboxId: String): String {
        // Every topic follows the form "<rb|wifi>/<id>/<fromDev|toDev>/<suffix>". The suffix is
        // "realtime" for both directions, "module/update" toward the device and "module/changed"
        // from it.
        return "rb/$redyboxId/fromDev/realtime"
    }

    /**
     * create a realtime to device topic
     */
    private fun createRealtimeToDeviceRedyBoxTopic(redyboxId: String): String {
        return "rb/$redyboxId/toDev/realtime"
    }

    /**
     * create a realtime from device topic
     */
    private fun createRealtimeFromDeviceWifiTopic(deviceId: String): String {
        return "wifi/$deviceId/fromDev/realtime"
    }

    /**
     * create a realtime to device topic
     */
    private fun createRealtimeToDeviceWifiTopic(deviceId: String): String {
        return "wifi/$deviceId/toDev/realtime"
    }

    /**
     * create a module to device topic
     */
    private fun createModuleToDeviceRedyBoxTopic(redyboxId: String): String {
        return "rb/$redyboxId/toDev/module/update"
    }

    /**
     * create a module from device topic
     */
    private fun createModuleFromDeviceRedyBoxTopic(redyboxId: String): String {
        return "rb/$redyboxId/fromDev/module/changed"
    }

    /**
     * create a module to device topic
     */
    private fun createModuleToDeviceWifiTopic(deviceId: String): String {
        return "wifi/$deviceId/toDev/module/update"
    }

    /**
     * create a module from device topic
     */
    private fun createModuleFromDeviceWifiTopic(deviceId: String): String {
        return "wifi/$deviceId/fromDev/module/changed"
    }

    /**
     * Convert data of a message received from module
     */
    private fun processDataFromModule(data: ByteArray?) {
        try {
            // Only UnsupportedEncodingException is turned into an error callback. A null payload
            // throws NullPointerException from data!!, which is not caught here.
            val message = String(data!!, charset("UTF-8"))
            listener.onMessageReceivedFromModule(message)

        } catch (e: UnsupportedEncodingException) {

            listener.errorOnMessageDataReceived(UnsupportedDataFormatRedyAWSException(e.localizedMessage))
        }

    }

    /**
     * Convert data of a realtime message received from device
     */
    private fun processDataFromDevice(data: ByteArray?) {
        // Same decoding as processDataFromModule, but it hands the text to onMessageReceived
        // instead.
        try {
            val message = String(data!!, charset("UTF-8"))
            listener.onMessageReceived(message)

        } catch (e: UnsupportedEncodingException) {
            listener.errorOnMessageDataReceived(UnsupportedDataFormatRedyAWSException(e.localizedMessage))
        }
    }

    /**
     * A null status is ignored. Connected sets the flag and reports the connection. Reconnecting
     * and ConnectionLost clear the flag and notify through different listener methods. Any other
     * status, such as Connecting, clears the flag without a notification.
     */
    override fun onStatusChanged(status: AWSIotMqttClientStatus?, throwable: Throwable?) {
        status?.let {
            println("onStatusChanged: ${it.name}")
            when (it) {
                AWSIotMqttClientStatus.Connected -> {
                    connected.set(true)
                    listener.connectionHasBeenEstablished()
                }
                AWSIotMqttClientStatus.Reconnecting -> {
                    connected.set(false)
                    listener.connectionHasBeenLost()
                }
                AWSIotMqttClientStatus.ConnectionLost -> {
                    connected.set(false)
                    listener.notifyStateChanged()
                }
                else -> {
                    connected.set(false)
                }
            }
        }

    }

}

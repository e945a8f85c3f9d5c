/*
 * Declares the callbacks of the IoT manager: message payloads arrive as strings, and failures
 * arrive as exceptions, split by whether they came from reading data, starting a request or
 * changing a module.
 */
package pt.com.calrozo.redyaws.iot

import pt.com.calrozo.redyaws.util.UnsupportedDataFormatRedyAWSException

/**
 * RedyIoT's events: connection state, messages received and publish errors.
 */
interface RedyIoTManagerListener {

    fun connectionHasBeenEstablished()

    fun connectionHasBeenLost()

    fun notifyStateChanged()

    fun onMessageReceived(message: String)

    fun onMessageReceivedFromModule(message: String)

    fun errorOnMessageDataReceived(ex: UnsupportedDataFormatRedyAWSException)

    fun errorOnStartRequest(error: Exception)

    fun errorOnChangeModuleRequest(error: Exception)
}

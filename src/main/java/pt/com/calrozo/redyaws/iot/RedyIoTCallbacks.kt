/*
 * Status-callback contract that RedyIoT hands to the MQTT manager.
 */
package pt.com.calrozo.redyaws.iot

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback

internal interface RedyIoTCallbacks : AWSIotMqttClientStatusCallback

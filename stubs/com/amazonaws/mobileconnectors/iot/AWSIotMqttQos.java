// Stand-in for com.amazonaws:aws-android-sdk-iot (needs AWS IoT servers): MQTT quality of service.
package com.amazonaws.mobileconnectors.iot;

public enum AWSIotMqttQos { QOS0, QOS1 }

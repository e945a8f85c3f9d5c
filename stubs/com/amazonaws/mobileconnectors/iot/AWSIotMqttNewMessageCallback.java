// Stand-in for com.amazonaws:aws-android-sdk-iot (needs AWS IoT servers): receives a subscribed topic's messages.
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttNewMessageCallback {
    void onMessageArrived(String topic, byte[] data);
}

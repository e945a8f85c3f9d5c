// Stand-in for com.amazonaws:aws-android-sdk-iot (needs AWS IoT servers). Connects at once; messages are
// delivered on the caller's thread. A publish on <kind>/<id>/toDev/realtime is answered on .../fromDev/realtime
// with the state of every module of that device; a publish on .../toDev/module/update changes the module's
// state in IotDeviceRegistry and is answered on .../fromDev/module/changed.
package com.amazonaws.mobileconnectors.iot;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AWSIotMqttManager {
    private final Map<String, AWSIotMqttNewMessageCallback> subscriptions = new ConcurrentHashMap<>();
    private AWSIotMqttClientStatusCallback statusCallback;
    private boolean autoResubscribe = true;

    /**
     * clientId and endpoint are ignored; no broker is ever contacted.
     */
    public AWSIotMqttManager(String clientId, String endpoint) {
    }

    public boolean isAutoResubscribe() { return autoResubscribe; }

    public void setAutoResubscribe(boolean enabled) { autoResubscribe = enabled; }

    /**
     * No ConnectionLost or Reconnecting status is ever reported after these two.
     */
    public void connect(AWSCredentialsProvider credentialsProvider, AWSIotMqttClientStatusCallback callback) {
        statusCallback = callback;
        callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting, null);
        callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null);
    }

    public boolean disconnect() {
        subscriptions.clear();
        statusCallback = null;
        return true;
    }

    /**
     * qos is ignored; the callback only ever receives replies made by publishString.
     */
    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        subscriptions.put(topic, callback);
    }

    public void unsubscribeTopic(String topic) {
        subscriptions.remove(topic);
    }

    /**
     * Nothing reaches a broker: only a toDev topic is answered, from IotDeviceRegistry, to the
     * matching fromDev subscriber, and other topics are dropped. The split limit of 4 keeps
     * module/update whole.
     */
    public void publishString(String str, String topic, AWSIotMqttQos qos) {
        String[] parts = topic.split("/", 4); // kind, deviceLocalId, toDev, rest
        if (parts.length < 4 || !parts[2].equals("toDev")) return;
        String base = parts[0] + "/" + parts[1] + "/fromDev/";
        JsonObject request = JsonParser.parseString(str).getAsJsonObject();
        if (parts[3].equals("realtime")) {
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Map<String, Object>> module : IotDeviceRegistry.modulesOf(parts[1]).entrySet()) {
                data.add(moduleState(module.getKey(), module.getValue()));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", request.get("id").getAsString());
            answer.addProperty("operationType", "moduleChanged");
            answer.addProperty("messageType", "response");
            answer.add("data", data);
            deliver(base + "realtime", answer);
        } else if (parts[3].equals("module/update")) {
            JsonObject data = request.getAsJsonObject("data");
            String localId = data.get("localId").getAsString();
            for (Map.Entry<String, com.google.gson.JsonElement> change : data.getAsJsonObject("stateVariables").entrySet()) {
                IotDeviceRegistry.setState(parts[1], localId, change.getKey(), change.getValue().getAsString());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", request.get("id").getAsString());
            answer.addProperty("operationType", "moduleChanged");
            answer.addProperty("messageType", "response");
            answer.add("data", moduleState(localId, IotDeviceRegistry.modulesOf(parts[1]).get(localId)));
            deliver(base + "module/changed", answer);
        }
    }

    private static JsonObject moduleState(String localId, Map<String, Object> state) {
        JsonObject vars = new JsonObject();
        for (Map.Entry<String, Object> var : state.entrySet()) {
            vars.addProperty(var.getKey(), String.valueOf(var.getValue()));
        }
        JsonObject module = new JsonObject();
        module.addProperty("localId", localId);
        module.add("stateVariables", vars);
        return module;
    }

    private void deliver(String topic, JsonObject message) {
        AWSIotMqttNewMessageCallback callback = subscriptions.get(topic);
        if (callback != null) callback.onMessageArrived(topic, message.toString().getBytes(StandardCharsets.UTF_8));
    }
}

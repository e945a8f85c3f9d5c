// Part of the stand-in for com.amazonaws:aws-android-sdk-iot: the devices' live state that the AWS IoT cloud
// would hold, by device (gateway) local id, then module local id, then state variable key. The back-end
// stand-in and the tests fill and read it.
package com.amazonaws.mobileconnectors.iot;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IotDeviceRegistry {
    private static final Map<String, Map<String, Map<String, Object>>> DEVICES = new LinkedHashMap<>();

    private IotDeviceRegistry() {
    }

    public static synchronized Map<String, Map<String, Object>> modulesOf(String deviceLocalId) {
        return DEVICES.computeIfAbsent(deviceLocalId, k -> new LinkedHashMap<>());
    }

    public static synchronized void setState(String deviceLocalId, String moduleLocalId, String key, Object value) {
        modulesOf(deviceLocalId).computeIfAbsent(moduleLocalId, k -> new LinkedHashMap<>()).put(key, value);
    }

    public static synchronized Object getState(String deviceLocalId, String moduleLocalId, String key) {
        Map<String, Object> module = modulesOf(deviceLocalId).get(moduleLocalId);
        return module == null ? null : module.get(key);
    }

    public static synchronized void clear() {
        DEVICES.clear();
    }
}

// Part of the stand-in for com.amazonaws:aws-android-sdk-iot: the devices' live state that the AWS IoT cloud
// would hold, by device (gateway) local id, then module local id, then state variable key. It is the house of
// the back-end stand-in: a command changes the module there, and the state read back is the module's there.
package com.amazonaws.mobileconnectors.iot;

import backend.BackendServer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IotDeviceRegistry {

    private IotDeviceRegistry() {
    }

    /** Module local id -> (hardware name -> value) of the device's modules; none without a back end. */
    public static synchronized Map<String, Map<String, Object>> modulesOf(String deviceLocalId) {
        BackendServer backend = BackendServer.running();
        return backend == null ? new LinkedHashMap<>() : backend.iotModules(deviceLocalId);
    }

    /** A command (key = the state variable's action name) carried out by the module. */
    public static synchronized void setState(String deviceLocalId, String moduleLocalId, String key, Object value) {
        BackendServer backend = BackendServer.running();
        if (backend != null) {
            backend.iotCommand(deviceLocalId, moduleLocalId, key, String.valueOf(value));
        }
    }

    public static synchronized Object getState(String deviceLocalId, String moduleLocalId, String key) {
        Map<String, Object> module = modulesOf(deviceLocalId).get(moduleLocalId);
        return module == null ? null : module.get(key);
    }
}

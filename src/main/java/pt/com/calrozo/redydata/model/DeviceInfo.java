package pt.com.calrozo.redydata.model;

import pt.com.calrozo.redydata.constants.AppConstants;

/**
 * A device of a house that modules hang from (re:dy box, Wi-Fi device, gas meter); the IoT
 * topics are addressed to it.
 */
public class DeviceInfo {
    public String deviceId;
    public String deviceLocalId;
    public String type;
    public boolean connectionState;

    public boolean isConnected() {
        return connectionState;
    }

    public boolean isRedybox() {
        return AppConstants.REDYBOX_NAME.equalsIgnoreCase(type);
    }

    public boolean isWifi() {
        return AppConstants.WIFI_NAME.equalsIgnoreCase(type);
    }
}

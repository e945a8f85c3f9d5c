package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

import pt.com.calrozo.redydata.constants.AppConstants;

/**
 * A device of a house that modules hang from (re:dy box, Wi-Fi device, gas meter); the IoT
 * topics are addressed to it.
 */
public class DeviceInfo {
    @Expose
    public String deviceId;
    @Expose
    public String deviceLocalId;
    @Expose
    public String type;
    @Expose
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

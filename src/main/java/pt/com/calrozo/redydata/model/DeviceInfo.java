package pt.com.calrozo.redydata.model;

import pt.com.calrozo.redydata.api.common.constants.ConnectivityState;
import pt.com.calrozo.redydata.constants.AppConstants;

/**
 * A house's gateway (re:dy box or Wi-Fi device) that the IoT topics are addressed to.
 */
public class DeviceInfo {
    public String deviceId;
    public String deviceLocalId;
    public String deviceType;
    public String connectivityState;

    public boolean isConnected() {
        return ConnectivityState.ONLINE.getValue().equals(connectivityState);
    }

    public boolean isRedybox() {
        return AppConstants.REDYBOX_NAME.equals(deviceType);
    }

    public boolean isWifi() {
        return AppConstants.WIFI_NAME.equals(deviceType);
    }
}

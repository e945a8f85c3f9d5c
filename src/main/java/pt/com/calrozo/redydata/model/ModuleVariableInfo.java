/*
 * Describes one module variable read from JSON: its platform name, its hardware name, whether it
 * is realtime, an action option and the owning device id. It has only plain getters and setters
 * with no checks, so any field may be null after parsing except the boolean.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleVariableInfo {

    @SerializedName("platformName")
    @Expose
    private String platformName;
    @SerializedName("hardwareName")
    @Expose
    private String hardwareName;
    /**
     * A primitive boolean, so a missing realtime member reads as false and cannot be told apart
     * from an explicit false.
     */
    @SerializedName("realtime")
    @Expose
    private boolean realtime;
    @SerializedName("action")
    @Expose
    private ConfigOption action;
    /**
     * Filled only from the JSON member deviceId or through setDeviceId.
     */
    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    /**
     * @return The platformName
     */
    public String getPlatformName() {
        return platformName;
    }

    /**
     * @param platformName The platformName
     */
    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    /**
     * @return The hardwareName
     */
    public String getHardwareName() {
        return hardwareName;
    }

    /**
     * @param hardwareName The hardwareName
     */
    public void setHardwareName(String hardwareName) {
        this.hardwareName = hardwareName;
    }

    /**
     * @return The realtime
     */
    public boolean isRealtime() {
        return realtime;
    }

    /**
     * @param realtime The realtime
     */
    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    /**
     * @return The action
     */
    public ConfigOption getAction() {
        return action;
    }

    /**
     * @param action The action
     */
    public void setAction(ConfigOption action) {
        this.action = action;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

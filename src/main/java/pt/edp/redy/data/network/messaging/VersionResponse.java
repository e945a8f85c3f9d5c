/*
 * Gson fills the private fields directly, since the class has no constructor with arguments and no
 * setters; the getters only read them.
 */
package pt.edp.redy.data.network.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latest Android version published on the messaging API.
 */
public class VersionResponse {

    @Expose
    @SerializedName("version")
    private String version;

    /**
     * If either is absent from the JSON, versionCode stays 0 and forceUpdate stays false.
     */
    @Expose
    @SerializedName("versionCode")
    private int versionCode;

    @Expose
    @SerializedName("forceUpdate")
    private boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}

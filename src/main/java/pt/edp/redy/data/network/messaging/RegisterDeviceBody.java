/*
 * Request body of registerDevice; Gson writes its six final fields under their serialized names,
 * and none of them can change after construction.
 */
package pt.edp.redy.data.network.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Push registration of this device for a Redy box.
 */
public class RegisterDeviceBody {

    @Expose
    @SerializedName("platform")
    private final String platform;

    @Expose
    @SerializedName("deviceToken")
    private final String deviceToken;

    @Expose
    @SerializedName("redyBoxId")
    private final String redyBoxId;

    @Expose
    @SerializedName("deviceModel")
    private final String deviceModel;

    @Expose
    @SerializedName("language")
    private final String language;

    @Expose
    @SerializedName("accessToken")
    private final String accessToken;

    /**
     * All six arguments are Strings, so a swapped pair still compiles; keep the order platform,
     * deviceToken, redyBoxId, deviceModel, language, accessToken.
     */
    public RegisterDeviceBody(String platform, String deviceToken, String redyBoxId, String deviceModel,
                              String language, String accessToken) {
        this.platform = platform;
        this.deviceToken = deviceToken;
        this.redyBoxId = redyBoxId;
        this.deviceModel = deviceModel;
        this.language = language;
        this.accessToken = accessToken;
    }
}

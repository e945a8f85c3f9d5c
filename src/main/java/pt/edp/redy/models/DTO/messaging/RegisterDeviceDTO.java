/*
 * Registration body for a device token, box id and device description, all set through the
 * constructor and only ever serialized, since no getter exists.
 */
package pt.edp.redy.models.DTO.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterDeviceDTO {

    private static final String APP = "android";

    /**
     * Fixed by this initializer; no constructor or setter touches it, so every registration
     * serializes app as android.
     */
    @SerializedName("app")
    @Expose
    private String app = APP;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    @SerializedName("redyBoxId")
    @Expose
    private String redyBoxId;

    @SerializedName("deviceDescription")
    @Expose
    private String deviceDescription;

    public RegisterDeviceDTO(String deviceToken, String redyBoxId, String deviceDescription) {
        this.deviceToken = deviceToken;
        this.redyBoxId = redyBoxId;
        this.deviceDescription = deviceDescription;
    }

}

/*
 * Carries one device token, set once through the constructor and serialized as the JSON field
 * deviceToken; nothing can change it afterwards.
 */
package pt.edp.redy.models.DTO.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteDeviceDTO {
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    public DeleteDeviceDTO(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}

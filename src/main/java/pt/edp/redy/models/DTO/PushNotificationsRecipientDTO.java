/*
 * Carries one push notification recipient as three strings, NativeAppId, Identity and Name, which
 * Gson maps to JSON keys of the same names; the fields stay null until set or parsed.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotificationsRecipientDTO {

    @Expose
    @SerializedName("NativeAppId")
    private String NativeAppId;

    @Expose
    @SerializedName("Identity")
    private String Identity;

    @Expose
    @SerializedName("Name")
    private String Name;

    public String getNativeAppId() {
        return NativeAppId;
    }

    public void setNativeAppId(String nativeAppId) {
        NativeAppId = nativeAppId;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}

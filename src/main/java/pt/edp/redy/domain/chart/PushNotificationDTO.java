/*
 * Holds one push notification as Gson maps it from JSON: recipient, house, title, message, type, a
 * navigation key and a payload. Every field is exposed and named by SerializedName with its own
 * field name, there are only getters, and keys absent from the JSON leave their fields null.
 */
package pt.edp.redy.domain.chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pushed notification: who it is for, which house, what to show, and the id it carries.
 */
public class PushNotificationDTO {
    @Expose
    @SerializedName("recipientId")
    private String recipientId;
    @Expose
    @SerializedName("houseId")
    private String houseId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("navigationKey")
    private String navigationKey;
    /**
     * The payload is held as a plain string and is not parsed here.
     */
    @Expose
    @SerializedName("payload")
    private String payload;

    public String getRecipientId() {
        return recipientId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getNavigationKey() {
        return navigationKey;
    }

    public String getPayload() {
        return payload;
    }
}

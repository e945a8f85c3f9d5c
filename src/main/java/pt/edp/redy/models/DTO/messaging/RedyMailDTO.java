/*
 * Read-only Gson view of one mail item whose JSON keys are capitalised, such as Id and RedyBoxId.
 * Fields are package-private and set only by deserialization, and the date stays the raw string
 * received.
 */
package pt.edp.redy.models.DTO.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class RedyMailDTO {

    @SerializedName("Id")
    @Expose
    Integer id;

    @SerializedName("RedyBoxId")
    @Expose
    String redyBoxId;

    @SerializedName("Title")
    @Expose
    String title;

    /**
     * The mail body arrives under the JSON key RedyMail, not Message.
     */
    @SerializedName("RedyMail")
    @Expose
    String message;

    @SerializedName("MessageDate")
    @Expose
    String messageDate;

    /**
     * Integer wrappers rather than int, so IsRead and MessageType stay null when absent instead of
     * becoming 0; unboxing them without a null check throws.
     */
    @SerializedName("IsRead")
    @Expose
    Integer isRead;

    @SerializedName("MessageType")
    @Expose
    Integer messageType;

    public Integer getId() {
        return id;
    }

    public String getRedyBoxId() {
        return redyBoxId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public Integer getMessageType() {
        return messageType;
    }
}

package pt.com.calrozo.redydata.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one notification message. Every field is null when its key is absent, and
 * messageDate is not parsed here.
 */
public class RedyMail {

    @Expose
    @SerializedName("msgId")
    private String msgId;
    @Expose
    @SerializedName("redyBoxId")
    private String redyBoxId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("messageDate")
    private String messageDate;
    /**
     * Boxed Boolean: it is null when the key is absent. Using it directly in a condition unboxes
     * it and throws NullPointerException then.
     */
    @Expose
    @SerializedName("isRead")
    private Boolean isRead;
    @Expose
    @SerializedName("messageType")
    private String messageType;

    /**
     * @return The msgId
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * @param msgId The msgId
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * @return The redyBoxId
     */
    public String getRedyBoxId() {
        return redyBoxId;
    }

    /**
     * @param redyBoxId The redyBoxId
     */
    public void setRedyBoxId(String redyBoxId) {
        this.redyBoxId = redyBoxId;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The messageDate
     */
    public String getMessageDate() {
        return messageDate;
    }

    /**
     * @param messageDate The messageDate
     */
    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    /**
     * @return The isRead
     */
    public Boolean getIsRead() {
        return isRead;
    }

    /**
     * @param isRead The isRead
     */
    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * @return The messageType
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * @param messageType The messageType
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}

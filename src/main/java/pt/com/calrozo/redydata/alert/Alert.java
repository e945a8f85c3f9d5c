package pt.com.calrozo.redydata.alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one alert. It has the same fields as RedyMail plus isVisible, and a dismissed
 * flag with no JSON key.
 */
public class Alert {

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
    @Expose
    @SerializedName("isRead")
    private Boolean isRead;
    /**
     * Boxed like isRead: it is null when absent, so check before unboxing.
     */
    @Expose
    @SerializedName("isVisible")
    private Boolean isVisible;
    @Expose
    @SerializedName("messageType")
    private String messageType;
    private Boolean dismissed = false;

    /**
     * @return The msgId
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * @param msgId
     * The msgId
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
     * @param redyBoxId
     * The redyBoxId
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
     * @param title
     * The title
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
     * @param message
     * The message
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
     * @param messageDate
     * The messageDate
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
     * @param isRead
     * The isRead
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
     * @param messageType
     * The messageType
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * @return The isVisible
     */
    public Boolean getIsVisible() {
        return isVisible;
    }

    /**
     * @param isVisible
     * The isVisible
     */
    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public Boolean getDismissed() {
        return dismissed;
    }

    public void setDismissed(Boolean dismissed) {
        this.dismissed = dismissed;
    }
}

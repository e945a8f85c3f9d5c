/*
 * Gson model of one page of RedyMail messages read from the key messages, with a message count and
 * a cursor string. Unlike AlertPage, it also has a setter for the list.
 */
package pt.com.calrozo.redydata.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationPage {

    @Expose
    @SerializedName("messages")
    private List<RedyMail> messages;
    /**
     * Primitive int, so an absent count reads as 0 rather than null.
     */
    @Expose
    @SerializedName("messageCount")
    private int messageCount;
    @Expose
    @SerializedName("cursor")
    private String cursor;

    public List<RedyMail> getMessages() {
        return messages;
    }

    public void setMessages(List<RedyMail> messages) {
        this.messages = messages;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}

/*
 * Gson fills the public mutable fields; getRedyMailById returns one of these, and each
 * RedyMailPage holds a list of them.
 */
package pt.edp.redy.data.network.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Redy mail event of the messaging API.
 */
public class RedyMail {

    @Expose
    @SerializedName("messageId")
    public String messageId;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("body")
    public String body;

    /**
     * The date stays the string the API sent; nothing here parses it.
     */
    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("read")
    public boolean read;
}

package pt.edp.redy.data.network.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of Redy mail; pageToken asks for the next page and is null on the last one.
 */
public class RedyMailPage {

    @Expose
    @SerializedName("messages")
    public final List<RedyMail> messages;

    @Expose
    @SerializedName("count")
    public final int count;

    @Expose
    @SerializedName("cursor")
    public final String pageToken;

    public RedyMailPage(List<RedyMail> messages, int count, String pageToken) {
        this.messages = messages;
        this.count = count;
        this.pageToken = pageToken;
    }
}

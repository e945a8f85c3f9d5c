/*
 * Request body of markAsReadRedyMail; Gson writes its three final fields under their serialized
 * names.
 */
package pt.edp.redy.data.network.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marks a Redy mail event read or unread.
 */
public class MarkAsReadBody {

    @Expose
    @SerializedName("redyKitId")
    private final String redyKitId;

    /**
     * The token travels in this body, unlike getRedyMail and deleteRedyMail, which send it as an
     * x-access-token header.
     */
    @Expose
    @SerializedName("accessToken")
    private final String accessToken;

    @Expose
    @SerializedName("read")
    private final boolean read;

    public MarkAsReadBody(String redyKitId, String accessToken, boolean read) {
        this.redyKitId = redyKitId;
        this.accessToken = accessToken;
        this.read = read;
    }
}

/*
 * Read-only Gson view of a messaging reply with a type, a message and a request id; fields are
 * filled only by deserialization, as there is no constructor or setter.
 */
package pt.edp.redy.models.DTO.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessagingResponseDTO {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A hyphenated JSON key cannot be a Java name, so SerializedName maps it onto requestId.
     */
    @SerializedName("request-id")
    @Expose
    private String requestId;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

}

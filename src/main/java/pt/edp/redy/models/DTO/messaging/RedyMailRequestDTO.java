/*
 * Request body naming a box and a message plus a boolean state, built only through its
 * constructors and written out by Gson; it has no getters.
 */
package pt.edp.redy.models.DTO.messaging;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedyMailRequestDTO {

    @SerializedName("redyBoxId")
    @Expose
    String redyBoxId;

    /**
     * This field is serialized under the JSON key userId, so the receiver sees that name, not
     * messageId.
     */
    @SerializedName("userId")
    @Expose
    String messageId;

    @SerializedName("state")
    @Expose
    Boolean state;

    /**
     * The two-argument form sends state false. NonNull is a lint hint here and does not stop null
     * at runtime.
     */
    public RedyMailRequestDTO(@NonNull String redyBoxId, @NonNull String messageId) {
        this.redyBoxId = redyBoxId;
        this.messageId = messageId;
        this.state = false;
    }

    public RedyMailRequestDTO(@NonNull String redyBoxId, @NonNull String messageId, @NonNull Boolean state) {
        this.redyBoxId = redyBoxId;
        this.messageId = messageId;
        this.state = state;
    }

}

package pt.edp.redy.models.DTO.messaging;

import androidx.annotation.ah;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedyMailRequestDTO {

    @SerializedName("redyBoxId")
    @Expose
    String redyBoxId;

    @SerializedName("userId")
    @Expose
    String messageId;

    @SerializedName("state")
    @Expose
    Boolean state;

    /**
     * Without a state argument, state is set to false, so this constructor never leaves it null.
     */
    public RedyMailRequestDTO(@ah String redyBoxId, @ah String messageId) {
        this.redyBoxId = redyBoxId;
        this.messageId = messageId;
        this.state = false;
    }

    public RedyMailRequestDTO(@ah String redyBoxId, @ah String messageId, @ah Boolean state) {
        this.redyBoxId = redyBoxId;
        this.messageId = messageId;
        this.state = state;
    }

}

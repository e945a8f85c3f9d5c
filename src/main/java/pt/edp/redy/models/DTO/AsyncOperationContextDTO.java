package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an asynchronous macro request: the context whose state is polled afterwards.
 */
public class AsyncOperationContextDTO {
    @Expose
    @SerializedName("ContextId")
    private String contextId;

    public String getContextId() {
        return contextId;
    }
}

/*
 * Holds the state of an asynchronous server operation as Gson reads it, and reduces its free-text
 * status to one of three states through getAsyncState.
 */
package pt.edp.redy.models.DTO;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AsyncOperationStateDTO {

    @Expose
    @SerializedName("PKID")
    private String pKID;
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * Typed as Object, so Gson fills it with its generic tree of maps, lists, strings and numbers
     * rather than a specific class, and callers must cast or re-parse it.
     */
    @Expose
    @SerializedName("JsonResult")
    private Object jsonResult;
    @Expose
    @SerializedName("Error")
    private String error;

    public String getPKID() {
        return pKID;
    }

    public void setPKID(String PKID) {
        this.pKID = PKID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(Object jsonResult) {
        this.jsonResult = jsonResult;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public enum AsyncState {

        Unknown, Processing, Completed

    }

    /**
     * Matching is exact and case-sensitive. "Processing" and "Executing" both map to Processing,
     * and "Completed" maps to Completed. Null, empty or any other text, such as "completed", falls
     * through to Unknown.
     */
    public AsyncState getAsyncState() {

        if (TextUtils.isEmpty(status))
            return AsyncState.Unknown;

        switch (status) {
            case "Processing":
            case "Executing":
                return AsyncState.Processing;
            case "Completed":
                return AsyncState.Completed;
        }

        return AsyncState.Unknown;
    }
}

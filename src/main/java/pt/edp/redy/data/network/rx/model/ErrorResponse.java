/*
 * Read-only Gson target for an error body holding a numeric code, a message and a list of error
 * strings.
 */
package pt.edp.redy.data.network.rx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {
    /**
     * Accepts the numeric code under either the "code" key or the "status" key.
     */
    @SerializedName(value = "code", alternate = "status")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("errors")
    @Expose
    private List<String> errors = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getErrors() {
        return errors;
    }
}

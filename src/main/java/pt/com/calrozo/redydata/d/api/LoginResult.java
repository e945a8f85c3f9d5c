/*
 * Models a login outcome as a success flag, an auth token and a username, which Gson fills from
 * success, auth_token and username or which the constructors set by hand. The JsonObject
 * constructor reads different keys, token and username, and derives success from whether a token
 * came back.
 */
package pt.com.calrozo.redydata.d.api;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResult {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("auth_token")
    @Expose
    private String authToken;

    public LoginResult() {
    }

    @SerializedName("username")
    @Expose
    private String username;

    public LoginResult(Boolean success, String authToken, String username) {
        this.success = success;
        this.authToken = authToken;
        this.username = username;
    }
    /**
     * The token and username become empty strings rather than null.
     */
    public LoginResult(Boolean success) {
        this.success = success;
        this.authToken = "";
        this.username = "";
    }
    /**
     * Success is true only when a token key exists and is not JSON null; for example
     * {"username":"u1","token":null} gives success false and an empty token. Both branches need a
     * non-null username key, or getAsString fails.
     */
    public LoginResult(JsonObject jsonObject) {
        boolean success = false;
        String username, token;
        if (jsonObject.has("token") && ! jsonObject.get("token").isJsonNull()) {
            success = true;
            username = jsonObject.get("username").getAsString();
            token = jsonObject.get("token").getAsString();
        } else {
            username = jsonObject.get("username").getAsString();
            // no token was returned
            token = "";
        }

        this.success = success;
        this.authToken = token;
        this.username = username;

    }
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Carries an identifier and an access token that Gson maps to the JSON keys redy_id and
 * access_token. The no-argument constructor leaves both null until setters or deserialization fill
 * them, and the two-argument one sets both at once.
 */
package pt.com.calrozo.redydata.d.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthToken {
    @SerializedName("redy_id")
    @Expose
    private String redyId;
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public AuthToken() {
    }

    public AuthToken(String id, String token) {
        this.redyId = id;
        this.accessToken = token;
    }

    public String getRedyId() {
        return redyId;
    }

    public void setRedyId(String id) {
        this.redyId = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}

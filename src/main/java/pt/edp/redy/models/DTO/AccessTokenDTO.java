/*
 * Gson model of the auth token reply, mapping snake_case JSON keys onto private fields.
 * OAuthCredentials later copies the access token, type and refresh token out of it.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth token reply of the auth API.
 */
public class AccessTokenDTO {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    /**
     * Has a getter but no setter, so only Gson fills it when parsing a reply; buildIt leaves it
     * null, as it does the refresh token.
     */
    @Expose
    @SerializedName("auth_user_id")
    private String authUserId;

    /**
     * A bearer token holding only the given access token.
     */
    public static AccessTokenDTO buildIt(String token) {
        AccessTokenDTO dto = new AccessTokenDTO();
        dto.setAccessToken(token);
        // OAuthCredentials copies this type, and its header string joins type and token with a
        // space, so token "abc" becomes "Bearer abc".
        dto.setTokenType("Bearer");
        return dto;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAuthUserId() {
        return authUserId;
    }
}

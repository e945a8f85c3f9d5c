package pt.edp.redy.models.network;

import pt.edp.redy.models.DTO.AccessTokenDTO;

/**
 * The access token of an OAuth reply, with the refresh token kept beside it.
 */
public class OAuthCredentials extends AuthTokenBase {
    private final String refreshToken;

    public OAuthCredentials(AccessTokenDTO accessToken) {
        setToken(accessToken.getAccessToken());
        setTokenType(accessToken.getTokenType());
        this.refreshToken = accessToken.getRefreshToken();
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}

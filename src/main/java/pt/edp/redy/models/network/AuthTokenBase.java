package pt.edp.redy.models.network;

/**
 * Holds a token and its type; the header value is "type token".
 */
public abstract class AuthTokenBase implements AuthToken {
    private String token;
    private String tokenType;

    @Override
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public String toHeaderString() {
        return tokenType + " " + token;
    }
}

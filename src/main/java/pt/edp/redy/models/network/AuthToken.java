/*
 * Contract for a credential that exposes a token value, its type, and a string form for a request.
 */
package pt.edp.redy.models.network;

public interface AuthToken {
    public String getToken();
    public String getTokenType();
    public String toHeaderString();

}

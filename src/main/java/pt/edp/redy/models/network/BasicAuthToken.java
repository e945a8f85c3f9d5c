/*
 * Builds an HTTP Basic credential: the Base64 of username:password, on one line, with type Basic.
 */
package pt.edp.redy.models.network;

import android.util.Base64;

public class BasicAuthToken extends AuthTokenBase  {
    public BasicAuthToken(String username, String password) {
        // NO_WRAP stops Base64 from inserting line breaks, which would break a single-line header
        // value.
        setToken(Base64.encodeToString((username + ":" + password).getBytes(),
                Base64.NO_WRAP));
        setTokenType("Basic");
    }
}

package pt.edp.redy.data.contracts;

import io.reactivex.Observable;

/**
 * The analytics integration token of the signed-in user, as the JSON text the server sends
 * ({"token": ...}).
 */
public interface RefreshTokenContract {

    Observable<String> getUserToken();
}

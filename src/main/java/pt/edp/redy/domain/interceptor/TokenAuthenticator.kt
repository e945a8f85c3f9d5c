package pt.edp.redy.domain.interceptor

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pt.edp.redy.EdpRedyApplication

/**
 * Answers a 401 by repeating the request once with the session's current access token; gives up
 * when the rejected request already carried that token or there is none.
 */
class TokenAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val token = EdpRedyApplication.getRedyAccountManagerInstance().accessToken ?: return null
        if (response.request().header("Authorization") == token) return null
        return response.request().newBuilder().header("Authorization", token).build()
    }
}

/*
 * Watches each HTTP response and, when the server answers 401 or 403, refreshes the access token
 * through the app's RedyLoginManager and sends the request once more with the new token. The
 * refresh is callback-based, so TokenRefreshEmitter wraps it in an Observable, and
 * makeTokenRefreshCall blocks on that Observable's first value on the interceptor's own thread. A
 * successful refresh is saved in the token repository before the retry. Any other status code
 * passes the first response through unchanged.
 */
package pt.edp.redy.domain.interceptor

import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pt.com.calrozo.redyaws.cognito.RedyLoginManager
import pt.com.calrozo.redyaws.cognito.RedySplashScreenRefreshTokenNavigator
import pt.edp.redy.EdpRedyApplication

class RefreshTokenUIAPIInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val request = chain.request()
        val response = chain.proceed(request)

        when (response.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.e("RefreshTokenUIAPIInterceptor 401 or 403")
                return try {
                    Timber.e("INTERCEPTED: ")
                    //refresh token and retry request
                    response.body()?.close()
                    val iResp = makeTokenRefreshCall(request, chain)
                    Thread.sleep(1000L)
                    Timber.e("return RefreshTokenUIAPIInterceptor")
                    iResp
                } catch (e: Exception) {
                    Timber.e("error %s", e.message)
                    response
                }
            }
        }
        return response
    }

    @Throws(IOException::class)
    private fun makeTokenRefreshCall(request: Request, chain: Interceptor.Chain): Response {

        val loginManager = EdpRedyApplication.getRedyLoginManager()
        // Refresh your access_token using a synchronous api request
        val refreshToken = this.refreshToken(loginManager).blockingFirst()

        // Replace the headers of the rejected request and retry it
        val headers = Headers.Builder()
            .add("Authorization", refreshToken)
            .add("Content-Type", "application/json")
            .build()
        // headers() replaces the whole header set, so the retried request carries only
        // Authorization and Content-Type.
        val newRequest = request.newBuilder()
            .headers(headers)
            .build()

        return chain.proceed(newRequest)
    }

    private class TokenRefreshEmitter(
        private val loginManager: RedyLoginManager
    ) : ObservableOnSubscribe<String> {

        private class TokenNavigatorCallback(
            private val emitter: ObservableEmitter<String>
        ) : RedySplashScreenRefreshTokenNavigator {

            /**
             * Emits an empty token and completes instead of signalling an error, so the blocking
             * wait in makeTokenRefreshCall ends without throwing.
             */
            override fun errorOnRefreshToken() {
                emitter.onNext("")
                emitter.onComplete()
            }

            override fun hasRefreshedTokenSuccessful(token: String) {
                EdpRedyApplication.getTokenRepository().saveToken(token)
                emitter.onNext(token)
                emitter.onComplete()
            }
        }

        override fun subscribe(emitter: ObservableEmitter<String>) {
            val callback = TokenNavigatorCallback(emitter)
            //Set the callback
            loginManager.refreshedToken(callback)
        }
    }

    private fun refreshToken(loginManager: RedyLoginManager): Observable<String> {
        return Observable.create(TokenRefreshEmitter(loginManager))
    }

}

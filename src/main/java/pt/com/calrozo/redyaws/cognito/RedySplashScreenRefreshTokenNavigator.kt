/*
 * Callbacks for a token refresh: success receives a token string, and failure receives no detail.
 */
package pt.com.calrozo.redyaws.cognito

interface RedySplashScreenRefreshTokenNavigator {

    fun hasRefreshedTokenSuccessful(token: String)

    fun errorOnRefreshToken()
}

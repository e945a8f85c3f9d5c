package pt.com.calrozo.redyaws.cognito

/**
 * Receives the result of a sign-in: the ID token with the user's claims, or the error.
 */
interface RedyLoginNavigator {

    fun onLoginSuccess(token: String, name: String, phone: String, email: String, familyName: String, sub: String)

    fun onLoginError(exception: Exception)
}

package pt.edp.redy.view.login

import pt.edp.redy.view.base.Navigator

/**
 * LoginActivity's side of LoginViewModel.
 */
interface LoginListener : Navigator {

    fun showProgress(show: Boolean)

    /** Signed in, but the privacy policy still has to be accepted. */
    fun onPrivacyPolicyRequired()

    fun onLoginError(e: Exception)

    /** First login: the account must be confirmed with a new password. */
    fun onScheduleError()

    /** The user's language code is known. */
    fun onSessionReady(houseAccountId: String)

    /** The session is complete: leave the login screen. */
    fun onDeactivate()
}

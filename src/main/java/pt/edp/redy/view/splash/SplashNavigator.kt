package pt.edp.redy.view.splash

import pt.edp.redy.view.base.Navigator

/**
 * Implemented by SplashActivity: where the start goes, and the dialogs it may need first.
 */
interface SplashNavigator : Navigator {

    fun navigateToLogin()

    fun navigateToStart()

    fun navigateToWalkthrough()

    /** The privacy policy has not been accepted yet: show the consent popup. */
    fun onScheduleError()

    /** No network: open NoInternetActivity. */
    fun nameCannotBeEmpty()

    fun showNoHouseError()

    /** The session is ready: continue with postStart(). */
    fun onPostStart()

    /** Applies the user's language code. */
    fun openLink(customScreenName: String)
}

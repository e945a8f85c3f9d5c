package pt.com.calrozo.redyaws.cognito

/**
 * Result of changing the signed-in user's password.
 */
interface RedyChangePasswordNavigator {

    fun hasCompleteThePasswordProcess()

    fun errorOnChangePassword(exception: Exception?)
}

package pt.com.calrozo.redyaws.cognito

/**
 * First sign-in: asked for a new password, then told whether setting it succeeded.
 */
interface RedyConfirmFirstPasswordNavigator {

    fun shouldSetNewPass()

    fun hasCompleteThePasswordProcess()

    fun errorOnChangePassword(exception: Exception?)
}

package pt.com.calrozo.redyaws.cognito

/**
 * Forgotten password: the code has been sent, the new password is set, or an error.
 */
interface RedyForgotPasswordNavigator {

    fun hasSuccessfulStartTheForgotPasswordProcess()

    fun hasCompleteTheForgotPasswordProcess()

    fun errorOnChangePassword(exception: Exception?)
}

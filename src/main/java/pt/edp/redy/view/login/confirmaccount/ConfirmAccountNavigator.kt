/*
 * Callbacks through which ConfirmAccountViewModel drives the first-login screen: account
 * confirmation, sign-in, errors and the loading indicator, on top of the password-rule callbacks.
 */
package pt.edp.redy.view.login.confirmaccount

import pt.edp.redy.view.login.recoverpassword.BasePasswordValidationNavigator

/**
 * ConfirmAccountActivity's side of ConfirmAccountViewModel.
 */
interface ConfirmAccountNavigator : BasePasswordValidationNavigator {

    fun onNewPasswordRequired()

    fun onPasswordProcessCompleted()

    fun showChangePasswordError(exception: Exception?)

    fun onLoginCompleted()

    fun showAccountError(exception: Exception)

    fun showLoading(show: Boolean)
}

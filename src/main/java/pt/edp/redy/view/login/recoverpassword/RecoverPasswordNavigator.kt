package pt.edp.redy.view.login.recoverpassword

import pt.edp.redy.view.base.BaseNavigator

/**
 * RecoverPasswordActivity's side of RecoverPasswordViewModel: one indicator per password rule,
 * the match of the two fields, and the steps of the recovery.
 */
interface RecoverPasswordNavigator : BaseNavigator {

    fun onMinimumLengthInvalid()

    fun onMinimumLengthValid()

    fun onNumberInvalid()

    fun onNumberValid()

    fun onSpecialCharacterInvalid()

    fun onSpecialCharacterValid()

    fun onCaseInvalid()

    fun onCaseValid()

    fun onPasswordValid()

    fun onPasswordInvalid()

    fun onPasswordsMismatch()

    fun onPasswordsMatch()

    fun enableConfirmButton()

    fun disableConfirmButton()

    /** The code has been emailed. */
    fun onRecoverPasswordStarted()

    fun onRecoverPasswordCompleted()

    fun showRecoverPasswordError(exception: Exception?)
}

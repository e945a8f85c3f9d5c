package pt.edp.redy.view.login.recoverpassword

import pt.edp.redy.view.base.BaseNavigator

/**
 * The password screens' side of BasePasswordViewModel: one indicator per password rule, the
 * match of the two fields, the submit button, and where to go once signed in.
 */
interface BasePasswordValidationNavigator : BaseNavigator {

    fun errorMinimumLength()

    fun errorRequireNumbers()

    fun errorRequireSpecialCharacter()

    fun errorRequireLowerUppercaseLetters()

    fun resetMinimumLength()

    fun resetRequireNumbers()

    fun resetRequireSpecialCharacter()

    fun resetRequireLowerUppercaseLetters()

    fun hidePasswordMismatch()

    fun resetPasswordFields()

    fun showPasswordFieldsError()

    fun showWrongCodeError()

    fun hideWrongCodeError()

    fun enableSubmitButton()

    fun disableSubmitButton()

    fun onValidPassword()

    fun onInvalidPassword()

    fun setLanguage(code: String)

    fun openTheApp()
}

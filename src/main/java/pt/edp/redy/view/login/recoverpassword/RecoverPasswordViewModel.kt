/*
 * Backs password recovery through the application's shared login manager. forgotPassword starts
 * the process, and changePasswordWithCode finishes it with a verification code. The manager
 * reports back through three callbacks, which are forwarded to the navigator. verifyPassword and
 * checkFields only update the UI from typed input. onCreate must run first, because the lateinit
 * redyLoginManager is assigned there.
 */
package pt.edp.redy.view.login.recoverpassword

import androidx.lifecycle.LifecycleOwner
import pt.com.calrozo.redyaws.cognito.RedyForgotPasswordNavigator
import pt.com.calrozo.redyaws.cognito.RedyLoginManager
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.view.base.BaseViewModel

class RecoverPasswordViewModel : BaseViewModel<RecoverPasswordNavigator>(),
        RedyForgotPasswordNavigator {

    /**
     * Accessing this before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var redyLoginManager: RedyLoginManager

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        redyLoginManager = EdpRedyApplication.getRedyLoginManager()
        redyLoginManager.setRedyForgotPasswordNavigator(this)
    }

    fun forgotPassword(email: String) {
        // Lowercasing here means mixed-case and lower-case spellings of the same email start the
        // same recovery.
        val emailLowerCase = email.lowercase()
        redyLoginManager.startRecoverPasswordProcess(emailLowerCase)
    }

    fun changePasswordWithCode(code: String, newPass: String) {
        // The arguments go in new-password-then-code order, which is the reverse of this method's
        // parameters.
        redyLoginManager.changePasswordWithVerificationCodeRecoverPasswordProgress(newPass, code)
    }

    // Updates each password rule indicator; the password is valid only if every rule passes
    fun verifyPassword(newPass: String) {
        var validRegex = true

        // A 9-character password fails this check and a 10-character one passes.
        if (newPass.length < MINIMUM_LENGHT) {
            navigator.onMinimumLengthInvalid()
            validRegex = false
        } else {
            navigator.onMinimumLengthValid()
        }

        // contains looks for a match anywhere in the string, so a single digit in any position is
        // enough.
        if (!newPass.contains(".*\\d+.*".toRegex())) {
            navigator.onNumberInvalid()
            validRegex = false
        } else {
            navigator.onNumberValid()
        }

        if (!newPass.contains("[$&,:;=\\\\?@#|/'_~`<>.^*()%!-]".toRegex())) {
            navigator.onSpecialCharacterInvalid()
            validRegex = false
        } else {
            navigator.onSpecialCharacterValid()
        }

        // Both letter cases share one indicator: "abc" fails at the first check, "ABC" at the
        // second, and "aB" passes.
        if (!newPass.contains("(?=.*[A-Z])".toRegex())) {
            navigator.onCaseInvalid()
            validRegex = false
        } else if (!newPass.contains("(?=.*[a-z])".toRegex())) {
            navigator.onCaseInvalid()
            validRegex = false
        } else {
            navigator.onCaseValid()
        }

        if (validRegex) {
            navigator.onPasswordValid()
        } else {
            navigator.onPasswordInvalid()
        }
    }

    fun checkFields(code: String, newPass: String, newPassConfirmation: String) {
        // When all three fields are filled, the confirm button is enabled only if the two
        // passwords are equal.
        if (code.isNotEmpty() && newPass.isNotEmpty() && newPassConfirmation.isNotEmpty()) {
            if (newPass != newPassConfirmation) {
                navigator.onPasswordsMismatch()
                navigator.disableConfirmButton()
            } else {
                navigator.onPasswordsMatch()
                navigator.enableConfirmButton()
            }
        } else {
            // When the code is empty, the match state is still shown once both passwords are
            // typed, but the button stays disabled.
            if (newPass.isNotEmpty() && newPassConfirmation.isNotEmpty()) {
                if (newPass != newPassConfirmation) {
                    navigator.onPasswordsMismatch()
                } else {
                    navigator.onPasswordsMatch()
                }
            }
            navigator.disableConfirmButton()
        }
    }

    override fun hasCompleteTheForgotPasswordProcess() {
        navigator.onRecoverPasswordCompleted()
    }

    override fun hasSuccessfulStartTheForgotPasswordProcess() {
        navigator.onRecoverPasswordStarted()
    }

    override fun errorOnChangePassword(exception: Exception?) {
        navigator.showRecoverPasswordError(exception)
    }

    companion object {
        /**
         * The minimum length used by verifyPassword, counted in UTF-16 characters, which is what
         * String.length measures.
         */
        const val MINIMUM_LENGHT = 10
    }


}

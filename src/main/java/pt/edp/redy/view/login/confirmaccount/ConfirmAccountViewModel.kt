/*
 * Drives first-login account confirmation by registering itself in onCreate as both the
 * first-password and the login callback receiver. It then turns every callback into a call on the
 * screen's navigator. changePasswordForTheFirstTime runs the confirmation use case with the email,
 * the current password and the new password. Callbacks reach this object only after onCreate has
 * registered it.
 */
package pt.edp.redy.view.login.confirmaccount

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.models.aws.accountconfirmation.AccountConfirmationInput
import pt.com.calrozo.redyaws.cognito.RedyConfirmFirstPasswordNavigator
import pt.com.calrozo.redyaws.cognito.RedyLoginNavigator
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseConfirmationAccount
import pt.edp.redy.view.login.base.BasePasswordViewModel

class ConfirmAccountViewModel :
        BasePasswordViewModel<ConfirmAccountNavigator>(),
        RedyConfirmFirstPasswordNavigator, RedyLoginNavigator {

    /**
     * Stays null until setUseCaseConfirmationAccount is called, and changePasswordForTheFirstTime
     * passes it to executeSilently as it stands.
     */
    private var useCaseConfirmationAccount: UseCaseConfirmationAccount? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // These calls come after super.onCreate, so the base class has finished its setup before
        // callbacks are wired.
        setRedyConfirmFirstPasswordNavigator(this)
        setRedyLoginNavigator(this)
    }

    override fun shouldSetNewPass() {
        navigator.onNewPasswordRequired()
    }

    override fun hasCompleteThePasswordProcess() {
        navigator.onPasswordProcessCompleted()
    }

    override fun errorOnChangePassword(exception: Exception?) {
        navigator.showChangePasswordError(exception)
    }

    override fun onLoginSuccess(token: String, name: String,
                                phone: String, email: String, familyName: String, sub: String
    ) {
        // onLoginCompleted runs whatever the response.
        doLoginSuccess(token, name, phone, email,
                familyName, sub) { _ ->
            navigator.onLoginCompleted()
        }

    }

    override fun onLoginError(exception: Exception) {
        navigator.showAccountError(exception)
    }

    fun setUseCaseConfirmationAccount(mUseCaseConfirmationAccount: UseCaseConfirmationAccount) {
        this.useCaseConfirmationAccount = mUseCaseConfirmationAccount

    }

    fun changePasswordForTheFirstTime(email: String, password: String, newPassword: String) {


        val accountConfirmationInput = AccountConfirmationInput(
                email,
                password,
                newPassword
        )


        // The loading indicator is hidden for both outcomes. A false result is wrapped in a
        // generic exception and reported through the same account-error path as login failures.
        executeSilently(useCaseConfirmationAccount, accountConfirmationInput, Consumer { result ->
            navigator.showLoading(false)
            if (result) {
                navigator.onPasswordProcessCompleted()
            } else {
                navigator.showAccountError(Exception("error on confirm account"))
            }
        })
    }

}

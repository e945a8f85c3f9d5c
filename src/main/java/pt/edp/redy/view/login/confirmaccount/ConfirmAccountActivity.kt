/*
 * Handles a first sign-in, where the account must be given a new password before it can be used.
 * start() passes the email and the current password as extras. submit() sends both with the typed
 * new password to the view model. The view model then answers through the ConfirmAccountNavigator
 * callbacks in order: onPasswordProcessCompleted signs in with the new password, onLoginCompleted
 * shows the privacy-policy dialog, and accepting it calls acceptedTerms. Any failure stops the
 * loading indicator and shows a generic toast. Every callback that touches views goes through
 * runOnUiThread.
 */
package pt.edp.redy.view.login.confirmaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import dagger.android.AndroidInjection
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityConfirmAccountBinding
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials
import pt.edp.redy.domain.usecase.miscellaneous.VersionCheckUseCase
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseConfirmationAccount
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo
import pt.edp.redy.ui.dialogs.PrivatePolicyPopUp
import pt.edp.redy.ui.dialogs.PrivatePolicyPopUpListener
import pt.edp.redy.view.login.base.BasePasswordActivity
import javax.inject.Inject

/**
 * First login: the user sets a new password for the account. The account is confirmed with the
 * typed password and the new one, the user is signed in with the new password, accepts the
 * privacy policy, and the app opens.
 */
class ConfirmAccountActivity : BasePasswordActivity<ActivityConfirmAccountBinding>(), ConfirmAccountNavigator, PrivatePolicyPopUpListener {

    companion object {
        private const val EXTRA_PASSWORD = "EXTRA_PASSWORD"
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"

        fun start(context: Context, password: String, email: String) {
            val intent = Intent(context, ConfirmAccountActivity::class.java)
            intent.putExtra(EXTRA_PASSWORD, password)
            intent.putExtra(EXTRA_EMAIL, email)
            context.startActivity(intent)
        }
    }

    @Inject lateinit var accountManager: VersionCheckUseCase
    @Inject lateinit var session: UseCaseGetHouses
    @Inject lateinit var navigator: UseCaseGetModulesStateVariables
    @Inject lateinit var preferences: UseCaseGetUserInfo
    @Inject lateinit var settings: UseCaseGetReportAuthCredentials
    @Inject lateinit var analytics: UseCaseConfirmationAccount

    private lateinit var viewModel: ConfirmAccountViewModel
    private var privacyPolicyDialog: PrivatePolicyPopUp? = null

    /**
     * The intent is read on each access, and a missing extra yields an empty string instead of
     * null.
     */
    private val email: String get() = intent.getStringExtra(EXTRA_EMAIL) ?: ""
    private val password: String get() = intent.getStringExtra(EXTRA_PASSWORD) ?: ""

    override fun getLayoutId(): Int = R.layout.activity_confirm_account

    override fun getAnalyticsScreenName(): String = "Confirmar conta"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger Android fills the @Inject fields here, and they must be set before they are
        // handed to the view model below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ConfirmAccountViewModel::class.java)
        viewModel.setNavigator(this)
        // The view model receives its use cases through setters, so all of them are set before any
        // click can reach it.
        viewModel.setUseCaseGetHouses(session)
        viewModel.setUseCaseGetModulesStateVariables(navigator)
        viewModel.setUseCaseGetUserInfo(preferences)
        viewModel.setUseCaseGetReportAuthCredentials(settings)
        viewModel.setUseCaseConfirmationAccount(analytics)
        viewModel.observeLifecycle(this)
        initPasswordViews()
        initProgressAnimation()
        // setOnClickListener makes the button clickable, so it comes before the view model's rules turn it off.
        submitButton?.setOnClickListener { submit() }
        disableSubmitButton()
        editTextNewPass?.addTextChangedListener(this)
        editTextNewPassConfirmation?.addTextChangedListener(this)
        // Only the new-password field gets the focus listener; the confirmation field has none.
        editTextNewPass?.onFocusChangeListener = this
        findViewById<View>(R.id.button_close)!!.setOnClickListener { finish() }
    }

    override fun initPasswordViews() {
        submitButton = findViewById(R.id.email_send_button)
        findPasswordRuleViews()
        wrongCodeErrorGroup = findViewById(R.id.tv_error_wrong_code)
        editTextNewPass = findViewById(R.id.edit_text_new_pass)
        editTextNewPassConfirmation = findViewById(R.id.edit_text_new_pass_confirmation)
        progress = findViewById(R.id.progress)
    }

    private fun submit() {
        hideKeyboard()
        showLoading(true)
        // Nothing is checked here, so submitting relies on the button state set through
        // disableSubmitButton.
        viewModel.changePasswordForTheFirstTime(email, password, editTextNewPass?.text.toString())
    }

    override fun checkNewPassword(pass: String) {
        viewModel.verifyPassword(pass)
    }

    override fun checkFields(newPass: String, confirmNewPass: String) {
        viewModel.checkFields(newPass, confirmNewPass)
    }

    override fun onValidPassword() {
        errorGroup?.collapse()
    }

    override fun onInvalidPassword() {
        errorGroup?.expand()
    }

    /**
     * Turns off the loading indicator and leaves the form in place so the user can submit again.
     */
    override fun onNewPasswordRequired() {
        showLoading(false)
    }

    /** The account is confirmed with the new password: sign in with it. */
    override fun onPasswordProcessCompleted() {
        runOnUiThread {
            showLoading(true)
            // The new password is read from the field again rather than kept from submit(), and
            // the loading indicator stays on between the two steps.
            viewModel.doLogin(email, editTextNewPass?.text.toString())
        }
    }

    override fun showChangePasswordError(exception: Exception?) {
        // A null exception becomes a plain Exception because showAccountError takes a non-null
        // one; the user sees the same toast either way.
        showAccountError(exception ?: Exception())
    }

    override fun onLoginCompleted() {
        runOnUiThread {
            showLoading(false)
            val dialog = PrivatePolicyPopUp()
            privacyPolicyDialog = dialog
            dialog.setListener(this)
            // The dialog is kept in privacyPolicyDialog so acceptedPrivatePolicy can dismiss it
            // later.
            dialog.show(fragmentManager, "PrivatePolicyPopUp")
        }
    }

    override fun acceptedPrivatePolicy() {
        privacyPolicyDialog?.dismiss()
        showLoading(true)
        // Loading stays on until the view model's next callback.
        viewModel.acceptedTerms()
    }

    override fun showAccountError(exception: Exception) {
        runOnUiThread {
            showLoading(false)
            // The exception is not shown; the user only sees the generic error text.
            Toast.makeText(this, R.string.error_has_ocurred, Toast.LENGTH_LONG).show()
        }
    }

    override fun showLoading(show: Boolean) {
        // runOnUiThread runs the block at once when already on the UI thread, so the nested call
        // from showAccountError still takes effect immediately.
        runOnUiThread { showProgress(show = show) }
    }
}

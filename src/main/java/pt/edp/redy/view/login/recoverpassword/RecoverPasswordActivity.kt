/*
 * Runs password recovery in two stages on one screen. In the first stage the email is sent to the
 * view model, which emails a code. In the second stage, revealed by onRecoverPasswordStarted, the
 * code and a new password are submitted. Each RecoverPasswordNavigator callback is forwarded to
 * the base class's matching indicator or button method. The visibility of form_group tells
 * showRecoverPasswordError which stage failed and so which progress indicator to stop.
 */
package pt.edp.redy.view.login.recoverpassword

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.blissapplications.android.views.ButtonPlus
import pt.com.calrozo.redyaws.util.CodeMismatchException
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.RecoverPasswordBinding
import pt.edp.redy.ui.views.EditTextPlus
import pt.edp.redy.view.login.base.BasePasswordActivity

/**
 * Forgotten password: the email gets a code, then the code and a new password set it.
 * Closes with RESULT_OK, so the login screen clears its password field.
 */
class RecoverPasswordActivity : BasePasswordActivity<RecoverPasswordBinding>(), RecoverPasswordNavigator {

    private lateinit var viewModel: RecoverPasswordViewModel
    private lateinit var emailInput: EditTextPlus
    private lateinit var sendButton: ButtonPlus

    override fun getLayoutId(): Int = R.layout.activity_recover_password

    override fun getAnalyticsScreenName(): String = "Recuperar password"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(RecoverPasswordViewModel::class.java)
        viewModel.setNavigator(this)
        viewModel.observeLifecycle(this)
        initPasswordViews()
        initProgressAnimation()
        // setOnClickListener makes the button clickable, so it comes before the view model's rules turn it off.
        submitButton?.setOnClickListener { submitNewPassword() }
        disableSubmitButton()
        // The code form stays hidden until the code has been sent, and its visibility later marks
        // which stage is active.
        findViewById<View>(R.id.form_group)!!.visibility = View.GONE
        // The code field is watched too, because checkFields passes the code along with the
        // passwords.
        editTextPassCode?.addTextChangedListener(this)
        editTextNewPass?.addTextChangedListener(this)
        editTextNewPassConfirmation?.addTextChangedListener(this)
        editTextNewPass?.onFocusChangeListener = this
        editTextPassCode?.onFocusChangeListener = this
        sendButton.setOnClickListener { sendCode() }
        findViewById<View>(R.id.button_close)!!.setOnClickListener { finish() }
    }

    override fun initPasswordViews() {
        emailInput = findViewById<EditTextPlus>(R.id.email)!!
        sendButton = findViewById<ButtonPlus>(R.id.email_send_button)!!
        submitButton = findViewById(R.id.button_sumbit_new_password)
        findPasswordRuleViews()
        wrongCodeErrorGroup = findViewById(R.id.tv_error_wrong_code)
        verificationCodeTextInputLayout = findViewById(R.id.verificationCodeTextInputLayout)
        editTextPassCode = findViewById(R.id.edit_text_pass_code)
        editTextNewPass = findViewById(R.id.edit_text_new_pass)
        editTextNewPassConfirmation = findViewById(R.id.edit_text_new_pass_confirmation)
        progress = findViewById(R.id.recover_progress)
    }

    private fun sendCode() {
        val email = emailInput.text.toString()
        if (email.isEmpty()) {
            // An empty email only puts an error on the field and sends no request.
            emailInput.error = getString(R.string.error_field_required)
            return
        }
        hideKeyboard()
        // The first stage shows its progress on the send button, while the second stage uses the
        // progress view.
        showProgress(sendButton, true)
        viewModel.forgotPassword(email)
    }

    private fun submitNewPassword() {
        hideKeyboard()
        showProgress(show = true)
        // The confirmation field is not sent; matching is handled through checkFields and the
        // submit button state.
        viewModel.changePasswordWithCode(editTextPassCode?.text.toString(), editTextNewPass?.text.toString())
    }

    override fun checkNewPassword(pass: String) {
        viewModel.verifyPassword(pass)
    }

    override fun checkFields(newPass: String, confirmNewPass: String) {
        // The current code is passed along so the view model's check can take the code field into
        // account with both passwords.
        viewModel.checkFields(editTextPassCode?.text.toString(), newPass, confirmNewPass)
    }

    /**
     * These one-line overrides turn each RecoverPasswordNavigator callback into the base class
     * method for the same indicator, for example onNumberInvalid into errorRequireNumbers.
     */
    override fun onMinimumLengthInvalid() = errorMinimumLength()

    override fun onMinimumLengthValid() = resetMinimumLength()

    override fun onNumberInvalid() = errorRequireNumbers()

    override fun onNumberValid() = resetRequireNumbers()

    override fun onSpecialCharacterInvalid() = errorRequireSpecialCharacter()

    override fun onSpecialCharacterValid() = resetRequireSpecialCharacter()

    override fun onCaseInvalid() = errorRequireLowerUppercaseLetters()

    override fun onCaseValid() = resetRequireLowerUppercaseLetters()

    override fun onPasswordValid() = onValidPassword()

    override fun onPasswordInvalid() = onInvalidPassword()

    override fun onPasswordsMismatch() = showPasswordFieldsError()

    override fun onPasswordsMatch() = resetPasswordFields()

    /**
     * The confirm button here is submitButton.
     */
    override fun enableConfirmButton() = enableSubmitButton()

    override fun disableConfirmButton() = disableSubmitButton()

    override fun onValidPassword() {
        errorGroup?.collapse()
    }

    override fun onInvalidPassword() {
        errorGroup?.expand()
    }

    override fun onRecoverPasswordStarted() {
        runOnUiThread {
            showProgress(sendButton, false)
            // Swaps the email form for the code-and-password form.
            findViewById<View>(R.id.recover_form)!!.visibility = View.GONE
            findViewById<View>(R.id.form_group)!!.visibility = View.VISIBLE
        }
    }

    override fun onRecoverPasswordCompleted() {
        runOnUiThread {
            showProgress(show = false)
            findViewById<View>(R.id.text_recover_success)!!.visibility = View.VISIBLE
            // finish() follows straight away, so the success text is set but the screen closes in
            // the same pass.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun showRecoverPasswordError(exception: Exception?) {
        runOnUiThread {
            // A visible code form means the second stage failed, so the main progress view is
            // stopped; otherwise the send button's progress is.
            if (findViewById<View>(R.id.form_group)!!.visibility == View.VISIBLE) {
                showProgress(show = false)
            } else {
                showProgress(sendButton, false)
            }
            // A wrong code shows an inline error and keeps the form. Any other exception,
            // including null, shows a generic toast.
            if (exception is CodeMismatchException) {
                showWrongCodeError()
            } else {
                Toast.makeText(this, R.string.error_has_ocurred, Toast.LENGTH_LONG).show()
            }
        }
    }
}

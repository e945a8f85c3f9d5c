/*
 * Lets a signed-in user replace their password with the old password, a new one and its
 * confirmation. The activity is the text watcher of both new-password fields and hands their
 * checks to the view model. The view model's callbacks set two flags, validPassword and
 * passwordsMatch, which save() checks before sending the old and new passwords to the app's login
 * manager. The login manager answers through hasCompleteThePasswordProcess or
 * errorOnChangePassword, and only reaches this screen between the registration in onCreate and its
 * removal in onDestroy.
 */
package pt.edp.redy.view.login.changepassword

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import pt.com.calrozo.redyaws.cognito.RedyChangePasswordNavigator
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityChangePasswordBinding
import pt.edp.redy.ui.views.EditTextPlus
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.view.login.base.BasePasswordActivity
import pt.edp.redy.view.login.base.BasePasswordViewModel
import pt.edp.redy.view.login.recoverpassword.BasePasswordValidationNavigator

/**
 * Changes the signed-in user's password: the current one, then the new one twice. Save is taken
 * only while the new password passes every rule and both fields match.
 */
class ChangePasswordActivity : BasePasswordActivity<ActivityChangePasswordBinding>(), RedyChangePasswordNavigator {

    private lateinit var viewModel: BasePasswordViewModel<BasePasswordValidationNavigator>
    private lateinit var loadingAnim: ObjectAnimator
    private lateinit var oldPassword: EditTextPlus
    private lateinit var saveButton: View
    /**
     * Set by onValidPassword and onInvalidPassword; while false, save() does nothing.
     */
    private var validPassword = false
    /**
     * Set by enableSubmitButton and disableSubmitButton, which only dim the button, so save() must
     * check this flag itself.
     */
    private var passwordsMatch = false

    override fun getLayoutId(): Int = R.layout.activity_change_password

    override fun getAnalyticsScreenName(): String = "Alterar password"

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider returns the view model without its navigator type, so the cast fixes that
        // type so that setNavigator(this) is accepted.
        viewModel = ViewModelProviders.of(this).get(BasePasswordViewModel::class.java) as BasePasswordViewModel<BasePasswordValidationNavigator>
        viewModel.setNavigator(this)
        viewModel.observeLifecycle(this)
        initPasswordViews()
        // Needs saveButton, which is lateinit and only assigned in initPasswordViews, so that call
        // must come first.
        loadingAnim = saveButton.progressAnim()
        editTextNewPass?.addTextChangedListener(this)
        editTextNewPassConfirmation?.addTextChangedListener(this)
        saveButton.setOnClickListener { save() }
        findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
        EdpRedyApplication.getRedyLoginManager().setRedyChangePasswordNavigator(this)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the login manager no longer calls back into this
        // finished screen.
        EdpRedyApplication.getRedyLoginManager().setRedyChangePasswordNavigator(null)
        super.onDestroy()
    }

    override fun initPasswordViews() {
        oldPassword = findViewById<EditTextPlus>(R.id.edit_text_old_password)!!
        saveButton = findViewById<View>(R.id.save_button)!!
        findPasswordRuleViews()
        editTextNewPass = findViewById(R.id.edit_text_new_password)
        editTextNewPassConfirmation = findViewById(R.id.edit_text_new_pass_confirmation)
    }

    private fun save() {
        // All three must hold. For example, a new password that is valid and matches but has an
        // empty old-password field makes the tap do nothing, with no message.
        if (!validPassword || !passwordsMatch || oldPassword.text.isNullOrEmpty()) {
            return
        }
        hideKeyboard()
        loadingAnim.start()
        // The animation keeps running until one of the two result callbacks below ends it.
        EdpRedyApplication.getRedyLoginManager().changePasswordProgress(oldPassword.text.toString(), editTextNewPass?.text.toString())
    }

    override fun checkNewPassword(pass: String) {
        viewModel.verifyPassword(pass)
    }

    override fun checkFields(newPass: String, confirmNewPass: String) {
        viewModel.checkFields(newPass, confirmNewPass)
    }

    override fun onValidPassword() {
        validPassword = true
        errorGroup?.collapse()
    }

    override fun onInvalidPassword() {
        validPassword = false
        errorGroup?.expand()
    }

    override fun enableSubmitButton() {
        passwordsMatch = true
        saveButton.alpha = 1f
    }

    override fun disableSubmitButton() {
        passwordsMatch = false
        saveButton.alpha = 0.44f
    }

    override fun hasCompleteThePasswordProcess() {
        // Wrapped in runOnUiThread so the login manager may call this from any thread.
        runOnUiThread {
            loadingAnim.end()
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun errorOnChangePassword(exception: Exception?) {
        runOnUiThread {
            // The screen stays open so the user can try again, and the exception itself is not
            // shown.
            loadingAnim.end()
            Toast.makeText(this, R.string.error_has_ocurred, Toast.LENGTH_LONG).show()
        }
    }
}

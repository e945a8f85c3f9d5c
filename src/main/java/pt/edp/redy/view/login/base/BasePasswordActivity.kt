/*
 * Drives the shared screen logic for setting a new password: the form, a live checklist of
 * password rules, error groups, a submit button and a progress spinner. Subclasses find their
 * views in initPasswordViews, which can use findPasswordRuleViews for the rule views, and
 * implement checkNewPassword and checkFields. When this activity is registered on the fields,
 * edits are debounced on the main looper and then run both checks, which can call back into the
 * navigator methods here to recolour rules, switch error groups and enable or disable submit.
 * openTheApp marks the user as registered and starts the next screen, chosen by the sync
 * preference, forwarding this intent's extras. initProgressAnimation must run before showProgress,
 * which dereferences the animator with !!.
 */
package pt.edp.redy.view.login.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.blissapplications.android.views.ButtonPlus
import com.blissapplications.android.views.TextViewPlus
import com.google.android.material.textfield.TextInputLayout

import net.cachapa.expandablelayout.ExpandableLayout

import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.activity.WalktroughActivity
import pt.edp.redy.domain.protocols.Preferences
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.ui.views.EditTextPlus
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.view.base.BaseActivity
import pt.edp.redy.view.dashboard.StartActivity
import pt.edp.redy.view.login.recoverpassword.BasePasswordValidationNavigator

abstract class BasePasswordActivity<BINDING : ViewDataBinding> : BaseActivity<BINDING>(), TextWatcher, View.OnFocusChangeListener, BasePasswordValidationNavigator {

    /**
     * enable/disableSubmitButton change only clickability and alpha; showProgress uses this as its
     * default button and throws if it is null then.
     */
    protected var submitButton: ButtonPlus? = null

    var errorGroup: ExpandableLayout? = null
    var tvErrorMinLength: TextViewPlus? = null
    var tvErrorCharNumber: TextViewPlus? = null
    var tvErrorLowerUpperCase: TextViewPlus? = null

    var newPasswordErrorGroup: ExpandableLayout? = null
    var tvErrorSpecialChar: TextViewPlus? = null
    var mismatchOK: ExpandableLayout? = null

    var verificationCodeTextInputLayout: TextInputLayout? = null

    var ivErrorMinLength: ImageView? = null
    var ivErrorCharNumber: ImageView? = null

    var ivErrorLowerUpperCase: ImageView? = null
    var ivErrorSpecialChar: ImageView? = null
    var confirmPasswordErrorGroup: ExpandableLayout? = null

    var editTextNewPass: EditTextPlus? = null

    var editTextNewPassConfirmation: EditTextPlus? = null
    var editTextPassCode: EditTextPlus? = null
    var wrongCodeErrorGroup: ExpandableLayout? = null
    /**
     * Latched true once a debounced run sees a non-empty new password, and it then stays true even
     * if the field is cleared.
     */
    private var mFirst = false
    /**
     * Null until initProgressAnimation builds it from progress.
     */
    private var mProgressAnim: ObjectAnimator? = null

    /**
     * Holds only the latest posted validation, so onTextChanged can cancel just that one.
     */
    private var workRunnable: Runnable? = null
    /**
     * Main-looper handler, so the delayed validation reads the EditTexts and updates views on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    abstract fun initPasswordViews()

    /** Finds the views of the password rules and their error groups, which the password layouts share. */
    protected fun findPasswordRuleViews() {
        errorGroup = findViewById(R.id.error_group)
        newPasswordErrorGroup = findViewById(R.id.secure_password)
        confirmPasswordErrorGroup = findViewById(R.id.tv_error_pass_mismatch)
        mismatchOK = findViewById(R.id.mismatchOK)
        tvErrorMinLength = findViewById(R.id.tv_error_min_length)
        tvErrorCharNumber = findViewById(R.id.tv_error_char_number)
        tvErrorLowerUpperCase = findViewById(R.id.tv_error_lower_upper_case)
        tvErrorSpecialChar = findViewById(R.id.tv_error_special_char)
        ivErrorMinLength = findViewById(R.id.iv_error_min_length)
        ivErrorCharNumber = findViewById(R.id.iv_error_char_number)
        ivErrorLowerUpperCase = findViewById(R.id.iv_error_lower_upper_case)
        ivErrorSpecialChar = findViewById(R.id.iv_error_special_char)
    }

    abstract fun checkNewPassword(pass: String)

    abstract fun checkFields(newPass: String, confirmNewPass: String)

    var progress: ImageView? = null

    /**
     * Each rule has an error/reset pair: error paints its text red_cursor with a red bullet, and
     * reset restores black_alpha_75 with a black bullet.
     */
    override fun errorMinimumLength() {
        tvErrorMinLength?.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_cursor))
        ivErrorMinLength?.setImageResource(R.drawable.ic_red_bullet)
    }

    override fun errorRequireNumbers() {
        tvErrorCharNumber?.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_cursor))
        ivErrorCharNumber?.setImageResource(R.drawable.ic_red_bullet)
    }

    override fun errorRequireSpecialCharacter() {
        tvErrorSpecialChar?.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_cursor))
        ivErrorSpecialChar?.setImageResource(R.drawable.ic_red_bullet)
    }

    override fun errorRequireLowerUppercaseLetters() {
        tvErrorLowerUpperCase?.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_cursor))
        ivErrorLowerUpperCase?.setImageResource(R.drawable.ic_red_bullet)
    }

    override fun hidePasswordMismatch() {
        mismatchOK?.collapse()
    }

    override fun resetMinimumLength() {
        tvErrorMinLength?.setTextColor(ContextCompat.getColor(applicationContext, R.color.black_alpha_75))
        ivErrorMinLength?.setImageResource(R.drawable.ic_black_bullet)
    }

    override fun resetRequireNumbers() {
        tvErrorCharNumber?.setTextColor(ContextCompat.getColor(applicationContext, R.color.black_alpha_75))
        ivErrorCharNumber?.setImageResource(R.drawable.ic_black_bullet)
    }

    override fun resetRequireSpecialCharacter() {
        tvErrorSpecialChar?.setTextColor(ContextCompat.getColor(applicationContext, R.color.black_alpha_75))
        ivErrorSpecialChar?.setImageResource(R.drawable.ic_black_bullet)
    }

    override fun resetRequireLowerUppercaseLetters() {
        tvErrorLowerUpperCase?.setTextColor(ContextCompat.getColor(applicationContext, R.color.black_alpha_75))
        ivErrorLowerUpperCase?.setImageResource(R.drawable.ic_black_bullet)
    }

    /**
     * Mirror of showPasswordFieldsError: shows the rule group, hides the mismatch group and tints
     * both underlines white instead of red.
     */
    override fun resetPasswordFields() {
        newPasswordErrorGroup?.expand()
        confirmPasswordErrorGroup?.collapse()
        // SRC_ATOP tints only the drawable's drawn pixels, so the field's underline takes the
        // colour.
        editTextNewPass?.background?.setColorFilter(
            ContextCompat.getColor(applicationContext, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        editTextNewPassConfirmation?.background?.setColorFilter(
            ContextCompat.getColor(applicationContext, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun showPasswordFieldsError() {
        newPasswordErrorGroup?.collapse()
        confirmPasswordErrorGroup?.expand()
        editTextNewPass?.background?.setColorFilter(
            ContextCompat.getColor(applicationContext, R.color.red_cursor),
            PorterDuff.Mode.SRC_ATOP
        )
        editTextNewPassConfirmation?.background?.setColorFilter(
            ContextCompat.getColor(applicationContext, R.color.red_cursor),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Swaps which group is visible: the wrong-code group replaces errorGroup and the new-password
     * tint becomes white; hideWrongCodeError reverses all three.
     */
    override fun showWrongCodeError() {
        wrongCodeErrorGroup?.expand()
        errorGroup?.collapse()
        editTextNewPass?.background?.setColorFilter(
            ContextCompat.getColor(applicationContext, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun hideWrongCodeError() {
        wrongCodeErrorGroup?.collapse()
        errorGroup?.expand()
        editTextNewPass?.background?.setColorFilter(
            ContextCompat.getColor(applicationContext, R.color.red_cursor),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun enableSubmitButton() {
        submitButton?.isClickable = true
        submitButton?.alpha = 1f
    }

    /**
     * Clicks stop but the button stays enabled; the 0.44 alpha only dims it.
     */
    override fun disableSubmitButton() {
        submitButton?.isClickable = false
        submitButton?.alpha = 0.44f
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Validation runs once typing has paused; onTextChanged cancels the pending run
        workRunnable = Runnable {
            val passCode = editTextPassCode?.text?.toString()
            val newPass = editTextNewPass?.text?.toString() ?: ""
            val newPassConfirmation = editTextNewPassConfirmation?.text?.toString() ?: ""
            // Example: a run with an empty new password and mFirst false leaves it false; after
            // typing "a" it becomes true and stays so.
            if (newPass.isNotEmpty() || mFirst) {
                mFirst = true
            }
            // Both checks run on every debounced pass, getting empty strings for missing fields;
            // the code value is read but not passed on.
            checkNewPassword(newPass)
            checkFields(
                newPass,
                newPassConfirmation
            )
        }
        // Example: typing "abc" quickly means each keystroke's onTextChanged removes the previous
        // run and afterTextChanged posts a new one, so validation runs once, 300 ms after "c".
        handler.postDelayed(workRunnable, 300)
    }

    /**
     * Focusing the new password while errorGroup is not expanded (collapsed or null) hides the
     * wrong-code group and returns early, skipping the code-field check.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && v?.id == editTextNewPass?.id &&
            errorGroup?.isExpanded != true
        ) {
            wrongCodeErrorGroup?.collapse()
            return
        }
        // Focusing the code field expands mismatchOK.
        if (hasFocus && v?.id == editTextPassCode?.id) {
            mismatchOK?.expand()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A TextWatcher gets onTextChanged before afterTextChanged for the same edit, so the
        // pending run is dropped just before its replacement is posted.
        handler.removeCallbacks(workRunnable)
    }

    override fun setLanguage(code: String) {
        EdpRedyApplication.languageHelper.setNewLocale(baseContext, code)
    }

    override fun openTheApp() {
        // Posting to the UI thread lets this be called from any thread; the session update,
        // activity start and finishAffinity all run there.
        runOnUiThread {
            val userSession: UserSession = EdpRedyApplication.getRedyAccountManagerInstance()
            userSession.setRegistered(true)

            val preferences: Preferences = EdpRedyApplication.getStorageManagerInstance()
            // With sync enabled the user goes to StartActivity, otherwise to WalktroughActivity.
            if (preferences.isSyncEnabled) {

                val intent = Intent(baseContext, StartActivity::class.java)
                intent.apply {
                    // Extras are copied only when present, so the !! cannot throw here.
                    if (getIntent().getExtras() != null) putExtras(getIntent().getExtras()!!)
                }

                startActivity(intent)
            } else {
                val intent = Intent(baseContext, WalktroughActivity::class.java)

                intent.apply {
                    if (getIntent().getExtras() != null) putExtras(getIntent().getExtras()!!)
                }

                startActivity(intent)
            }
            // Finishes this activity and those below it in the same task, so Back does not return
            // to the password flow.
            finishAffinity()
        }
    }

    /**
     * When the fade ends, it sets the view GONE if show is true and VISIBLE otherwise, matching
     * the state showProgress set at the start.
     */
    private class VisibilityAnimatorListener(private val view: View?, private val show: Boolean) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view?.visibility = if (!show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Leaves mProgressAnim null if progress has not been found yet.
     */
    fun initProgressAnimation() {
        progress?.let {
            mProgressAnim = it.progressAnim()
        }
    }

    /**
     * Example: show=true hides the button at once and fades it to alpha 0, then shows progress,
     * starts the spinner and fades progress to 1; show=false does the reverse, and end() moves the
     * animator to its final state.
     */
    fun showProgress(button: View = submitButton!!, show: Boolean) {
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        button.visibility = if (show) View.GONE else View.VISIBLE
        button.animate()?.setDuration(shortAnimTime.toLong())?.alpha((if (show) 0 else 1).toFloat())
            ?.setListener(VisibilityAnimatorListener(button, show))
        progress?.visibility = if (show) View.VISIBLE else View.GONE

        if (show) {
            mProgressAnim!!.start()
        } else {
            mProgressAnim!!.end()
        }
        // The end listener re-applies visibility when the fade finishes, in case another call
        // changed it during the animation.
        progress?.animate()?.setDuration(shortAnimTime.toLong())?.alpha((if (show) 1 else 0).toFloat())
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    progress?.visibility = if (show) View.VISIBLE else View.GONE
                }
            })

    }

    /**
     * True only when both fields hold text; a missing field counts as empty.
     */
    protected fun areFieldsFilled(): Boolean {
        val newPassConfirmation: String = editTextNewPassConfirmation?.text?.toString() ?: ""
        val newPass: String = editTextNewPass?.text?.toString() ?: ""
        return newPassConfirmation.isNotEmpty() && newPass.isNotEmpty()
    }
}

/*
 * Shows a non-cancelable privacy policy dialog whose text carries a link to PrivacyPolicyActivity
 * and whose submit button is enabled only while the checkbox is ticked. Submitting sets
 * hasAccepted and notifies the listener, which comes from onAttach or setListener. Any later
 * dismissal without acceptance invalidates the stored user, unless the arguments forbid it or the
 * dismissal comes from a configuration change.
 */
package pt.edp.redy.ui.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.view.privacypolicy.PrivacyPolicyActivity
import pt.edp.redy.view.utils.RedyLocate

class PrivatePolicyPopUp : DialogFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Boolean argument key. Passing false stops onDismiss from invalidating the user, and a
         * missing key counts as true.
         */
        const val CAN_INVALIDATE_USER = "CAN_INVALIDATE_USER"
    }

    private lateinit var checkBox: AppCompatCheckBox
    private lateinit var mBtnSubmit: TextView
    private lateinit var mPrivatePolicy: TextView

    private lateinit var listener: PrivatePolicyPopUpListener
    /**
     * These three flags together decide in onDismiss whether the user is invalidated.
     */
    private var hasAccepted = false
    private var canInvalidateUser = true
    private var changingConfigurations = false

    /**
     * Opens PrivacyPolicyActivity from the hosting activity when the linked words are tapped.
     */
    class CustomClickableSpan(val context: Activity) : ClickableSpan() {

        override fun onClick(view: View) {
            val intent = PrivacyPolicyActivity.getStartIntent(context)
            context.startActivity(intent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val view = inflater.inflate(R.layout.popup_private_policy, null)

        // initViews must run first because the next steps use its lateinit views. The button is
        // disabled before the listeners are attached, so it starts greyed out until the checkbox
        // is ticked.
        initViews(view)
        applyStyleToText(mPrivatePolicy.text.toString())
        disableSubmitButton()
        setUpListeners()
        arguments?.let {
            canInvalidateUser = it.getBoolean(CAN_INVALIDATE_USER, true)
        }
        val builder = AlertDialog.Builder(activity)
                .setView(view)

        // Stops back presses and outside taps from closing the dialog, so it is dismissed only
        // from code.
        isCancelable = false
        return builder.create()
    }

    override fun onDestroyView() {
        // Read here: the dialog's dismissal is delivered later, when the activity is already gone.
        changingConfigurations = activity?.isChangingConfigurations == true
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Runs on every dismissal path. A prior submit, the argument set to false, or a teardown for
        // a configuration change spares the user.
        if (canInvalidateUser && !hasAccepted && !changingConfigurations) {
            EdpRedyApplication.getSettingsRepository().invalidateUser()
        }
        super.onDismiss(dialog)
    }

    fun setListener(value: PrivatePolicyPopUpListener) {
        this.listener = value
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails here with a clearer message.
            listener = context as PrivatePolicyPopUpListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement PrivatePolicyPopUpListener")
        }

    }

    private fun initViews(view: View) {
        checkBox = view.findViewById<AppCompatCheckBox>(R.id.checkbox_policy)!!
        mBtnSubmit = view.findViewById<TextView>(R.id.btn_submit)!!
        mPrivatePolicy = view.findViewById<TextView>(R.id.txt_private_policy)!!
    }

    private fun enableSubmitButton() {
        mBtnSubmit.isClickable = true
        mBtnSubmit.isEnabled = true
        mBtnSubmit.setTextColor(ContextCompat.getColor(activity, R.color.tomato))
        mBtnSubmit.invalidate()
    }

    private fun disableSubmitButton() {
        mBtnSubmit.isClickable = false
        mBtnSubmit.isEnabled = false
        mBtnSubmit.setTextColor(ContextCompat.getColor(activity, R.color.light_grey))
        mBtnSubmit.invalidate()
    }

    private fun applyStyleToText(text: String) {
        val clickablePrivatePolicy = getString(R.string.privacy_policy).lowercase()
        var indexOfEndClickablePrivatePolicy = 0
        when (RedyLocate.locale.language) {
            "pt" -> {
            }
            "es" -> {
            }
        }
        // For example, text "Read the privacy policy" with lowercase target "privacy policy"
        // starts at 9 and ends at 9 + 14 = 23. The search is case-sensitive, so the text must
        // contain the lowercase form.
        val indexOfStartClickablePrivatePolicy = text.indexOf(clickablePrivatePolicy)
        indexOfEndClickablePrivatePolicy = indexOfStartClickablePrivatePolicy + clickablePrivatePolicy.length

        val actionToHelpCenter = CustomClickableSpan(activity)
        val spanActionToHelpCenter = SpannableString(text)
        spanActionToHelpCenter.setSpan(actionToHelpCenter, indexOfStartClickablePrivatePolicy, indexOfEndClickablePrivatePolicy, 0)

        mPrivatePolicy.text = spanActionToHelpCenter
        mPrivatePolicy.movementMethod = LinkMovementMethod()
    }

    private fun setUpListeners() {
        checkBox.setOnCheckedChangeListener(this)
        mBtnSubmit.setOnClickListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Keeps the button state in step with the checkbox, including when it is unticked again.
        if (isChecked)
            enableSubmitButton()
        else
            disableSubmitButton()
    }

    override fun onClick(v: View) {
        // Set before the listener runs, so a dismissal that the listener triggers does not
        // invalidate the user.
        hasAccepted = true
        if (this::listener.isInitialized) {
            listener.acceptedPrivatePolicy()
        }
    }
}

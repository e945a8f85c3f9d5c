/*
 * Wires the views of the demo sign-in layout into DemoLoginActivity's fields and sends taps on the
 * sign-in button to attemptLogin(). The two-argument constructor lets the superclass bind the base
 * activity's views first, then does its own lookups in the given source view. The one-argument
 * constructor uses the window's decor view as that source. unbind() clears the activity's fields
 * and the button's listener, then lets the superclass clear its own, and it can succeed only once
 * per binding.
 */
package pt.edp.redy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;

/**
 * Binds DemoLoginActivity's fields and its sign-in click. The superclass binds the base
 * activity's views.
 */
public class DemoLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind() can reach the activity; it is null once unbound, which is how a second
   * unbind() is detected.
   */
  private DemoLoginActivity target;

  /**
   * Kept so unbind() can detach the click listener from the same button it was set on.
   */
  private View viewEmailSignInButton;

  @UiThread
  public DemoLoginActivity_ViewBinding(DemoLoginActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the
    // activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoLoginActivity_ViewBinding(final DemoLoginActivity target, View source) {
    // The base bindings run first, so the shared fields are set before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is not in the layout; the quoted text names the field in
    // that error.
    target.selfconsumptionButton = Utils.findRequiredView(source, R.id.selfconsumption_account_selector, "field 'selfconsumptionButton'");
    target.consumptionButton = Utils.findRequiredView(source, R.id.consumption_account_selector, "field 'consumptionButton'");
    target.accountTypeForm = Utils.findRequiredView(source, R.id.account_type_form, "field 'accountTypeForm'");
    target.accountIdForm = Utils.findRequiredView(source, R.id.account_id_form, "field 'accountIdForm'");
    // The AsType variant also casts the view, and fails naming the field if it is not of the
    // requested class (Button, EditText, TextInputLayout).
    target.accessCodeButton = Utils.findRequiredViewAsType(source, R.id.get_access_code, "field 'accessCodeButton'", Button.class);
    target.accessCodeButton2 = Utils.findRequiredViewAsType(source, R.id.get_access_code2, "field 'accessCodeButton2'", Button.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", EditText.class);
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
    target.mLoadingProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mLoadingProgressView'");
    target.mLoginSuccessIm = Utils.findRequiredView(source, R.id.login_progress_success, "field 'mLoginSuccessIm'");
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    // One lookup serves both the mLoginBtn field and the click handler, so the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'mLoginBtn' and method 'attemptLogin'");
    target.mLoginBtn = view;
    viewEmailSignInButton = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so a
    // double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptLogin();
      }
    });
  }

  @Override
  public void unbind() {
    DemoLoginActivity target = this.target;
    // A second call fails at once instead of running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfconsumptionButton = null;
    target.consumptionButton = null;
    target.accountTypeForm = null;
    target.accountIdForm = null;
    target.accessCodeButton = null;
    target.accessCodeButton2 = null;
    target.mEmailView = null;
    target.mEmailTextInputLayout = null;
    target.mPasswordView = null;
    target.mPasswordTextInputLayout = null;
    target.mProgressSpinner = null;
    target.mLoadingProgressView = null;
    target.mLoginSuccessIm = null;
    target.mProgressView = null;
    target.mLoginBtn = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // activity.
    viewEmailSignInButton.setOnClickListener(null);
    viewEmailSignInButton = null;

    // The superclass is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}

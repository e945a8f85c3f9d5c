/*
 * Finds LoginActivity's form views in a source view, stores them into its fields, and attaches
 * click listeners that call attemptLogin and gotoRecoverPassword. unbind clears the fields and
 * detaches both listeners, and a second unbind fails because the target reference is already null.
 */
package pt.edp.redy.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View viewEmailSignInButton;

  private View viewRecoverPasswordButton;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's decor view so ids are found anywhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", EditText.class);
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
    target.mLoginSuccessIm = Utils.findRequiredView(source, R.id.login_progress_success, "field 'mLoginSuccessIm'");
    // The sign-in button is found once and used both as the mLoginBtn field and as the click
    // target; the description names both, so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'mLoginBtn' and method 'attemptLogin'");
    target.mLoginBtn = view;
    // Kept here so unbind can still remove the listener after the activity's field has been
    // nulled.
    viewEmailSignInButton = view;
    // The debouncing listener drops clicks that follow too closely on the one before, so a double
    // tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptLogin();
      }
    });
    // The recovery button has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.recover_password_button, "method 'gotoRecoverPassword'");
    viewRecoverPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRecoverPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailTextInputLayout = null;
    target.mEmailView = null;
    target.mPasswordTextInputLayout = null;
    target.mPasswordView = null;
    target.mProgressView = null;
    target.mLoginSuccessIm = null;
    target.mLoginBtn = null;

    // Listeners are removed so the button views no longer call into the released activity.
    viewEmailSignInButton.setOnClickListener(null);
    viewEmailSignInButton = null;
    viewRecoverPasswordButton.setOnClickListener(null);
    viewRecoverPasswordButton = null;

    super.unbind();
  }
}

/*
 * Runs the sign-in screen: it checks the two form fields, hands email and password to
 * LoginViewModel, and reacts to the view model's listener callbacks by showing errors, the privacy
 * policy dialog, the account confirmation screen or the next screen after login. Each resume first
 * runs the version check; a critical update shows a popup and stops there, otherwise a login that
 * was requested but not completed is sent again. The flags loginRequested and loggedIn carry that
 * retry state across pauses, and view-model callbacks are moved onto the UI thread before they
 * touch any view.
 */
package pt.edp.redy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import dagger.android.AndroidInjection;

import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redyaws.util.UnAuthRedyAWSException;
import pt.com.calrozo.redyaws.util.UserNotFoundRedyAWSException;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.domain.chart.VersionCheck;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials;
import pt.edp.redy.domain.usecase.miscellaneous.VersionCheckUseCase;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseAcceptPrivacyPolicy;
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo;
import pt.edp.redy.medallia.MedalliaDeferredHelper;
import pt.edp.redy.medallia.MedalliaHelper;
import pt.edp.redy.models.error.NoHouseException;
import pt.edp.redy.ui.dialogs.PrivatePolicyPopUp;
import pt.edp.redy.ui.dialogs.PrivatePolicyPopUpListener;
import pt.edp.redy.view.dashboard.StartActivity;
import pt.edp.redy.view.login.LoginListener;
import pt.edp.redy.view.login.LoginViewModel;
import pt.edp.redy.view.login.confirmaccount.ConfirmAccountActivity;
import pt.edp.redy.view.login.recoverpassword.RecoverPasswordActivity;

public class LoginActivity extends BaseActivity implements PrivatePolicyPopUpListener, LoginListener {
    private static final String TAG = "LoginActivity";
    /**
     * Set when the privacy policy is shown; acceptance is acted on only while it is non-null.
     */
    private PrivatePolicyPopUp privacyPolicyDialog;

    @BindView(R.id.emailTextInputLayout)
    public TextInputLayout mEmailTextInputLayout;

    @BindView(R.id.email)
    public EditText mEmailView;

    @BindView(R.id.passwordTextInputLayout)
    public TextInputLayout mPasswordTextInputLayout;

    @BindView(R.id.password)
    public EditText mPasswordView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.login_progress)
    public View mProgressView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.login_progress_success)
    public View mLoginSuccessIm;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.email_sign_in_button)
    public View mLoginBtn;

    @SuppressWarnings("WeakerAccess")
    @Inject
    VersionCheckUseCase updateChecker;

    @SuppressWarnings("WeakerAccess")
    @Inject
    UseCaseGetHouses signInUseCase;

    @SuppressWarnings("WeakerAccess")
    @Inject
    UseCaseGetModulesStateVariables sessionUseCase;

    @SuppressWarnings("WeakerAccess")
    @Inject
    UseCaseGetUserInfo userRepository;

    @SuppressWarnings("WeakerAccess")
    @Inject
    UseCaseGetReportAuthCredentials deviceRepository;

    @SuppressWarnings("WeakerAccess")
    @Inject
    UseCaseAcceptPrivacyPolicy profileRepository;

    @SuppressWarnings("WeakerAccess")
    @Inject
    AccessTokenApi coreLogin;

    LoginViewModel viewModel;
    /**
     * True from a valid submit until the view model reports success, a required privacy policy or
     * a confirm-account case, or until password recovery is opened; while true and not logged in,
     * each resume resends the login.
     */
    boolean loginRequested;
    /**
     * Spins the progress view endlessly once started; created in onCreate and cancelled in
     * onDestroy.
     */
    private ObjectAnimator progressAnimator;

    @SuppressWarnings("WeakerAccess")
    boolean loggedIn;

    /**
     * True if a critical update is pending to be installed. When true, the next back press is consumed.
     */
    private boolean criticalUpdatePending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, and the bound views and injected use cases are
        // used only after super.onCreate returns.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mPasswordView.setOnEditorActionListener((view, actionId, event) -> {
            // Only the key-down half of a hardware key event is handled; a key-up returns false at
            // once, so one Enter press does not submit twice.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // The login action, IME_NULL (plain Enter) or Done submit by clicking the login
            // button, but only when both fields are filled; false is returned in every case so the
            // default editor handling still runs.
            if ((actionId == R.id.login || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE)) {
                if (isFormValid()) {
                    mLoginBtn.performClick();
                }
                return false;
            }
            return false;
        });
        // The text watcher fires only on later edits, so the starting enabled state is set here
        // once.
        updateButtonState(mLoginBtn, isFormValid());
        nameCannotBeEmpty();
        setupProgressAnimator();
        setupViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // retryLogin runs only after the check reports no critical update or fails; a critical
        // update leaves the pending login unsent.
        checkForUpdates(() -> {
            retryLogin();
        });
    }

    @Override
    protected void onDestroy() {
        // The animator repeats without end, so it is cancelled here to stop it with the activity.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Retries the login if a login request has been performed and the user is not logged in yet.
     */
    private void retryLogin() {
        if ( loginRequested && !loggedIn ) {
            // Resends whatever the fields hold now, not necessarily the values from the first
            // submit.
            String userEmail = mEmailView.getText().toString();
            String password = mPasswordView.getText().toString();
            viewModel.login(userEmail, password);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only on a touch-down: when an EditText has focus and the touch lands outside its
        // on-screen bounds, focus is cleared and the soft keyboard hidden; the event is then
        // passed on unchanged either way.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a started screen empties the password field, whatever the request
        // code.
        if (RESULT_OK == resultCode) {
            runOnUiThread(this::clearPassword);
        }
    }

    private void clearPassword() {
        mPasswordView.setText("");
    }

    @OnClick(R.id.email_sign_in_button)
    public void attemptLogin() {

        mEmailView.setError(null);
        mPasswordView.setError(null);

        String userEmail = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean error = false;
        View focus = null;

        // Password is checked before email, so when both are empty both show errors and focus ends
        // on the email field, the last one assigned.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focus = mPasswordView;
            error = true;
        }

        if (TextUtils.isEmpty(userEmail)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focus = mEmailView;
            error = true;
        }

        if (error) {
            focus.requestFocus();
        } else {
            // Progress is shown and loginRequested set before the call, so an attempt interrupted
            // by a pause is resent on the next resume.
            showProgress(true);
            loginRequested = true;
            viewModel.login(userEmail, password);
        }
    }

    private void nameCannotBeEmpty() {
        final TextWatcher mFormValidationDelegate = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // After each edit in either field the button state is recomputed, and each field's
            // layout fades to full opacity when it has text or to 0.72 when empty, over 200 ms.
            public void afterTextChanged(Editable s) {
                updateButtonState(mLoginBtn, isFormValid());
                if (mEmailView.getText().length() > 0) {
                    mEmailTextInputLayout.animate().alpha(1f).setDuration(200).start();
                } else {
                    mEmailTextInputLayout.animate().alpha(0.72f).setDuration(200).start();
                }
                if (mPasswordView.getText().length() > 0) {
                    mPasswordTextInputLayout.animate().alpha(1f).setDuration(200).start();
                } else {
                    mPasswordTextInputLayout.animate().alpha(0.72f).setDuration(200).start();
                }
            }
        };

        mEmailView.addTextChangedListener(mFormValidationDelegate);
        mPasswordView.addTextChangedListener(mFormValidationDelegate);
    }

    private boolean isFormValid() {
        // Both fields only need at least one character; a single space in each counts as a valid
        // form.
        return mEmailView.getText().length() > 0 && mPasswordView.getText().length() > 0;
    }

    private void updateButtonState(@NotNull final View loginBtn, final boolean enable) {
        loginBtn.setEnabled(enable);
        if (enable) {
            loginBtn.setAlpha(1f);
        } else {
            // A disabled button stays visible but is dimmed to 0.44 alpha.
            loginBtn.setAlpha(0.44f);
        }
    }

    private void setupProgressAnimator() {
        // Turns the progress view to a rotation of 360 degrees over one second with ease-in-out,
        // and restarts from the beginning indefinitely.
        progressAnimator = ObjectAnimator.ofFloat(mProgressView, "rotation", 360f).setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and again when the fade ends, so the button is gone while
        // progress shows and visible again once it hides.
        mLoginBtn.setVisibility(show ? View.GONE : View.VISIBLE);
        mLoginBtn.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLoginBtn.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            progressAnimator.start();
        } else {
            // end() jumps the spin to its final rotation and stops the repeats, instead of leaving
            // the spinner at an arbitrary angle.
            progressAnimator.end();
        }

        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Stops and fades out the spinner and fades in the success image; unlike showProgress it
     * leaves the login button hidden.
     */
    private void showLoginSuccess() {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProgressView.setVisibility(View.GONE);
        progressAnimator.end();
        mProgressView.animate().setDuration(shortAnimTime).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(View.GONE);
            }
        });
        mLoginSuccessIm.setVisibility(View.VISIBLE);
        mLoginSuccessIm.animate().setDuration(shortAnimTime).alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLoginSuccessIm.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.recover_password_button)
    public void gotoRecoverPassword() {
        // Clears the pending login so that returning from recovery does not resend the old
        // credentials on resume.
        loginRequested = false;
        startActivity(new Intent(this, RecoverPasswordActivity.class));
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    private void setupViewModel() {
        // The view model is scoped to this activity; each onCreate attaches it and passes in the
        // listener and the six injected collaborators other than the update checker.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        viewModel.attach(this);
        viewModel.setListener((LoginListener) this);
        viewModel.setUseCaseGetHouses(signInUseCase);
        viewModel.setGetModulesStateVariables(sessionUseCase);
        viewModel.setUseCaseGetUserInfo(userRepository);
        viewModel.setUseCaseGetReportAuthCredentials(deviceRepository);
        viewModel.setAcceptPrivacyPolicyUseCase(profileRepository);
        viewModel.setCoreLogin(coreLogin);
    }

    /**
     * Uses a deferred Medallia setup for this activity.
     * @return MedalliaDeferredHelper
     */
    @Override
    protected MedalliaHelper createMedalliaHelper() {
        // The form id comes from resources, and the simple class name labels this screen for the
        // helper.
        String form = getString(R.string.medallia_form);
        return new MedalliaDeferredHelper(form, this, this, getClass().getSimpleName());
    }

    private void checkForUpdates(Runnable retry) {
        // Passes no input, then callbacks for a version result, for an error, and a no-op one for
        // completion; the retry runs from the first two.
        updateChecker.subscribe(
                null,
                version -> handleUpdateInfo(retry, version),
                error -> handleUpdateError(retry, error),
                LoginActivity::doNothing
        );
    }

    private void handleUpdateInfo(Runnable retry, final VersionCheck version) throws Exception {
        // A popup and the pending flag result only when an update exists and is critical; a
        // non-critical update is treated like none and the retry runs.
        if (version.hasUpdate() && version.isCritical()) {
            criticalUpdatePending = true;
            showPopup(version.getAction(), false, mLoginBtn);
        } else {
            timber.log.Timber.i("No critical updates proceeding.");
            retry.run();
        }
    }

    private static void handleUpdateError(Runnable retry, Throwable throwable) throws Exception {
        //Unable to determine. Log the error and proceed silently.
        timber.log.Timber.e(throwable);
        retry.run();
    }

    @Override
    public void onBackPressed() {
        // Consumes exactly one back press after a critical update popup and clears the flag, so
        // the following press reaches the view model or closes the screen.
        if (criticalUpdatePending) {
            criticalUpdatePending = false;
        } else if (viewModel.handleBackPressed()) {
            // back press consumed by the view model
        } else{
            super.onBackPressed();
        }
    }

    @Override
    public void acceptedPrivatePolicy() {
        // Progress is shown before the view model is told, and nothing happens if the dialog was
        // never created.
        if (privacyPolicyDialog != null) {
            privacyPolicyDialog.dismiss();
            showProgress(true);
            viewModel.acceptPrivacyPolicy();
        }
    }

    @Override
    public void onPrivacyPolicyRequired() {
        // The pending login is dropped so a resume while the dialog is up does not resend the
        // credentials.
        loginRequested = false;
        runOnUiThread(this::showPrivacyPolicy);
    }

    private void showPrivacyPolicy() {
        showProgress(false);
        privacyPolicyDialog = new PrivatePolicyPopUp();
        privacyPolicyDialog.setListener(this);
        // only show the dialog while the activity is alive
        if (!isDestroyed()) {
            privacyPolicyDialog.show(getFragmentManager(), "PrivatePolicyPopUp");
        }
    }


    @Override
    public void onLoginError(@NonNull final Exception e) {
        runOnUiThread(() -> showLoginError(e));
    }

    private void showLoginError(Exception e) {
        final String errorMessage;
        // Unauthorized and unknown-user errors show the same message, so the screen does not
        // reveal which of the two occurred; missing-house errors get their own text and anything
        // else a generic one.
        if (e instanceof UnAuthRedyAWSException) {
            errorMessage = getString(R.string.error_incorrect_username_or_password);
        } else if (e instanceof UserNotFoundRedyAWSException) {
            errorMessage = getString(R.string.error_incorrect_username_or_password);
        } else if (e instanceof NoHouseException) {
            errorMessage = getString(R.string.error_no_house);
        } else {
            errorMessage = getString(R.string.error_has_ocurred);
        }
        // loginRequested stays set here, so after an error the next resume resends the login with
        // the current field values.
        showError(errorMessage);
        showProgress(false);
    }

    @Override
    public void onDeactivate() {
        // The view model's onDeactivate callback leads to navigateAfterLogin, run on the UI
        // thread.
        runOnUiThread(this::navigateAfterLogin);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    private void navigateAfterLogin() {
        showLoginSuccess();
        // Marks the session as logged in both here and in the user repository and clears
        // loginRequested, so no later resume resends it.
        loggedIn = true;
        loginRequested = false;
        EdpRedyApplication.getUserRepository().setLoggedIn(true);

        // The next screen is the start screen once the walkthrough is completed, otherwise the
        // walkthrough; either way the extras this activity was started with are forwarded, and
        // finish removes the login screen from the back stack.
        if (EdpRedyApplication.getSettingsRepository().isWalkthroughCompleted()) {
            //Starts the home screen
            Intent intent = new Intent(getBaseContext(), StartActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
        } else {
            //Starts the walkthrough.
            Intent intent = new Intent(getBaseContext(), WalktroughActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onScheduleError() {
        // This callback leads to account confirmation, which receives the current password and
        // email from the fields.
        loginRequested = false;
        runOnUiThread(this::navigateToConfirmAccount);
    }

    private void navigateToConfirmAccount() {
        showProgress(false);
        String userPass = mPasswordView.getText().toString();
        String userEmail = mEmailView.getText().toString();
        ConfirmAccountActivity.Companion.start(this, userPass, userEmail);
    }

    @Override
    public void onSessionReady(@NotNull String houseAccountId) {
        // The house account id is handed to the language helper together with the base context to
        // set a new locale.
        EdpRedyApplication.languageHelper.setNewLocale(getBaseContext(), houseAccountId);
    }

    /**
     * Completion callback for the update check; nothing more is needed after a version or error
     * has been handled.
     */
    private static void doNothing() throws Exception {
        // Do nothing
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Login";
    }
}

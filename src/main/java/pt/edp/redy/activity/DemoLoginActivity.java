/*
 * Runs the demo sign-in screen in two stages: an email and password form, then an account type
 * choice between consumption and self-consumption. A valid form requests an access token from the
 * demo service. After the token arrives, onScheduleError loads any pending HVAC brands and cost
 * plan taxes, then swaps the ID form for the account type form. Picking a type starts a chain of
 * callbacks (subscriber, service subscriptions, devices, profiles when a home automation device
 * exists), each storing its result on the activity before making the next request. The chain ends
 * back in onScheduleError, which, with the ID form hidden, waits one second, opens the start or
 * walkthrough screen with the collected data and finishes.
 */
package pt.edp.redy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import pt.com.calrozo.redydata.constants.AppConstants;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.data.service.HvacBrandApi;
import pt.edp.redy.models.DTO.AccessTokenDTO;
import pt.edp.redy.models.DTO.CostPlanTaxes.CostPlanTaxesDTO;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.DeviceListDTO;
import pt.edp.redy.models.DTO.HVACBrandList;
import pt.edp.redy.models.DTO.ProfileDTO;
import pt.edp.redy.models.DTO.ProfileListDTO;
import pt.edp.redy.models.DTO.SelfConsumptionEnergyDTO;
import pt.edp.redy.models.DTO.ServiceSubscriptionListDTO;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.api.ResponseUtils;
import pt.edp.redy.data.remote.DataSourceProvider;
import pt.edp.redy.utils.WeakRunnable;
import pt.edp.redy.utils.analytics.AnalyticsLogger;
import pt.edp.redy.view.dashboard.StartActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DemoLoginActivity extends BaseActivity {
    private static final String TAG = "DemoLoginActivity";

    @BindView(R.id.selfconsumption_account_selector)
    public View selfconsumptionButton;
    @BindView(R.id.consumption_account_selector)
    public View consumptionButton;
    @BindView(R.id.account_type_form)
    public View accountTypeForm;
    @BindView(R.id.account_id_form)
    public View accountIdForm;
    @BindView(R.id.get_access_code)
    public Button accessCodeButton;
    @BindView(R.id.get_access_code2)
    public Button accessCodeButton2;
    @BindView(R.id.email)
    public EditText mEmailView;
    @BindView(R.id.emailTextInputLayout)
    public TextInputLayout mEmailTextInputLayout;
    @BindView(R.id.password)
    public EditText mPasswordView;
    @BindView(R.id.passwordTextInputLayout)
    public TextInputLayout mPasswordTextInputLayout;
    @BindView(R.id.progress_img)
    public View mProgressSpinner;
    @BindView(R.id.login_progress)
    public View mLoadingProgressView;
    @BindView(R.id.login_progress_success)
    public View mLoginSuccessIm;
    @BindView(R.id.loading)
    public View mProgressView;
    @BindView(R.id.email_sign_in_button)
    public View mLoginBtn;

    /**
     * Rotates the login spinner (loadingAnimator) and the account-type progress spinner
     * (spinnerAnimator); both are built in onCreate and started or ended by the show methods.
     */
    ObjectAnimator loadingAnimator;
    ObjectAnimator spinnerAnimator;

    /**
     * Data collected by the account type chain and passed as intent extras by nameCannotBeEmpty;
     * each is sent only when it is non-null.
     */
    SubscriberDTO subscriber;
    SelfConsumptionEnergyDTO selfConsumptionEnergy;
    ArrayList<DeviceDTO> devices;
    ArrayList<

            ProfileDTO> profiles;

    /**
     * Set when loading that settings step fails, so onScheduleError moves past it instead of
     * requesting it again in a loop.
     */
    boolean hvacBrandsFailed;
    boolean costPlanTaxesFailed;

    /**
     * Source of the HVAC brand list; the injected value is used by loadHvacBrands.
     */
    @Inject HvacBrandApi dataService;
    /**
     * Holds the HVAC brand subscription; created in onStart and disposed in onDestroy, so
     * loadHvacBrands needs onStart to have run.
     */
    private CompositeDisposable disposables2;

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the keyboard's action key on the password field submit the form.
        mPasswordView.setOnEditorActionListener((view, id, event) -> DemoLoginActivity.this.handleEditorAction(view, id, event));

        // The login button starts disabled unless both fields already hold text; the text watchers
        // keep it in sync after that.
        setButtonEnabled(mLoginBtn, onDeactivate());
        setupTextWatchers();

        // Each animator turns its view to 360 degrees over 1000 ms and restarts forever, so the
        // spinner makes one eased turn per second until end() is called.
        loadingAnimator = ObjectAnimator.ofFloat(mLoadingProgressView, "rotation", 360f).setDuration(1000);
        loadingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);

        spinnerAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360f)
                .setDuration(1000);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        consumptionButton.setOnClickListener(
                view -> DemoLoginActivity.this.onConsumptionSelected(view));
        selfconsumptionButton.setOnClickListener(
                view -> DemoLoginActivity.this.onSelfConsumptionSelected(view));

        // Underlines and bolds the whole label of the second access-code button; both access-code
        // buttons share one listener that opens the URL from resources.
        String buttonText = getResources().getString(R.string.get_access_button_text2);
        SpannableString spannable = new SpannableString(buttonText);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);
        accessCodeButton2.setText(spannable);

        View.OnClickListener clickListener = DemoLoginActivity.this::onGetAccessCodeClick;
        accessCodeButton.setOnClickListener(clickListener);
        accessCodeButton2.setOnClickListener(clickListener);

        // With a subscriber already stored but no demo token saved, the screen skips the email
        // form and opens straight on the account type choice.
        if (EdpRedyApplication.getUserRepository().getSubscriber() != null) {
            DataSourceProvider demoService = (DataSourceProvider) EdpRedyApplication.getDemoService();
            if (demoService.getToken() == null) {
                accountIdForm.setVisibility(View.GONE);
                accessCodeButton.setVisibility(View.GONE);
                accessCodeButton2.setVisibility(View.GONE);
                accountTypeForm.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean handleEditorAction(TextView textView, int id, KeyEvent event) {
        // Editor actions that arrive without a key event are handled like a key-down.

        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return false;

        // Submits only for the login action or a plain enter key, and only when both fields are
        // non-empty. Returning false in every case leaves the event unconsumed, so the editor's
        // default action still runs.
        if ((id == R.id.login || id == EditorInfo.IME_NULL) && onDeactivate()) {
            attemptLogin();
        }
        return false;
    }

    /**
     * Both account type handlers show the progress spinner and fetch the subscriber; only the
     * portal code name passed to SubscriberCallback differs ("normal" or "selfconsumption").
     */
    private void onConsumptionSelected(View view) {
        showProgress(true);
        EdpRedyApplication.getDemoService().getCoreApi().getSubscriber("DemoLoginActivity", new SubscriberCallback(this, "normal"));
    }

    private void onSelfConsumptionSelected(View view) {
        showProgress(true);
        EdpRedyApplication.getDemoService().getCoreApi().getSubscriber("DemoLoginActivity", new SubscriberCallback(this, "selfconsumption"));
    }

    private void onGetAccessCodeClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_access_code_url)));
        startActivity(browserIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_demo_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonEnabled(mLoginBtn, onDeactivate());
                if (mEmailView.getText().length() > 0)
                    mEmailTextInputLayout.animate().alpha(1f).setDuration(200).start();
                else
                    mEmailTextInputLayout.animate().alpha(0.72f).setDuration(200).start();

                if (mPasswordView.getText().length() > 0)
                    mPasswordTextInputLayout.animate().alpha(1f).setDuration(200).start();
                else
                    mPasswordTextInputLayout.animate().alpha(0.72f).setDuration(200).start();
            }
        };

        mEmailView.addTextChangedListener(textWatcher);
        mPasswordView.addTextChangedListener(textWatcher);
    }

    /**
     * True only when both the email and password fields hold at least one character; used to
     * enable the button and to gate the keyboard submit.
     */
    private boolean onDeactivate() {
        return (mEmailView.getText().length() > 0 &&
                mPasswordView.getText().length() > 0);
    }

    /**
     * Disabled views are dimmed to 44% opacity so the state is visible as well as enforced.
     */
    private void setButtonEnabled(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (enabled) v.setAlpha(1f);
        else v.setAlpha(0.44f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap outside the focused text field's on-screen bounds clears its focus and hides the
        // keyboard. The event is always passed on to super, so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.email_sign_in_button)
    public void attemptLogin() {
        // Clears earlier errors so only the problems found in this attempt are shown.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // isPasswordValid returns true for any input, so a password error is not set here and an
        // empty password is not rejected at this point.
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }

        // The email check runs after the password check, so when both fail the focus ends on the
        // email field. For example, email "abc" fails the address pattern, gets
        // error_invalid_email and takes focus, and no request is sent.
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The spinner replaces the button until LoginCallback hides it again on a bad response
            // or failure.
            showLoginProgress(true);
            EdpRedyApplication.getDemoService().getCoreApi().requestAccessToken("DemoLoginActivity",email, password, new LoginCallback(this));
        }
    }

    private boolean isPasswordValid(String password) {
        return true;
    }

    /**
     * Swaps the login button for the rotating spinner, or back. Visibility is set before the fade
     * and again when it ends, so each view settles in the requested state.
     */
    private void showLoginProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mLoginBtn.setVisibility(show ? View.GONE : View.VISIBLE);
        mLoginBtn.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLoginBtn.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mLoadingProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) loadingAnimator.start();
        else loadingAnimator.end();
        mLoadingProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLoadingProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Replaces the login spinner with the success image once the token is accepted and the ID form
     * is about to be swapped for the account type form.
     */
    private void showLoginSuccess(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mLoadingProgressView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) loadingAnimator.start();
        else loadingAnimator.end();
        mLoadingProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLoadingProgressView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mLoginSuccessIm.setVisibility(show ? View.VISIBLE : View.GONE);
        mLoginSuccessIm.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLoginSuccessIm.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Shows or hides the separate progress overlay used while the account type chain runs,
     * starting or ending its spinner rotation to match.
     */
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) spinnerAnimator.start();
        else spinnerAnimator.end();
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Receives the access token response. It holds the activity only weakly and returns early once
     * that activity has been collected.
     */
    public class LoginCallback implements Callback {
        WeakReference<DemoLoginActivity> activityRef;

        LoginCallback(DemoLoginActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void success(Object o, Response response) {
            onAccessTokenReceived((AccessTokenDTO) o, response);
        }

        public void onAccessTokenReceived(AccessTokenDTO accessToken, Response response) {
            if (activityRef.get() == null) return;
            // A successful response with a token continues through onScheduleError. Any other
            // response hides the spinner and marks the password as invalid.
            if (ResponseUtils.isSuccessful(response) && accessToken != null){
                activityRef.get().onScheduleError();
            } else {
                showLoginProgress(false);
                mPasswordView.setError(getString(R.string.error_invalid_password));
                mPasswordView.requestFocus();
            }
        }

        public void failure(RetrofitError error) {
            if (activityRef.get() != null) {
                activityRef.get().showLoginProgress(false);
                // Network and unexpected errors show the raw error message; HTTP errors show the
                // invalid-access-code message instead. Other kinds show nothing but are still
                // logged below.
                switch (error.getKind()) {
                    case NETWORK:
                    case UNEXPECTED:
                        activityRef.get().showError(error.getMessage());
                        break;
                    case HTTP:
                        activityRef.get().showError(activityRef.get().getString(R.string.error_cant_use_access_code_invalid));
                        break;
                }

            }
            Timber.e("UserLogin Error: %s", error.getMessage());
        }

    }

    // Loads the pending settings one step at a time, then shows the account type form or opens the next screen
    private void onScheduleError() {
        // Steps are taken in order: HVAC brands, then cost plan taxes, then the form swap or
        // screen exit. Every callback of a step calls back in here, so the method runs once per
        // completed step. The failed flags stop a failing step from being requested again.
        if (EdpRedyApplication.getSettingsRepository().needsHvacBrands()  && !hvacBrandsFailed) {
            loadHvacBrands();
        } else if (EdpRedyApplication.getSettingsRepository().needsCostPlanTaxes() && !costPlanTaxesFailed) {
            EdpRedyApplication.getDemoService().getCoreApi().getCostPlanTaxes("DemoLoginActivity", new CostPlanTaxesCallback(this));
        } else if (accountIdForm.getVisibility() == View.VISIBLE) {
            showLoginSuccess(true);
            accountIdForm.setVisibility(View.GONE);
            accessCodeButton.setVisibility(View.GONE);
            accessCodeButton2.setVisibility(View.GONE);
            accountTypeForm.setVisibility(View.VISIBLE);
        } else {
            // Waits 1000 ms before leaving. The weak runnable returns early if the activity has
            // been collected in the meantime.
            new Handler().postDelayed(new WeakRunnable<DemoLoginActivity>(this) {
                @Override
                public void run() {
                    if (weakReference.get() == null) return;
                    weakReference.get().showProgress(false);
                    weakReference.get().nameCannotBeEmpty();
                    weakReference.get().finish();
                }
            }, 1000);
        }
    }

    /**
     * Handles the subscriber response for the chosen account type and starts the rest of the
     * chain.
     */
    private class SubscriberCallback implements Callback {

        WeakReference<DemoLoginActivity> activityRef;
        String portalCodeName;

        SubscriberCallback(DemoLoginActivity activityRef, String portalCodeName) {
            this.activityRef = new WeakReference<>(activityRef);
            this.portalCodeName = portalCodeName;
        }

        @Override
        public void success(Object o, Response response) {
            onSubscriberReceived((SubscriberDTO) o, response);
        }

        public void onSubscriberReceived(SubscriberDTO subscriber, Response response) {
            if (activityRef.get() == null) return;
            if (ResponseUtils.isSuccessful(response) && subscriber != null) {
                // Tags the subscriber with the chosen portal code name and stores it in the user
                // repository, in the demo service and in the application.
                DemoLoginActivity.this.subscriber = subscriber;
                DemoLoginActivity.this.subscriber.setPortalCodeName(portalCodeName);
                EdpRedyApplication.getUserRepository().setSubscriber(DemoLoginActivity.this.subscriber);
                ((DataSourceProvider)EdpRedyApplication.getDemoService()).saveToken(DemoLoginActivity.this.subscriber.getPortalCodeName());
                EdpRedyApplication.getInstance().saveSubscriber(subscriber);
                onSubscriberComplete();
                // Continues the chain; ServiceSubscriptionsCallback then requests the device list.
                EdpRedyApplication.getDemoService().getCoreApi().getServiceSubscriptions("DemoLoginActivity", new ServiceSubscriptionsCallback(activityRef.get()));
            } else {
                showLoginProgress(false);
            }
        }

        private void onSubscriberComplete() {

        }

        /**
         * Hides both the login and overlay spinners, since either may be showing. The message is
         * shown only when the error has a non-empty localized message.
         */
        public void failure(RetrofitError error) {
            if (activityRef.get() != null) {
                activityRef.get().showLoginProgress(false);
                activityRef.get().showProgress(false);
                if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
                    activityRef.get().showError(error.getLocalizedMessage());
                }
            }
            Timber.e("Subscriber Error: %s", error.getMessage());
        }
    }

    private class ServiceSubscriptionsCallback implements Callback {

        WeakReference<DemoLoginActivity> activityRef;

        ServiceSubscriptionsCallback(DemoLoginActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void success(Object o, Response response) {
            onServiceSubscriptionsReceived((ServiceSubscriptionListDTO) o, response);
        }

        /**
         * The returned list is used only as a success check before the device request. A
         * non-success response hides only the login spinner.
         */
        public void onServiceSubscriptionsReceived(ServiceSubscriptionListDTO o, Response response) {
            if (activityRef.get() == null) return;
            if (ResponseUtils.isSuccessful(response) && o != null) {
                EdpRedyApplication.getDemoService().getCoreApi().getDevices("DemoLoginActivity", new DevicesCallback(activityRef.get()));
            } else {
                showLoginProgress(false);
            }
        }

        public void failure(RetrofitError error) {
            if (activityRef.get() != null && activityRef.get() != null) {
                activityRef.get().showLoginProgress(false);
                activityRef.get().showProgress(false);
                if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
                    activityRef.get().showError(error.getLocalizedMessage());
                }
            }
            Timber.e("ServiceSubscriptions Error: %s", error.getMessage());
        }
    }

    private class DevicesCallback implements Callback {

        WeakReference<DemoLoginActivity> activityRef;

        DevicesCallback(DemoLoginActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void success(Object o, Response response) {
            onDevicesReceived((DeviceListDTO) o, response);
        }

        public void onDevicesReceived(DeviceListDTO deviceList, Response response) {
            if (activityRef.get() == null) return;
            if (ResponseUtils.isSuccessful(response) && deviceList != null) {
                // Copies the device list into a new ArrayList so it can be passed as a parcelable
                // list extra, and stores it in the user repository.
                DemoLoginActivity.this.devices = new ArrayList<>(deviceList.getValue());
                EdpRedyApplication.getUserRepository().setDevices(devices);
                // Profiles are fetched only when the repository finds a device with the home
                // automation prefix. Otherwise the chain skips straight to onScheduleError and
                // profiles stays as it was.
                if (EdpRedyApplication.getUserRepository().getDeviceByPrefix(AppConstants.HOME_AUTOMATION_PREFIX) != null) {
                    EdpRedyApplication.getDemoService().getProgrammingMacroApi().getProfiles("DemoLoginActivity", new ProfilesCallback(activityRef.get()));
                } else {
                    onScheduleError();
                }

            } else {
                showLoginProgress(false);
            }
        }

        public void failure(RetrofitError error) {
            if (activityRef.get() != null){
                activityRef.get().showLoginProgress(false);
                activityRef.get().showProgress(false);
                if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
                    activityRef.get().showError(error.getLocalizedMessage());
                }
            }
            Timber.e("ConsumptionModules Error: %s", error.getMessage());
        }
    }

    private class ProfilesCallback implements Callback {

        WeakReference<DemoLoginActivity> activityRef;

        ProfilesCallback(DemoLoginActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void success(Object o, Response response) {
            onProfilesReceived((ProfileListDTO) o, response);
        }

        public void onProfilesReceived(ProfileListDTO profileList, Response response) {
            if (activityRef.get() == null) return;
            if (ResponseUtils.isSuccessful(response) && profileList != null) {
                // Keeps a copy of the profiles for the extras, then lets onScheduleError decide
                // the next step.
                DemoLoginActivity.this.profiles = new ArrayList<>(profileList.getValue());
                onScheduleError();
            } else {
                showLoginProgress(false);
            }
        }

        public void failure(RetrofitError error) {
            if (activityRef.get() != null) {
                activityRef.get().showLoginProgress(false);
                activityRef.get().showProgress(false);
                if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
                    activityRef.get().showError(error.getLocalizedMessage());
                }
            }
            Timber.e("Profiles Error: %s", error.getMessage());
        }
    }

    /**
     * Fetches the HVAC brand list on the io scheduler and delivers the result or error on the main
     * thread. Adding the subscription to disposables2 lets onDestroy cancel it.
     */
    private void loadHvacBrands() {
        Disposable subscription = dataService.fetchProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        hvacBrandList -> onHvacBrandsLoaded(hvacBrandList),
                        error -> onHvacBrandsError(error));
        disposables2.add(subscription);
    }

    /**
     * Stores the brands and re-enters onScheduleError, which then moves on to cost plan taxes or
     * the form swap.
     */
    private void onHvacBrandsLoaded(HVACBrandList hvacBrandList) throws Exception {
        EdpRedyApplication.getSettingsRepository().setHvacBrands(hvacBrandList);
        onScheduleError();
    }

    /**
     * Sets hvacBrandsFailed before re-entering onScheduleError, so the brand fetch is not repeated
     * and the sequence continues with the next step.
     */
    private void onHvacBrandsError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        showProgress(false);
        hvacBrandsFailed = true;
        onScheduleError();
    }

    /**
     * Retrofit form of the HVAC brand step. Both a bad response and a failure set hvacBrandsFailed
     * before re-entering onScheduleError, so the sequence goes on instead of stopping.
     */
    private class HvacBrandCallback implements Callback {

        WeakReference<DemoLoginActivity> activityRef;

        HvacBrandCallback(DemoLoginActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void success(Object o, Response response) {
            onHvacBrandsReceived((HVACBrandList) o, response);
        }

        public void onHvacBrandsReceived(HVACBrandList hvacBrandList, Response response) {
            if (activityRef.get() == null) return;
            if (ResponseUtils.isSuccessful(response) && hvacBrandList != null) {
                EdpRedyApplication.getSettingsRepository().setHvacBrands(hvacBrandList);
                onScheduleError();
            } else {
                showLoginProgress(false);
                activityRef.get().hvacBrandsFailed = true;
                onScheduleError();
            }
        }

        public void failure(RetrofitError error) {
            if (activityRef.get() != null) {
                activityRef.get().showLoginProgress(false);
                activityRef.get().hvacBrandsFailed = true;
                onScheduleError();
            }
            Timber.e("HVACList Error: %s", error.getMessage());
        }
    }

    /**
     * Handles the cost plan taxes step. Success stores the taxes; a bad response or failure sets
     * costPlanTaxesFailed. Either way the sequence continues through onScheduleError.
     */
    private class CostPlanTaxesCallback implements Callback {

        WeakReference<DemoLoginActivity> activityRef;

        CostPlanTaxesCallback(DemoLoginActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void success(Object o, Response response) {
            onCostPlanTaxesReceived((CostPlanTaxesDTO) o, response);
        }

        public void onCostPlanTaxesReceived(CostPlanTaxesDTO costPlanTaxesDTO, Response
                response) {
            if (activityRef.get() == null) return;
            if (ResponseUtils.isSuccessful(response) && costPlanTaxesDTO != null) {
                EdpRedyApplication.getSettingsRepository().setCostPlanTaxes(costPlanTaxesDTO);
                onScheduleError();
            } else {
                showLoginProgress(false);
                activityRef.get().costPlanTaxesFailed = true;
                onScheduleError();
            }
        }

        public void failure(RetrofitError error) {
            if (activityRef.get() != null) {
                activityRef.get().showLoginProgress(false);
                activityRef.get().costPlanTaxesFailed = true;
                onScheduleError();
            }
            Timber.e("HVACList Error: %s", error.getMessage());
        }
    }

    /**
     * Opens the start screen when the walkthrough is completed and the walkthrough screen
     * otherwise. Both intents carry the same extras, and each extra is added only when its field
     * is non-null.
     */
    private void nameCannotBeEmpty() {
        if (EdpRedyApplication.getSettingsRepository().isWalkthroughCompleted()) {
            Intent intent = new Intent(getBaseContext(), StartActivity.class);
            if (this.subscriber != null)
                intent.putExtra("SUBSCRIBER_PARAM", this.subscriber);
            if (this.devices != null)
                intent.putParcelableArrayListExtra("DEVICE_LIST_PARAM", this.devices);
            if (this.selfConsumptionEnergy != null)
                intent.putExtra("SELF_CONSUMPTION_ENERGY_PARAM",
                        this.selfConsumptionEnergy);
            if (this.profiles != null) {
                AnalyticsLogger.doNothing(this.profiles.size());
                intent.putParcelableArrayListExtra("PROFILES_LIST_PARAM", this.profiles);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(getBaseContext(), WalktroughActivity.class);
            if (this.subscriber != null)
                intent.putExtra("SUBSCRIBER_PARAM", this.subscriber);
            if (this.devices != null)
                intent.putParcelableArrayListExtra("DEVICE_LIST_PARAM",
                        this.devices);
            if (this.selfConsumptionEnergy != null)
                intent.putExtra("SELF_CONSUMPTION_ENERGY_PARAM",
                        this.selfConsumptionEnergy);
            if (this.profiles != null) {
                AnalyticsLogger.doNothing(this.profiles.size());
                intent.putParcelableArrayListExtra("PROFILES_LIST_PARAM",
                        this.profiles);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A disposed CompositeDisposable immediately disposes anything added to it, so a fresh one
        // is created when the old one is missing or disposed.
        if (disposables2 == null || disposables2.isDisposed()) disposables2 = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending HVAC brand fetch so its handlers do not run on a destroyed activity.
        if (!disposables2.isDisposed()) disposables2.dispose();
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Demo Login";
    }
}

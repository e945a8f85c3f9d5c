/*
 * Entry screen that checks connectivity, then checks for a critical app update, then hands
 * start-up to SplashViewModel. The view model calls back through SplashNavigator to go to login,
 * start or walkthrough, or to show an error. Without network it opens NoInternetActivity for a
 * result and retries the same chain on RESULT_OK. A critical update halts the chain behind a
 * popup, while an update-check error is logged and start-up continues. Deep-link houseId and
 * reportId query parameters are kept in fields and forwarded only when both are present.
 */
package pt.edp.redy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.chart.VersionCheck;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses;
import pt.edp.redy.domain.usecase.miscellaneous.VersionCheckUseCase;
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo;
import pt.edp.redy.fragment.dialog.MessageDialogFragment;
import pt.edp.redy.services.ApplicationKillService;
import pt.edp.redy.ui.dialogs.PrivatePolicyPopUp;
import pt.edp.redy.ui.dialogs.PrivatePolicyPopUpListener;
import pt.edp.redy.view.base.popup.AppUpdatePopup;
import pt.edp.redy.view.dashboard.StartActivity;
import pt.edp.redy.view.splash.SplashNavigator;
import pt.edp.redy.view.splash.SplashViewModel;
import pt.edp.redy.view.utils.NoInternetActivity;
import timber.log.Timber;

public class SplashActivity extends BaseActivity implements MessageDialogFragment.DialogDismissListener, PrivatePolicyPopUpListener, SplashNavigator {

    private static final String TAG = "SplashActivity";
    private static final int REQUEST_NO_INTERNET = 1;

    @Inject
    VersionCheckUseCase updateChecker;
    @Inject
    UseCaseGetHouses userInfoProvider;
    @Inject
    UseCaseGetModulesStateVariables configRepository;
    @Inject
    UseCaseGetUserInfo houseRepository;
    SplashViewModel viewModel;
    private PrivatePolicyPopUp privacyPolicyDialog;
    /**
     * Set while a critical update popup is shown; the first back press only clears it instead of
     * leaving the screen.
     */
    private boolean criticalUpdatePending = false;
    private String houseId = null;
    private String reportId = null;

    /**
     * Returns true only when a ConnectivityManager exists and reports an active network that is
     * connected; a null manager or null network info gives false.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isAvailable = false;
            if (networkInfo != null && networkInfo.isConnected()) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }

            return isAvailable;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the @Inject use cases are set by the time
        // initViewModel hands them to the view model.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.initViewModel();
        if (isNetworkAvailable(this)) {
            this.checkNetworkThenStart();
        } else {
            nameCannotBeEmpty();

        }
        // The deep-link fields are filled here, after the start-up chain has been started; they
        // are read only in navigateToLogin and navigateToStart.
        readDeepLinkParams(getIntent());

        // Started on every creation of this screen, whatever the network result.
        startService(new Intent(getBaseContext(), ApplicationKillService.class));
    }

    private void readDeepLinkParams(Intent intent) {
        Uri data = intent.getData();
        // Only VIEW intents with a data URI count as deep links; either parameter may still be
        // null if it is absent from the query.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null) {
            houseId = data.getQueryParameter("houseId");
            reportId = data.getQueryParameter("reportId");
        }
    }

    @Override
    public void onDialogDismissed() {
        // finishAffinity closes this activity together with the ones below it in the task that
        // share its affinity.
        this.finishAffinity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from NoInternetActivity retries; any other result leaves the
        // splash screen idle.
        if (requestCode == REQUEST_NO_INTERNET && RESULT_OK == resultCode) {
            checkNetworkThenStart();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {

        if (criticalUpdatePending) {
            criticalUpdatePending = false;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void navigateToLogin() {
        // The is_demo boolean resource selects the demo login, which never receives the deep-link
        // extras.
        if (getResources().getBoolean(R.bool.is_demo)) {
            startActivity(new Intent(getBaseContext(), DemoLoginActivity.class));
            finish();
        } else {
            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
            // Extras and task flags are added only when both deep-link values are present;
            // otherwise a plain login intent is used.
            if (houseId != null && reportId != null) {
                intent.putExtra("HOUSE_ID", houseId);
                intent.putExtra("REPORT_PARAM", reportId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
            finish();
        }
    }

    private void initViewModel() {
        // The navigator and the three injected use cases are set here, before
        // checkNetworkThenStart can call viewModel.start.
        this.viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        this.viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.userInfoProvider = userInfoProvider;
        viewModel.configRepository = configRepository;
        viewModel.houseRepository = houseRepository;
        ImageView logo = findViewById(R.id.image_edp_comercial);
        HouseInfo houseInfo = EdpRedyApplication.getSettingsRepository().getContract();
        // With a stored contract, the logo shows only when its service provider equals "PT";
        // without a contract, the view model supplies the visibility value.
        if (houseInfo != null) {
            logo.setVisibility(houseInfo.getServiceProvider().equals("PT") ? View.VISIBLE : View.GONE);
        } else {
            logo.setVisibility(viewModel.getLogoVisibility());
        }
    }

    @Override
    public void onScheduleError() {
        // privacyPolicyDialog is never reset, so the null check limits the popup to one instance
        // per activity; it is also skipped while the activity is finishing or not resumed.
        if (this.privacyPolicyDialog == null && !this.isFinishing() && this.isLifecycleResumed()) {
            this.privacyPolicyDialog = new PrivatePolicyPopUp();
            this.privacyPolicyDialog.setCancelable(false);
            Bundle args = new Bundle();
            args.putBoolean("CAN_INVALIDATE_USER", false);
            this.privacyPolicyDialog.setArguments(args);
            this.privacyPolicyDialog.show(this.getFragmentManager(), "PrivatePolicyPopUp");
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void acceptedPrivatePolicy() {
        // Acts only when the popup was shown from onScheduleError: the view model is told of the
        // acceptance, and start-up resumes through postStart.
        if (privacyPolicyDialog != null) {
            privacyPolicyDialog.dismiss();
            viewModel.onPrivacyPolicyAccepted();
            viewModel.postStart();


        }
    }

    @Override
    public void onBackPressed2() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Nullable
    @Override
    protected String getCustomScreenName() {
        return null;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public void nameCannotBeEmpty() {
        startActivityForResult(new Intent(this, NoInternetActivity.class), REQUEST_NO_INTERNET);
    }

    @Override
    public void showNoHouseError() {
        if (!isFinishing()) {
            // Posted to the UI thread so the error can be reported from another thread; the
            // dialog's only button calls finishAffinity.
            runOnUiThread(this::showNoHouseDialog);
        }

    }

    private void showNoHouseDialog() {
        new AlertDialog.Builder(SplashActivity.this, R.style.Theme_Dialog)
                .setTitle(getString(R.string.app_name_label))
                .setMessage(getString(R.string.error_no_house))
                .setPositiveButton(R.string.close, this::onCloseErrorDialog)
                .show();
    }

    private void onCloseErrorDialog(DialogInterface dialog, int which) {
        this.finishAffinity();
    }

    @Override
    public void navigateToStart() {
        Intent intent = new Intent(getBaseContext(), StartActivity.class);
        if (houseId != null && reportId != null) {
            intent.putExtra("HOUSE_ID", houseId);
            intent.putExtra("REPORT_PARAM", reportId);
        }
        // Unlike navigateToLogin, these flags are set whether or not the deep-link extras are
        // present.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToWalkthrough() {
        Intent intent = new Intent(getBaseContext(), WalktroughActivity.class);

        startActivity(intent);
        finish();

    }

    private void checkNetworkThenStart() {
        // Configuration loading runs only as the continuation of the update check.
        this.checkForUpdates(this::loadConfiguration);
    }

    private void loadConfiguration() {
        viewModel.start();
    }

    @Override
    public void onPostStart() {
        System.out.println("app: postStart");
        viewModel.postStart();
    }

    @Override
    public void onNavigateBack() {

    }

    @Override
    public void openLink(@NotNull String customScreenName) {
        // The argument is passed to the language helper as the new locale value.
        EdpRedyApplication.languageHelper.setNewLocale(getBaseContext(), customScreenName);
    }

    private void checkForUpdates(Runnable then) {

        // subscribe takes a null first argument, then handlers for a result, an error and
        // completion; the completion handler does nothing.
        this.updateChecker.

                subscribe(null, (versionCheck) -> {
                    this.handleUpdateCheck(then, versionCheck);
                }, (throwable) -> {
                    handleUpdateError(then, throwable);
                }, () -> {
                });


    }

    private void handleUpdateCheck(Runnable then, VersionCheck versionCheck) throws Exception {
        // Only an update that is both available and critical stops here: the popup is shown and
        // then is not run. Any other result continues start-up.
        if (versionCheck.hasUpdate() && versionCheck.isCritical()) {
            this.criticalUpdatePending = true;
            this.showUpdatePopup(versionCheck.getAction(), this.findViewById(R.id.root));
        } else {
            Timber.i("No critical updates proceeding.");
            then.run();
        }

    }

    /**
     * A failed update check does not block start-up: the error is logged and then runs anyway.
     */
    private static void handleUpdateError(Runnable then, Throwable throwable) throws Exception {
        Timber.e(throwable);
        then.run();
    }

    protected final void showUpdatePopup(Integer action, View parent) {
        // The popup is registered with the base activity and unregistered in loadChart once
        // dismissed; dismissing it does not resume the start-up chain.
        AppUpdatePopup popup = new AppUpdatePopup(this, action, false);
        this.addPopupWindow(popup);

        popup.setOnDismissListener(() -> {
            this.loadChart(popup);
        });

        popup.showCentered(parent);
    }

    private void loadChart(AppUpdatePopup popup) {
        this.removePopupWindow(popup);
    }
}

/*
 * Base for the app's screens that gives every subclass the same startup, language, connectivity,
 * dialog and popup handling. onCreate builds the disposable container and starts a two-second
 * network poll that opens NoInternetActivity when offline, then inflates the subclass layout and
 * binds views. onRestart starts the poll again after onStop has disposed it, and onDestroy
 * disposes it as well. attachBaseContext applies the chosen language, and onResume recreates the
 * activity if that language changed after creation. Popups opened through the helpers are kept in
 * a list so onDestroy can dismiss any that are still open.
 */
package pt.edp.redy.activity.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redyaws.iot.IoTDeviceManager;
import pt.com.calrozo.redyaws.iot.RedyIoTConnectionListener;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.chart.PushNotificationDTO;
import pt.edp.redy.fragment.dialog.MessageDialogFragment;
import pt.edp.redy.medallia.FormSubmitListener;
import pt.edp.redy.medallia.MedalliaHelper;
import pt.edp.redy.view.base.Navigator;
import pt.edp.redy.view.base.popup.AppUpdatePopup;
import pt.edp.redy.view.base.popup.ConfirmPopup;
import pt.edp.redy.view.base.popup.SuccessPopup;
import pt.edp.redy.view.notifications.NotificationDialog;
import pt.edp.redy.view.utils.NoInternetActivity;

import timber.log.Timber;

/**
 * Activity that implements features that are common to all Activities
 * <p>
 * - config language
 * - set content view
 */
public abstract class BaseActivity extends AppCompatActivity
        implements RedyIoTConnectionListener, MessageDialogFragment.DialogDismissListener, FormSubmitListener
        , Navigator {

    /**
     * The view that hosts the activity content
     */
    @BindView(R.id.activity_content)
    @Nullable
    public View content;

    //message dialog currently shown
    DialogFragment messageDialog = null;
    /**
     * Set by showNotificationDialog; unlike messageDialog, onStop does not dismiss it.
     */
    NotificationDialog notificationDialog = null;

    /**
     * The running network poll; it is also held in disposables, so disposeSubscriptions stops it.
     */
    private Disposable connectionCheckSubscription;
    /**
     * Null after disposeSubscriptions; startConnectionCheck rebuilds it, so a poll can start again
     * after onStop.
     */
    private CompositeDisposable disposables = null;
    /**
     * Language the resources had at onCreate, compared in onResume with the app's current
     * language.
     */
    private Locale locale;
    private MedalliaHelper medalliaHelper = null;
    /**
     * Popups still open; their dismiss listeners or dismissPopupWindows remove them.
     */
    private List<PopupWindow> popupWindows = new ArrayList<>();
    /**
     * Created lazily by getFirebaseAnalytics.
     */
    private FirebaseAnalytics firebaseAnalytics = null;

    /**
     * When true, the fade transitions on creation and on back navigation are skipped.
     */
    protected abstract boolean isAnimationDisabled();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        startConnectionCheck();
        // The layout is inflated before ButterKnife.bind so that bound views such as content can
        // be found.
        setContentView(getLayoutResId());
        if (!isAnimationDisabled()) {
            overridePendingTransition(R.anim.alpha_100_from_0, R.anim.alpha_0_from_100);
        }
        ButterKnife.bind(this);
        setupLegacyPadding();
        // Runs after binding, so an overriding createMedalliaHelper can already use bound views.
        medalliaHelper = createMedalliaHelper();
        //noinspection deprecation
        locale = getResources().getConfiguration().locale;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop disposed the poll, so a new one is started when the activity returns from the
        // stopped state.
        startConnectionCheck();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context first gets the selected language and is then wrapped by ViewPump, so views
        // inflated from it use the localized context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(EdpRedyApplication.languageHelper.applyLanguage(newBase)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the language changed while this screen was in the background, the activity restarts
        // with its own intent; the zero transitions make the swap look instant.
        if (!locale.getLanguage().equals(EdpRedyApplication.languageHelper.getLanguage())) {
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
        // Runs even when the activity has just been finished for a language restart.
        logCurrentScreen();
    }

    public abstract int getLayoutResId();

    /**
     * @deprecated No longer requires extra padding; this is a no-op.
     */
    @Deprecated
    public void setupLegacyPadding() {
        // Kept callable because onCreate still invokes it.
        Timber.d("No longer requires extra padding");
    }

    public void showError(String error) {
        showMessageDialog(getString(R.string.error_has_ocurred), error);
    }

    public void showMessageDialogByResId(int titleResId, int messageResId) {
        showMessageDialog(getString(titleResId), getString(messageResId));
    }

    public void showMessageDialogWithTitleResId(int titleResId, String message) {
        showMessageDialog(getString(titleResId), message);
    }

    public void showMessageDialog(String title, String message) {

        // Replaces any earlier reference, so only the latest message dialog is dismissed in onStop
        // and cleared by onDialogDismissed.
        messageDialog = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DIALOG_TITLE_ARGUMENT", title);
        bundle.putString("MESSAGE_ARGUMENT", message);
        messageDialog.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(messageDialog, "MessageDialog");
        // commitAllowingStateLoss lets the dialog be added even after onSaveInstanceState, where a
        // plain commit would throw IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    public void showNotificationDialog(@NotNull PushNotificationDTO notification) {
        notificationDialog = new NotificationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", notification.getMessage());
        bundle.putString("NOTIFICATION_TITLE", notification.getTitle());
        bundle.putString("HOUSE_ID", notification.getHouseId());
        bundle.putString("NOTIFICATION_TYPE", notification.getType());
        notificationDialog.setArguments(bundle);
        // DialogFragment.show uses a normal commit, so this must be called before the activity
        // state is saved.
        notificationDialog.show(getSupportFragmentManager(), "NotificationDialog");
    }

    public abstract String getScreenName();

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the network poll and any other tracked subscriptions; the container is rebuilt on
        // the next start.
        disposeSubscriptions();
        Timber.d("Stoping activity: %s", getScreenName());
        // Both clients are unregistered with getScreenName() as the key, so it must return the
        // same value the screen was registered with.
        EdpRedyApplication.getBatteryApiClient().unregister(getScreenName());
        EdpRedyApplication.getMeterDataClient().unregister(getScreenName());

        if (messageDialog != null) {
            // Dismisses the last tracked message dialog so it is not left over when the screen
            // stops.
            messageDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDialogDismissed() {
        // The dialog calls this when it closes, so onStop will not try to dismiss it again.
        messageDialog = null;
    }

    protected void setSecureFlag() {
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back key, including the fade transition.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The override applies to the exit transition started when super.onBackPressed finishes
        // the activity.
        if (!isAnimationDisabled()) {
            overridePendingTransition(R.anim.alpha_100_from_0, R.anim.alpha_0_from_100);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    public void onBackPressed2() {
        onBackPressed();
    }

    @Override
    public void onNavigateBack() {
        // With a focused view the keyboard is hidden through that view's window token; otherwise
        // it is toggled, but only while the input method manager is active.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            if (inputMethodManager != null) {
                if (inputMethodManager.isActive()) {
                    // HIDE_IMPLICIT_ONLY hides the keyboard only when it was not opened explicitly
                    // by the user.
                    inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                }
            }
        }
    }

    protected MedalliaHelper createMedalliaHelper() {
        return new MedalliaHelper(
                getString(R.string.medallia_form), this, this, this.getClass().getSimpleName()
        );
    }

    protected final MedalliaHelper getMedalliaHelper() {
        return medalliaHelper;
    }

    protected final void addPopupWindow(PopupWindow popupWindow) {
        popupWindows.add(popupWindow);
    }

    protected final void removePopupWindow(PopupWindow popupWindow) {
        popupWindows.remove(popupWindow);
    }

    protected final void dismissPopupWindows() {
        // Iterates over a copy because dismissing a popup can fire its listener, which calls
        // removePopupWindow and would change the list during the loop.
        for (PopupWindow popupWindow : new ArrayList<>(popupWindows)) {
            popupWindow.dismiss();
        }
        // Clears entries that no listener removed, such as confirm popups shown with dismissAction
        // true.
        popupWindows.clear();
    }

    @Override
    protected void onDestroy() {
        // Disposes before super.onDestroy; if onStop already ran, disposables is null and nothing
        // happens here.
        disposeSubscriptions();
        dismissPopupWindows();
        super.onDestroy();
    }

    public final void showConfirmDialog(
            @NonNull String title,
            @NonNull String message,
            @NonNull Runnable confirmAction,
            @NonNull Runnable cancelAction,
            @NonNull View parent
    ) {
        // Passes dismissAction true, so the cancel button is hidden and cancelAction is never run.
        showConfirmDialogFull(title, message, getString(R.string.ok), getString(R.string.cancel), confirmAction, cancelAction, parent, true);
    }

    public final void showConfirmDialogWithLabels(
            @NonNull String title,
            @NonNull String message,
            @NonNull String confirmLabel,
            @NonNull String cancelLabel,
            @NonNull Runnable confirmAction,
            @NonNull Runnable cancelAction,
            @NonNull View parent
    ) {
        // Passes dismissAction false, so cancelAction runs whenever the popup is dismissed.
        showConfirmDialogFull(title, message, confirmLabel, cancelLabel, confirmAction, cancelAction, parent, false);
    }

    public final void showConfirmDialogFull(
            @NonNull String title,
            @NonNull String message,
            @NonNull String confirmLabel,
            @NonNull String cancelLabel,
            @NonNull Runnable confirmAction,
            @NonNull Runnable cancelAction,
            @NonNull View parent,
            boolean dismissAction
    ) {

        ConfirmPopup confirmPopup = new ConfirmPopup(this, title, message);
        // With true, no dismiss listener is set and the popup stays tracked until
        // dismissPopupWindows; with false, any dismissal, including the cancel button, runs
        // cancelAction and untracks the popup.
        if (dismissAction) {
            confirmPopup.hideCancel();
        } else {
            confirmPopup.setOnDismissListener(() -> runAndDismissDialog(cancelAction, confirmPopup));
        }
        confirmPopup.setConfirm(confirmLabel, confirmAction);
        // The cancel button only dismisses; any cancel callback comes from the dismiss listener.
        confirmPopup.setCancel(cancelLabel, confirmPopup::dismiss);
        // Tracked before it is shown so that onDestroy can dismiss it while it is open.
        addPopupWindow(confirmPopup);
        confirmPopup.showCentered(parent);
    }

    private void runAndDismissDialog(Runnable cancelAction, ConfirmPopup confirmPopup) {
        // cancelAction runs before the popup is dismissed and removed from tracking.
        cancelAction.run();
        confirmPopup.dismiss();
        removePopupWindow(confirmPopup);
    }

    protected final void showPopupWithMessage(@StringRes int message, @NonNull View parent) {
        SuccessPopup successPopup = new SuccessPopup(this);
        // Tracked before showing; the dismiss listener set next untracks it once it closes.
        addPopupWindow(successPopup);
        successPopup.setOnDismissListener(() -> removePopup(successPopup));
        successPopup.setDescription(message).showCentered(parent);
    }

    private void removePopup(SuccessPopup popup) {
        removePopupWindow(popup);
    }

    @Override
    public void onSubmitted() {
        // content is null for layouts without R.id.activity_content, and then no confirmation
        // popup is shown.
        if (content != null) {
            showPopupWithMessage(R.string.your_feedback_has_been_submitted, content);
        }
    }

    protected final void showPopup(Integer messageResId, boolean showOpenStore, View parent) {
        AppUpdatePopup appUpdatePopup = new AppUpdatePopup(this, messageResId, showOpenStore);
        addPopupWindow(appUpdatePopup);
        appUpdatePopup.setOnDismissListener(() -> removePopup(appUpdatePopup));
        appUpdatePopup.showCentered(parent);
    }

    private void removePopup(AppUpdatePopup popup) {
        removePopupWindow(popup);
    }


    protected final FirebaseAnalytics getFirebaseAnalytics() {
        // Creation is guarded by a lock on a class object, so concurrent first callers get one
        // instance.
        synchronized (pt.edp.redy.view.base.BaseActivity.class) {
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            }
        }
        return firebaseAnalytics;
    }

    @CallSuper
    protected void logCurrentScreen() {
        String customScreenName = getCustomScreenName();
        if (customScreenName == null || customScreenName.isEmpty()) {
            // A null or empty custom name falls back to the class simple name, so a subclass named
            // HomeActivity is logged as HomeActivity.
            customScreenName = this.getClass().getSimpleName();
        }
        getFirebaseAnalytics().setCurrentScreen(this, customScreenName, null /* class override */);
    }

    @Nullable
    protected abstract String getCustomScreenName();

    private void startConnectionCheck() {
        // Each call creates a new poll; the previous one was disposed along with the container in
        // onStop.
        createConnectionCheck();

        // disposables is null after onStop, so it is rebuilt here before the new poll is added.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(connectionCheckSubscription);
    }

    // Checks the network connection every 2 seconds
    private void createConnectionCheck() {
        // interval emits on RxJava's computation scheduler, so checkConnection runs off the main
        // thread; retry resubscribes after upstream errors.
        connectionCheckSubscription = Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .retry()
                .subscribe(data -> BaseActivity.this.checkConnection(data));
    }

    private void checkConnection(Long data) throws Exception {
        // When offline, NoInternetActivity opens and the poll is removed
        // (CompositeDisposable.remove also disposes it), so polling stops until onRestart starts a
        // new one.
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(BaseActivity.this, NoInternetActivity.class);
            startActivity(intent);
            // Read into a local because onStop can null the field on the main thread while this
            // runs on a background thread.
            CompositeDisposable current = disposables;
            if (current != null) {
                current.remove(connectionCheckSubscription);
            }
        }
    }

    private void disposeSubscriptions() {
        if (disposables != null) {
            // A disposed CompositeDisposable also disposes anything added later, so it is dropped
            // here and startConnectionCheck builds a new one.
            disposables.dispose();
            disposables = null;
        }
    }

    boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // requireNonNull throws if the system returns no ConnectivityManager; having no active
        // network counts as offline.
        NetworkInfo activeNetworkInfo = Objects.requireNonNull(connectivityManager).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    protected IoTDeviceManager configureSurvey() {
        // Sets up the application-wide push service with the stored house id, the current auth
        // token, the token-refresh channel and the tariffs, and registers this activity for its
        // state callbacks.
        IoTDeviceManager pushService = EdpRedyApplication.getPushService();
        pushService.setHouseId(EdpRedyApplication.getSettingsRepository().getHouseId());
        pushService.setToken(EdpRedyApplication.getAuthService().getToken());
        pushService.setRefreshTokenPubSubImpl(EdpRedyApplication.getRefreshTokenPubSub());
        pushService.setStateVariables(EdpRedyApplication.getSettingsRepository().getTariffs());
        pushService.setStateListener(this);
        return pushService;
    }

    @Override
    public void connectionHasBeenLost() {
        Timber.e("connectionHasBeenLost");
        // createNotification only logs, so a lost connection is only recorded in the log.
        createNotification();
    }

    private void createNotification() {
        Timber.e("createNotification");
    }

    public boolean isLifecycleResumed() {
        // True only in RESUMED; STARTED or any earlier state gives false.
        return this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void blockClick(View view) {

    }

    /** Height of the status bar when the window draws under it (translucent status), else 0. */
    public int getExtraPadding() {
        // Without translucent status the content does not draw under the status bar, so no padding
        // is needed.
        if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            return 0;
        }
        // Looks up the platform status_bar_height dimension by name; if it is absent (id 0), the
        // result is 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Deprecated
    public int getLegacyPadding() {
        // Always -1.
        return -1;
    }
}

/*
 * Common base for the data-binding activities. onCreate locks the screen to portrait unless
 * allowLandscape returns true, inflates getLayoutId into the binding and creates the feedback form
 * helper. onResume reports the screen name to Firebase Analytics, falling back to the class name.
 * Every popup shown through these helpers is kept in a list and dismissed in onDestroy, so none
 * outlives the activity. The dialog helpers route to a MessageDialogFragment or a ConfirmPopup,
 * and errors from the navigator callbacks are only logged.
 */
package pt.edp.redy.view.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.chart.PushNotificationDTO;
import pt.edp.redy.fragment.dialog.MessageDialogFragment;
import pt.edp.redy.medallia.FormSubmitListener;
import pt.edp.redy.medallia.MedalliaHelper;
import pt.edp.redy.view.base.popup.ConfirmPopup;
import pt.edp.redy.view.base.popup.SuccessPopup;

import timber.log.Timber;

/**
 * Base of the data-binding activities: sets getLayoutId() through DataBindingUtil, keeps the
 * binding, tracks popups, answers BaseNavigator and logs the screen on every resume.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements BaseNavigator, FormSubmitListener {

    /**
     * Null until onCreate sets it, so a subclass that reads it earlier gets null.
     */
    protected B mViewDataBinding;
    /**
     * Popups stay listed until onDestroy, even ones already closed, and are all dismissed there.
     */
    private final List<PopupWindow> popupWindows = new ArrayList<>();
    private MedalliaHelper medalliaHelper;
    private FirebaseAnalytics firebaseAnalytics;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract String getAnalyticsScreenName();

    /** Portrait only, unless a screen allows landscape. */
    protected boolean allowLandscape() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language helper wraps the base context before anything reads resources, so resources
        // resolved through this activity use the context it returns.
        super.attachBaseContext(EdpRedyApplication.languageHelper.applyLanguage(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!allowLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // getLayoutId is called from here, so it must not depend on fields a subclass sets after
        // super.onCreate.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        medalliaHelper = new MedalliaHelper(getString(R.string.medallia_form), this, this, getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = getAnalyticsScreenName();
        // A null or empty name falls back to the simple class name, e.g. AlertsMenuActivity, so
        // every resume logs some screen.
        if (screenName == null || screenName.isEmpty()) {
            screenName = getClass().getSimpleName();
        }
        getFirebaseAnalytics().setCurrentScreen(this, screenName, null);
    }

    @Override
    protected void onDestroy() {
        for (PopupWindow popup : popupWindows) {
            popup.dismiss();
        }
        popupWindows.clear();
        super.onDestroy();
    }

    public B getViewDataBinding() {
        return mViewDataBinding;
    }

    protected final MedalliaHelper getMedalliaHelper() {
        return medalliaHelper;
    }

    protected final FirebaseAnalytics getFirebaseAnalytics() {
        // The lock is on the class and shared by all activities, and it only guards the lazy
        // creation; the instance is then kept per activity.
        synchronized (BaseActivity.class) {
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            }
        }
        return firebaseAnalytics;
    }

    private View getParentView() {
        // Before the binding exists, the window's decor view serves as the anchor.
        return mViewDataBinding != null ? mViewDataBinding.getRoot() : getWindow().getDecorView();
    }

    /** Shows the popup centred on the screen and dismisses it with the activity. */
    public void showPopupWindow(PopupWindow popup) {
        popupWindows.add(popup);
        View parent = getParentView();
        // Posted so the popup is shown once the parent view is attached; showing it directly from
        // onCreate can fail because there is no window token yet.
        parent.post(() -> popup.showAtLocation(parent, android.view.Gravity.CENTER, 0, 0));
    }

    public void showConfirmationDialog(@NonNull String title, @NonNull String message, @NonNull Runnable onAccept, @NonNull Runnable onCancel) {
        // Uses the ok and cancel strings as the button labels.
        showConfirmationDialogWithLabels(title, message, getString(R.string.ok), getString(R.string.cancel), onAccept, onCancel);
    }

    public void showConfirmationDialogWithLabels(@NonNull String title, @NonNull String message, @NonNull String acceptLabel, @NonNull String cancelLabel, @NonNull Runnable onAccept, @NonNull Runnable onCancel) {
        ConfirmPopup popup = new ConfirmPopup(this, title, message);
        // Each button dismisses the popup before running its callback, so the popup is closed even
        // if the callback finishes the activity.
        popup.setConfirm(acceptLabel, () -> {
            popup.dismiss();
            onAccept.run();
        });
        popup.setCancel(cancelLabel, () -> {
            popup.dismiss();
            onCancel.run();
        });
        popupWindows.add(popup);
        popup.showCentered(getParentView());
    }

    public void showMessageDialog(String title, String message) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MessageDialogFragment.DIALOG_TITLE_ARGUMENT_KEY, title);
        bundle.putString(MessageDialogFragment.MESSAGE_ARGUMENT_KEY, message);
        dialog.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(dialog, "MessageDialog").commitAllowingStateLoss();
    }

    /**
     * The error and alert variants all show the same message dialog and differ only in name.
     */
    public void showErrorDialog(String title, String message) {
        showMessageDialog(title, message);
    }

    public void showErrorDialog(@StringRes int title, @StringRes int message) {
        showMessageDialog(getString(title), getString(message));
    }

    public void showAlertDialog(String title, String message) {
        showMessageDialog(title, message);
    }

    public void showAlertDialog(@StringRes int title, @StringRes int message) {
        showMessageDialog(getString(title), getString(message));
    }

    /** The in-app notification shown while the user is on this screen. */
    public void showNotification(@NonNull PushNotificationDTO notification) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MessageDialogFragment.DIALOG_TITLE_ARGUMENT_KEY, notification.getTitle());
        bundle.putString(MessageDialogFragment.MESSAGE_ARGUMENT_KEY, notification.getMessage());
        dialog.setArguments(bundle);
        // Unlike showMessageDialog, show() commits normally, so calling it after the state is
        // saved throws IllegalStateException.
        dialog.show(getSupportFragmentManager(), "NotificationDialog");
    }

    @Override
    public void onSubmitted() {
        // The feedback confirmation popup is tracked, so onDestroy dismisses it with the others.
        SuccessPopup popup = new SuccessPopup(this);
        popupWindows.add(popup);
        popup.setDescription(R.string.your_feedback_has_been_submitted).showCentered(getParentView());
    }

    @Override
    public void onHandleError(Throwable error) {
        Timber.e(error);
    }

    @Override
    public void onError(Throwable error) {
        // Both error callbacks end in onHandleError, which only logs, so a subclass that overrides
        // onHandleError changes both.
        onHandleError(error);
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Nothing is hidden when no view has focus or the input service is unavailable.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBack() {
        // The base back action only hides the keyboard.
        hideKeyboard();
    }
}

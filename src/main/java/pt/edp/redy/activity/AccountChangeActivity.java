/*
 * Lets the user switch the account between two portal codes, "normal" and "selfconsumption", and
 * then reloads the app. Either selector rewrites the subscriber's portal code, passes it to the
 * demo service's saveToken, stores the subscriber and calls logout on the user repository. It then
 * shows a spinning loading view while the device list is requested. DeviceListCallback stores the
 * returned devices and opens StartActivity in a fresh task, or hides the loading view on failure.
 * Scrolling raises the app bar's elevation, or on older platforms fades in a shadow view.
 */
package pt.edp.redy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.api.ResponseUtils;
import pt.edp.redy.data.remote.DataSourceProvider;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.DeviceListDTO;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.view.dashboard.StartActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AccountChangeActivity extends BaseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    private final static String TAG = "AccountChangeActivity";

    // UI references.
    private AppBarLayout appBar;
    private Toolbar toolbar;
    private ImageButton backButton;
    private ImageView shadowView;
    private NestedScrollView scrollView;
    private View consumptionSelector;
    private View selfConsumptionSelector;
    private View loadingView;
    /**
     * Turns the progress image a full 360 degrees every 1000 ms and repeats until showLoading ends
     * it or onDestroy cancels it.
     */
    private ObjectAnimator spinnerAnimator;

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews has to run first, because onDeactivate registers listeners on the fields it
        // fills.
        bindViews();
        onDeactivate();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the infinitely repeating animation so it does not keep running after
        // the activity is destroyed.
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_change;
    }

    private void bindViews() {
        appBar = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.back);
        shadowView = findViewById(R.id.shadow_view);
        scrollView = findViewById(R.id.scrollView);
        consumptionSelector = findViewById(R.id.consumption_account_selector);
        selfConsumptionSelector = findViewById(R.id.selfconsumption_account_selector);
        loadingView = findViewById(R.id.loading);

        spinnerAnimator = ObjectAnimator.ofFloat(findViewById(R.id.progress_img), "rotation", 360f).setDuration(1000);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinnerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * The two selectors lead to nameCannotBeEmpty with "normal" and onScheduleError with
     * "selfconsumption".
     */
    private void onDeactivate() {
        setSupportActionBar(toolbar);

        backButton.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
        consumptionSelector.setOnClickListener(view -> onConsumptionSelected(view));
        selfConsumptionSelector.setOnClickListener(view -> onSelfConsumptionSelected(view));
    }

    private void onConsumptionSelected(View view) {
        nameCannotBeEmpty();
    }

    private void onSelfConsumptionSelected(View view) {
        onScheduleError();
    }

    /**
     * The repository must already hold a subscriber, since the portal code is set on it without a
     * null check. The subscriber is stored with the new code before logout runs, so logout can see
     * that code. The device request starts after the loading view is shown.
     */
    private void onScheduleError() {
        SubscriberDTO subscriber = EdpRedyApplication.getUserRepository().getSubscriber();
        subscriber.setPortalCodeName("selfconsumption");
        ((DataSourceProvider) EdpRedyApplication.getDemoService()).saveToken(subscriber.getPortalCodeName());
        EdpRedyApplication.getUserRepository().setSubscriber(subscriber);
        EdpRedyApplication.getUserRepository().logout();
        showLoading(true);
        EdpRedyApplication.getDemoService().getCoreApi().getDevices(TAG, new DeviceListCallback(this));
    }

    /**
     * Same steps as onScheduleError, but with the "normal" portal code.
     */
    private void nameCannotBeEmpty() {
        SubscriberDTO subscriber = EdpRedyApplication.getUserRepository().getSubscriber();
        subscriber.setPortalCodeName("normal");
        ((DataSourceProvider) EdpRedyApplication.getDemoService()).saveToken(subscriber.getPortalCodeName());
        EdpRedyApplication.getUserRepository().setSubscriber(subscriber);
        EdpRedyApplication.getUserRepository().logout();
        showLoading(true);
        EdpRedyApplication.getDemoService().getCoreApi().getDevices(TAG, new DeviceListCallback(this));
    }

    public void openStartActivity(ArrayList<DeviceDTO> deviceList) {
        Intent intent = new Intent(this, StartActivity.class);
        intent.putParcelableArrayListExtra("DEVICE_LIST_PARAM", deviceList);
        // These flags empty the task, so StartActivity becomes its only activity and back does not
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //clear all activities
        startActivity(intent);
        finish();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // From Lollipop the app bar elevation is the scroll offset divided by 4 with integer
        // division, capped at 4 dp: scrollY 10 gives 2 dp, and scrollY 16 or more gives 4 dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (scrollView.getScrollY() > 0) {
                ViewCompat.setElevation(appBar, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollView.getScrollY() / 4 <= 4 ? scrollView.getScrollY() / 4 : 4, getResources().getDisplayMetrics()));
            } else {
                ViewCompat.setElevation(appBar, 0);
            }
        } else {
            // Older platforms fade the shadow view instead, with alpha scrollY/40 capped at 0.4:
            // scrollY 8 gives 0.2, and 16 or more gives 0.4.
            if (scrollView.getScrollY() > 0) {
                Log.i("onScrollChange", String.valueOf(scrollView.getScrollY() / 40));
                shadowView.setAlpha(scrollView.getScrollY() / 40f <= 0.4f ? scrollView.getScrollY() / 40f : 0.4f);
            } else {
                shadowView.setAlpha(0f);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public String getCustomScreenName() {
        return "Alterar Conta Demo";
    }

    /**
     * Shows the progress UI.
     */
    public void showLoading(final boolean show) {
        // Visibility is set at once and again when the fade ends, so the view finishes in the
        // requested state. The spinner is started or ended together with it.
        int animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            spinnerAnimator.start();
        } else {
            spinnerAnimator.end();
        }
        loadingView.animate().setDuration(animationDuration)
                .alpha(show ? 1f : 0f)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Holds the activity weakly so a pending request does not keep a destroyed activity alive.
     */
    private static class DeviceListCallback implements retrofit.Callback<DeviceListDTO> {
        WeakReference<AccountChangeActivity> activityRef;

        DeviceListCallback(AccountChangeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void success(DeviceListDTO deviceListDTO, Response response) {
            onDevicesLoaded(deviceListDTO, response);
        }

        public void onDevicesLoaded(DeviceListDTO deviceListDTO, Response response) {
            // Results are ignored once the referenced activity is gone or finishing.
            if (activityRef.get() == null || activityRef.get().isFinishing()) return; //avoid processing if activity is dead
            // Only a successful response with a body is used, and the same list is both stored in
            // the user repository and passed to StartActivity; any other response is ignored.
            if (ResponseUtils.isSuccessful(response) && deviceListDTO != null) {
                EdpRedyApplication.getUserRepository().setDevices((ArrayList<DeviceDTO>) deviceListDTO.getValue());
                activityRef.get().openStartActivity((ArrayList<DeviceDTO>) deviceListDTO.getValue());
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Failure is logged and the loading view is hidden so another account can be chosen.
            timber.log.Timber.e("ConsumptionModules Error: %s", error.getMessage());
            AccountChangeActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.showLoading(false);
            }
        }
    }
}

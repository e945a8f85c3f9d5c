/*
 * Shows and applies the push notification preference. onCreate sets the switch from the stored
 * setting and only then listens to it. Each toggle stores the new value first. It then subscribes
 * to the register use case when enabled or the unregister use case when disabled, and the result
 * updates the account manager's registered flag. Errors from either call are only logged.
 */
package pt.edp.redy.activity;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.screen.ScreenRegistry;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;
import pt.edp.redy.domain.usecase.notifications.UseCaseUnsubscribeFromNotifications;
import timber.log.Timber;

/**
 * Notification settings: the push switch registers this phone for notifications or removes the
 * registration, and the choice is stored.
 */
public class EditConfigsActivity extends BaseActivity {

    @Inject
    ScreenRegistry pushRecipientsApi;
    @Inject
    UseCaseSubscribeToNotifications sensorNotificationsUseCase;
    @Inject
    UseCaseUnsubscribeFromNotifications pushNotificationsUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the @Inject fields are filled before anything in
        // the activity can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        SwitchCompat pushSwitch = findViewById(R.id.switch_push);
        // Set before the listener is attached, so restoring the stored state does not trigger a
        // subscribe call.
        pushSwitch.setChecked(EdpRedyApplication.getSettingsRepository().isPushEnabled());
        pushSwitch.setOnCheckedChangeListener((button, enabled) -> setPushEnabled(enabled));
    }

    private void setPushEnabled(boolean enabled) {
        // The setting is saved before the network call, so it follows the switch even when
        // registering or unregistering fails.
        EdpRedyApplication.getSettingsRepository().setNotificationsEnabled(enabled);
        if (enabled) {
            sensorNotificationsUseCase.subscribe(null,
                    registered -> EdpRedyApplication.getRedyAccountManagerInstance().setRegistered(registered),
                    Timber::e, () -> { });
        } else {
            // On success the registered flag is set to false whatever value the call emits.
            pushNotificationsUseCase.subscribe(null,
                    removed -> EdpRedyApplication.getRedyAccountManagerInstance().setRegistered(false),
                    Timber::e, () -> { });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_configs;
    }

    @Override
    public String getScreenName() {
        return "EditConfigsActivity";
    }

    @Override
    protected String getCustomScreenName() {
        return getString(R.string.title_activity_edit_configs);
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }
}

/*
 * Lets the user rename a thermostat device. start serialises the Device to JSON with the
 * application's Gson and passes it as "DEVICE_PARAM". onCreate injects dependencies, builds the
 * view model, prepares the views and then hands that JSON to the view model, or finishes if it is
 * absent. The view model drives the screen through the navigator callbacks: module display,
 * progress, save result and errors. The save button is visible only while the name field holds
 * text. On success the caller receives viewModel.getModel() under the same "DEVICE_PARAM" key.
 */
package pt.edp.redy.view.equipments.detail.thermostat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import butterknife.BindView;
import dagger.android.AndroidInjection;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;
import pt.edp.redy.ui.views.EditTextUtils;
import pt.edp.redy.utils.FormatUtils;

public class EditThermostatActivity extends BaseActivity implements EditThermostatNavigator {

    private static final String TAG = EditThermostatActivity.class.getSimpleName();

    /**
     * start takes its own requestCode, so this value only applies where a caller passes it in.
     */
    public static int REQUEST_CODE = 107;

    public static void start(Activity activity, Device module, int requestCode) {
        final Intent intent = new Intent(activity, EditThermostatActivity.class);
        String deviceAsString = EdpRedyApplication.getInstance().getGson().toJson(module);
        intent.putExtra("DEVICE_PARAM", deviceAsString);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.edit_sensor_name)
    protected EditText editName;

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.loading)
    View mProgressView;

    @BindView(R.id.progress_img)
    View mProgressSpinner;

    @BindView(R.id.sensor_mac)
    protected TextView macAddress;

    @BindView(R.id.save_button)
    public ImageButton saveButton;

    @Nullable
    @BindView(R.id.icon)
    protected View icon;

    EditThermostatViewModel viewModel;

    @Inject
    UseCaseUpdateModuleInfo useCaseUpdateModuleInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so useCaseUpdateModuleInfo is already set when
        // initViewModel passes it to the view model.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        initViewModel();
        setupViews();
        if (getIntent() != null && getIntent().hasExtra("DEVICE_PARAM")) {
            // initModule runs last, so any navigator callback it triggers finds spinnerAnimator
            // and the bound views already created.
            viewModel.initModule(getIntent().getStringExtra("DEVICE_PARAM"));
        } else {
            // Without the extra there is no device to edit, so the screen closes straight away.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The spinner repeats forever, so it is cancelled here rather than left to run out.
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        super.onDestroy();
    }

    // Clears focus and hides the keyboard when touching outside the focused text field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect r = new Rect();
                // getGlobalVisibleRect and getRawX/getRawY both use screen coordinates, so the
                // touch point can be compared with the rect directly.
                view.getGlobalVisibleRect(r);
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                if (!r.contains(rawX, rawY)) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    assert imm != null;
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after focus is
        // cleared.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_thermostat;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void showModule(@org.jetbrains.annotations.NotNull String name, @org.jetbrains.annotations.NotNull String thingName, boolean isEnabled) {
        // The callback may arrive off the main thread. runOnUiThread runs the update immediately
        // when already on the UI thread and otherwise posts it.
        runOnUiThread(() -> updateFields(isEnabled, name, thingName));
    }

    private void updateFields(boolean isEnabled, String name, String thingName) {
        assert icon != null;
        icon.setEnabled(isEnabled);
        editName.setText(name);
        macAddress.setText(thingName);
    }

    @Override
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility changes at once, before the fade. The end listener applies the same value
        // again after the alpha animation finishes.
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            spinnerAnimator.start();
        } else {
            // end() stops the infinite spinner and jumps it to its final rotation.
            spinnerAnimator.end();
        }
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void finishWithSave() {
        Intent result = new Intent();
        result.putExtra("DEVICE_PARAM", viewModel.getModel());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void nameCannotBeEmpty() {
        // Reached through the navigator when the view model rejects an empty name.
        showMessageDialogByResId(R.string.app_name_label, R.string.error_field_required);
    }

    @Override
    public void errorOnSave() {
        showMessageDialogByResId(R.string.app_name_label, R.string.error_has_ocurred);
    }

    private void setupViews() {
        // Only the end value is given, so each cycle rotates from the view's current rotation to
        // 360 degrees over 1000 ms, restarting without end until stopped.
        spinnerAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360)
                .setDuration(1000);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(ObjectAnimator.RESTART);
        spinnerAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.btn_close_menu);
        // Zero insets let the close icon sit flush against the toolbar edge.
        mToolbar.setContentInsetsAbsolute(0, 0);

        FormatUtils.tintBackground(editName, ContextCompat.getColor(this, R.color.red_selected_pressed));
        // The shared device-name filters limit what can be typed into the field.
        editName.setFilters(EditTextUtils.DeviceNameFilters.create());
        editName.addTextChangedListener(new NameTextWatcher());
    }


    /**
     * Takes a View so it can serve as a click handler. The current text goes to changeModuleName
     * without any check here.
     */
    public void saveConfig(View view) {
        String moduleName = editName.getText().toString();
        viewModel.changeModuleName(moduleName);
    }

    @Override
    public String getCustomScreenName() {
        return "Editar Sensor";
    }

    public class NameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text, including only spaces, enables and shows the save button.
            // Clearing the field hides it.
            postSaveButtonState(s.length() > 0);
        }
    }

    /**
     * Created in setupViews and shared by showProgress and onDestroy.
     */
    private ObjectAnimator spinnerAnimator;


    private void initViewModel() {
        // ViewModelProviders returns the same view model across configuration changes. The
        // navigator and use case are set again because each new activity instance replaces them.
        viewModel = ViewModelProviders.of(this).get(EditThermostatViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.setUseCase(useCaseUpdateModuleInfo);
    }

    private void postSaveButtonState(final boolean state) {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(() -> setSaveButtonEnabled(state));
    }

    private void setSaveButtonEnabled(final boolean state) {
        if (state) {
            saveButton.setEnabled(true);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setEnabled(false);
            // INVISIBLE rather than GONE keeps the button's layout space, so the toolbar does not
            // shift.
            saveButton.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Lets the user rename one device passed in as JSON and returns the updated device to the caller.
 * startEditSensor puts the device JSON in the "DEVICE_PARAM" extra and starts this screen for a
 * result. onCreate injects the use case, builds the views, creates the view model and, when the
 * extra is present, fills the screen from the device the view model parses. saveConfig passes the
 * typed name to the view model, which reports back through the navigator methods implemented here:
 * finishWithSave, nameCannotBeEmpty and errorOnSave. finishWithSave returns the device JSON with
 * RESULT_OK under the same extra key.
 */
package pt.edp.redy.view.equipments.detail.sensor.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import dagger.android.AndroidInjection;

import java.util.Objects;

import javax.inject.Inject;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;
import pt.edp.redy.ui.views.SensorIconView;
import pt.edp.redy.ui.views.EditTextUtils;
import pt.edp.redy.utils.AlertLevel;
import pt.edp.redy.utils.FormatUtils;

public class EditSensorActivity extends BaseActivity implements EditSensorNavigator {

    private static final String TAG = EditSensorActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    /**
     * Optional because the layout may lack it; the binding uses an optional lookup, so
     * acceptedPrivatePolicy checks it for null.
     */
    @Nullable
    @BindView(R.id.sensor_icon)
    protected SensorIconView sensorIcon;

    @BindView(R.id.edit_sensor_name)
    protected EditText editSensorName;

    @BindView(R.id.sensor_mac)
    protected TextView sensorMac;

    @BindView(R.id.loading)
    View mProgressView;

    @BindView(R.id.progress_img)
    View mProgressSpinner;

    private ObjectAnimator progressAnimator;

    /**
     * Device shown on screen: set from the view model in acceptedPrivatePolicy, renamed in place
     * by saveConfig, returned by finishWithSave, and read by the temperature subclass.
     */
    public Device sensor;

    private EditSensorViewModel viewModel;

    @Inject
    UseCaseUpdateModuleInfo useCase;

    public static void startEditSensor(Activity activity, Device sensor, int requestCode) {
        Intent intent = new Intent(activity, EditSensorActivity.class);
        String sensorJson = EdpRedyApplication.getInstance().getGson().toJson(sensor);
        intent.putExtra("DEVICE_PARAM", sensorJson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come first so that useCase is set before setupViewModel passes it on.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setupViews();
        setupViewModel();
        // Without the extra, sensor stays null and the name and id fields keep their layout
        // defaults.
        if(getIntent() != null && getIntent().hasExtra("DEVICE_PARAM")) {
            acceptedPrivatePolicy();
        }

        this.editSensorName.setFilters(EditTextUtils.getDeviceNameFilters());
    }

    @Override
    protected void onDestroy() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * The view model parses the extra's JSON, and the device it returns drives the screen. The
     * icon follows the first matching type in the order motion, door/window, smoke, flood; a
     * device matching none keeps the layout's image but still gets an alert status.
     */
    protected void acceptedPrivatePolicy() {
        String sensorJson = getIntent().getStringExtra("DEVICE_PARAM");
        viewModel.initModule(sensorJson);
        sensor = viewModel.getSensor();
        if (sensorIcon != null) {
            if (sensor.isMotionSensor()) {
                sensorIcon.setImageResource(R.drawable.ic_sensor_movement_detail);
            } else if (sensor.isDoorWindowSensor()) {
                sensorIcon.setImageResource(R.drawable.ic_sensor_door_detail);
            } else if (sensor.isSmokeSensor()) {
                sensorIcon.setImageResource(R.drawable.ic_sensor_smoke_detail);
            } else if (sensor.isFloodSensor()) {
                sensorIcon.setImageResource(R.drawable.ic_sensor_flood_detail);
            }
            sensorIcon.setStatus(getAlertLevel());
        }
        // A null name leaves the edit field as laid out, not set to the text "null".
        if (sensor.getName() != null) {
            editSensorName.setText(sensor.getName());
        }
        // The module's local id is shown in the field bound as sensorMac.
        sensorMac.setText(sensor.getModuleLocalId());
    }

    private void setupViews() {
        // One rotation per second, repeated without end, started and ended by showProgress.
        progressAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360f).setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setRepeatMode(ObjectAnimator.RESTART);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);

        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close_menu);
        }
        // Clearing the toolbar's content insets moves its content to the very edge.
        mToolbar.setContentInsetsAbsolute(0, 0);
        FormatUtils.tintBackground(editSensorName, ContextCompat.getColor(this, R.color.red_selected_pressed));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_sensor;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public String getCustomScreenName() {
        return "Editar Sensor";
    }

    /**
     * On a finger-down outside the focused EditText, focus is cleared and the keyboard hidden; the
     * event is still dispatched normally afterwards. getGlobalVisibleRect gives screen
     * coordinates, matching getRawX and getRawY. Example: with the name field focused, a tap on
     * the toolbar falls outside its rectangle, so the keyboard closes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            progressAnimator.start();
        } else {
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

    public void saveConfig(View view) {
        // The local device is renamed right away so that finishWithSave returns the new name; the
        // view model gets the same text to validate and save.
        sensor.setName(editSensorName.getText().toString());
        String name = editSensorName.getText().toString();

        viewModel.changeModule(name);
    }

    @Override
    public void finishWithSave() {
        Intent intent = new Intent();
        String sensorJson = EdpRedyApplication.getInstance().getGson().toJson(sensor);
        // Same key as startEditSensor uses, which SensorListActivity reads back in
        // onActivityResult.
        intent.putExtra("DEVICE_PARAM", sensorJson);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A relay that is off wins over detection. Example: relay off and detecting gives NEUTRAL,
     * relay on and detecting gives DANGER, and relay on and not detecting gives SAFE.
     */
    AlertLevel getAlertLevel() {
        if (sensor.isRelayOff()) {
            return AlertLevel.NEUTRAL;
        } else if (sensor.isDetecting()) {
            return AlertLevel.DANGER;
        } else {
            return AlertLevel.SAFE;
        }
    }




    @Override
    public void nameCannotBeEmpty() {
        // Shown when the view model rejects an empty name; the screen stays open.
        showMessageDialogByResId(R.string.app_name_label, R.string.error_field_required);
    }

    @Override
    public void errorOnSave() {
        // Shown when saving fails; the screen stays open so the user can try again.
        showMessageDialogByResId(R.string.app_name_label, R.string.error_has_ocurred);
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(EditSensorViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.setUseCase(useCase);
    }
}

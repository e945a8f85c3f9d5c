/*
 * Shows a filtered, sorted list of detector devices in a hosted list fragment and sends taps on
 * them to detail or edit screens. onCreate sets up the view model with this activity as its
 * navigator, the spinner animator and the toolbar, then passes the "MODULES" extra to the view
 * model; without that extra the screen closes. Device lists arrive through loadModules, a
 * navigator entry, and go through updateSensorList to the fragment. Child screens are started for
 * a result, and on RESULT_OK the returned "DEVICE_PARAM" JSON is parsed and the matching row in
 * the fragment is refreshed.
 */
package pt.edp.redy.view.equipments.detail.sensor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType;
import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.fragment.dialog.SensorBottomSheetDialogFragment;
import pt.edp.redy.view.equipments.detail.sensor.edit.EditSensorActivity;
import pt.edp.redy.view.equipments.detail.thermostat.ThermostatDeviceDetailActivity;

public class SensorListActivity extends BaseActivity implements
        SensorBottomSheetDialogFragment.SensorActionListener, SensorListFragment.SensorListFragmentCallbacks,
        SensorListActivityNavigator {

    private static final String TAG = SensorListActivity.class.getSimpleName();
    private static final String EXTRA_MODULE = "MODULES";
    /**
     * Request codes that tell child results apart; onActivityResult treats all three the same way.
     */
    private static final int REQUEST_CODE_THERMOSTAT = 298 ;
    private static final int REQUEST_CODE_SENSOR_DETAIL = 299;
    private static final int REQUEST_CODE_EDIT_SENSOR = 300;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.shadow_view)
    View mShadow;

    @BindView(R.id.loading)
    View mProgressView;

    @BindView(R.id.progress_img)
    View mProgressSpinner;

    private ObjectAnimator progressAnimator;

    private SensorListActivityViewModel viewModel;
    private SensorListFragment fragment;

    /**
     * Filtered detector list most recently handed to the fragment; updateSensorList clears and
     * rebuilds it on every call.
     */
    List<Device> sensors = new ArrayList<>();

    /**
     * Running sum of vertical scroll deltas reported by the fragment, used to decide when the
     * toolbar shadow may hide again.
     */
    int scrollOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model has to exist before initList runs below, because viewModel is null until
        // setupViewModel assigns it.
        setupViewModel();
        setupProgressAnimator();
        setupToolbar();

        if (getIntent().hasExtra(EXTRA_MODULE)) {
            String moduleIds = getIntent().getStringExtra(EXTRA_MODULE);
            viewModel.initList(moduleIds);
        } else {
            // With no module ids there is nothing to load, so the activity closes at once.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (progressAnimator != null) {
            // The spinner animation repeats forever, so it is cancelled here to stop it outliving
            // the activity.
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        // The assert is skipped when assertions are disabled, and a null action bar would then
        // throw NullPointerException on the next line.
        assert supportActionBar != null;
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
    }

    private void setupProgressAnimator() {
        // A single target value animates rotation from the view's current angle to 360 degrees in
        // 1000 ms; with RESTART and INFINITE it keeps spinning until showProgress(false) ends it.
        progressAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360f).setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setRepeatMode(ObjectAnimator.RESTART);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sensor_list;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public String getCustomScreenName() {
        return "Sensores";
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Called by the fragment on swipe-to-refresh; it does nothing here, so the fragment's refresh
     * indicator stays on until showSensors runs again.
     */
    @Override
    public void acceptedPrivatePolicy() {
    }

    @Override
    public void onSensorOpened(Device device) {
        // The device travels to the child screen as a JSON string made with the application's
        // shared Gson instance.
        String deviceJson = EdpRedyApplication.getInstance().getGson().toJson(device);

        // Thermostats open their own detail screen; every other device opens SensorDetailActivity,
        // each under its own request code.
        if (device.isThermostat()) {
            ThermostatDeviceDetailActivity.startWithDevice(this, deviceJson, REQUEST_CODE_THERMOSTAT);
        } else {
            SensorDetailActivity.start(this, deviceJson, REQUEST_CODE_SENSOR_DETAIL);
        }
    }

    @Override
    public void onSensorToggled(Device device, boolean isConnecting) {
    }

    @Override
    public void onChangeName(Device device) {
        // Renaming and viewing details both open the same edit screen with the same request code.
        EditSensorActivity.startEditSensor(this, device, REQUEST_CODE_EDIT_SENSOR);
    }

    @Override
    public void onDetailsRequested(Device device) {
        EditSensorActivity.startEditSensor(this, device, REQUEST_CODE_EDIT_SENSOR);
    }

    @Override
    public void onConfigureAlert(Device sensor) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Example: scrolling down 30 then up 30 brings the offset back to 0 and hides the shadow,
        // while scrolling up 10 from an offset of 50 leaves 40 and keeps the shadow shown.
        scrollOffset += dy;
        if (dy > 0) {
            mShadow.setVisibility(View.VISIBLE);
        } else if (scrollOffset <= 0) {
            mShadow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the list untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SENSOR_DETAIL:
            case REQUEST_CODE_EDIT_SENSOR:
            case REQUEST_CODE_THERMOSTAT:
                // Each of these request codes expects the updated device JSON under
                // "DEVICE_PARAM", the key EditSensorActivity.finishWithSave uses for its result.
                String deviceJson = data.getStringExtra("DEVICE_PARAM");
                Device device = EdpRedyApplication.getInstance().getGson().fromJson(deviceJson, Device.class);
                getFragment().updateSensor(device);
        }
    }

    /**
     * Visibility is set at once, the spinner started or ended, and then the alpha fades to 1 or 0;
     * the listener applies the final visibility again once that fade ends.
     */
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            progressAnimator.start();
        } else {
            // end() jumps the animator to its final value and stops the infinite repeats.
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

    @Override
    public void loadModules(@NonNull List<Device> modules) {
        updateSensorList(modules);
    }

    /**
     * The fragment is found in the layout by R.id.sensor_list on first use and cached after that.
     */
    private SensorListFragment getFragment() {
        if (fragment == null) {
            fragment = (SensorListFragment) getSupportFragmentManager().findFragmentById(R.id.sensor_list);
        }
        return fragment;
    }

    /**
     * Smart energy meters and temperature devices are always skipped, and of the rest only
     * detectors are kept, sorted by Device's natural order. Example: a meter, a motion detector
     * and a non-detector plug give a list holding only the motion detector. Null input gives an
     * empty list, which the fragment shows as its empty view.
     */
    public void updateSensorList(List<Device> sensors) {
        this.sensors.clear();
        if (sensors != null) {
            for (Device sensor : sensors) {
                if (sensor.hasCapability(DeviceType.SMART_ENERGY_METER.getValue()) || sensor.isTemperatureDevice()) {
                    continue;
                }
                if (sensor.isDetector()) {
                    this.sensors.add(sensor);
                }
            }

            if (!this.sensors.isEmpty()) {
                Collections.sort(this.sensors);
            }
        }
        getFragment().showSensors(this.sensors);
    }

    private void setupViewModel() {
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes, and the two calls after it bind it to the current instance.
        viewModel = ViewModelProviders.of(this).get(SensorListActivityViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
    }
}

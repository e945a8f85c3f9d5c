/*
 * Hosts the detail screen for one sensor, identified by a string passed in the start intent.
 * onCreate wires up the view model, the progress spinner animator and the toolbar, hands the
 * device string to the view model, then picks a detail fragment by sensor type and closes the
 * screen when no type matches. The edit button opens an edit screen chosen by sensor type, and
 * that screen's result updates both the view model and the shown fragment. finish() always returns
 * the current device string to the caller, and onResume refreshes the house subtitle.
 */
package pt.edp.redy.view.equipments.detail.sensor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.models.DTO.macrosgroup.MacrosGroupDTO;
import pt.edp.redy.view.equipments.detail.sensor.edit.EditSensorActivity;
import pt.edp.redy.view.equipments.detail.sensor.edit.EditSensorTemperatureActivity;
import pt.edp.redy.view.equipments.detail.sensor.sensors.SensorDetailDoorsWindowsFragment;
import pt.edp.redy.view.equipments.detail.sensor.sensors.SensorDetailFloodFragment;
import pt.edp.redy.view.equipments.detail.sensor.sensors.SensorDetailFragment;
import pt.edp.redy.view.equipments.detail.sensor.sensors.SensorDetailMovementFragment;
import pt.edp.redy.view.equipments.detail.sensor.sensors.SensorDetailSmokeFragment;
import pt.edp.redy.view.equipments.detail.sensor.sensors.SensorDetailTemperatureFragment;

public class SensorDetailActivity extends BaseActivity implements SensorAlertListBottomSheetDialogFragment.SensorAlertListener, SensorDetailNavigator {

    /**
     * Public request code for callers; start() itself uses whatever code the caller passes.
     */
    public static final int REQUEST_CODE = 299;
    private static final String EXTRA_MODULE = "extra_module";
    private static final String TAG = SensorDetailActivity.class.getSimpleName();

    /**
     * Request code shared by both edit screens and matched in onActivityResult.
     */
    private static final int REQUEST_EDIT_SENSOR = 108;
    @BindView(R.id.back)
    ImageButton backButton;
    @BindView(R.id.configure_alert_text)
    TextView configureAlertText;
    @BindView(R.id.configure_alerts_label)
    TextView configureAlertLabel;
    @BindView(R.id.progress_img)
    View mProgressSpinner;
    @BindView(R.id.loading)
    View mProgressView;
    @BindView(R.id.activity_name_sub)
    TextView mSubTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private SensorDetailViewModel viewModel;
    private ObjectAnimator spinnerAnimator;
    private SensorDetailFragment detailFragment;

    /**
     * Opens the screen for a result, so the caller receives the DEVICE_PARAM extra set in
     * finish().
     */
    public static void start(Activity activity, String deviceParam, int request) {
        Intent intent = createIntent(activity, deviceParam);
        activity.startActivityForResult(intent, request);
    }

    public static Intent createIntent(Context context, String deviceParam) {
        Intent intent = new Intent(context, SensorDetailActivity.class);
        intent.putExtra(EXTRA_MODULE, deviceParam);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist first because every later step in onCreate reads it.
        setupViewModel();

        nameCannotBeEmpty();

        onScheduleError();

        // setDevice must come before onDeactivate, whose sensor-type checks read the device set
        // here.
        viewModel.setDevice(getIntent().getStringExtra(EXTRA_MODULE));

        onDeactivate();

    }

    @Override
    protected void onResume() {
        super.onResume();

        updateSubTitle();
    }

    @Override
    protected void onDestroy() {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.configure_alert)
    void onConfigureAlertClick() {
    }

    private void onDeactivate() {
        // temperature sensor
        if (viewModel.isTemperatureSensor()) {
            // Temperature sensors get no configure_alert entry; the other types keep it.
            findViewById(R.id.configure_alert).setVisibility(View.GONE);

            detailFragment = SensorDetailTemperatureFragment.newInstance(viewModel.getDevice());
        }//movement sensor
        else if (viewModel.isMovementSensor()) {
            detailFragment = SensorDetailMovementFragment.newInstance(viewModel.getDevice());
        }//doors sensor
        else if (viewModel.isDoorsWindowsSensor()) {
            detailFragment = SensorDetailDoorsWindowsFragment.newInstance(viewModel.getDevice());
        }//flood sensor
        else if (viewModel.isFloodSensor()) {
            detailFragment = SensorDetailFloodFragment.newInstance(viewModel.getDevice());

        }//smoke sensor
        else if (viewModel.isSmokeSensor()) {
            detailFragment = SensorDetailSmokeFragment.newInstance(viewModel.getDevice());
        } else {
            // Unknown type: the method returns before the transaction, so no fragment is shown and
            // detailFragment stays null.
            finish();
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, detailFragment)
                .commit();
    }

    private void onScheduleError() {
        setSupportActionBar(mToolbar);

        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view){
        onBackPressed();
    }

    private void nameCannotBeEmpty() {
        // One 360-degree turn in 1000 ms, restarted endlessly; showProgress() starts and ends it.
        spinnerAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360).setDuration(1000);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(Animation.RESTART);
        spinnerAnimator.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void finish() {
        // Every exit, including a back press and the unknown-type case in onCreate, reports
        // RESULT_OK with the current device string, even when nothing was edited.
        Intent output = new Intent();
        output.putExtra("DEVICE_PARAM", viewModel.getDevice());
        setResult(RESULT_OK, output);
        super.finish();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @OnClick(R.id.edit_sensor)
    void onEditSensorClick() {
        // temperature sensors have their own edit screen
        if (viewModel.isTemperatureSensor()) {
            EditSensorTemperatureActivity.startEditTemperatureSensor(this, viewModel.getSensor(), REQUEST_EDIT_SENSOR);
        }else{
            EditSensorActivity.startEditSensor(this, viewModel.getSensor(), REQUEST_EDIT_SENSOR);
        }
    }

    public void showProgress(boolean isLoading) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mProgressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        if(isLoading){
            // The endless spinner runs only while loading; end() stops it.
            spinnerAnimator.start();
        } else {
            spinnerAnimator.end();
        }

        // The fade runs over the platform's short animation time, and the listener reapplies the
        // final visibility when it ends, so the loading view finishes as GONE after fading to
        // alpha 0.
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                isLoading ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child screens are ignored, so data is read only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_EDIT_SENSOR) {
            // The edit screen returns the updated device string under DEVICE_PARAM; the view model
            // reloads from it, and the fragment, if one was created, gets the new sensor.
            viewModel.setDevice(data.getStringExtra("DEVICE_PARAM"));
            if (detailFragment != null) {
                detailFragment.setSensor(viewModel.getSensor());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sensor_detail;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public void onGroupSelected(MacrosGroupDTO group) {

    }

    @Override
    public void onAddAlarmRequested() {

    }

    @Override
    public List<MacrosGroupDTO> getGroups() {
        return null;
    }

    @Override
    public void configureAlerts() {
        configureAlertLabel.setText(R.string.configure_alerts);
    }

    @Override
    public String getCustomScreenName() {
        return "Detalhe Sensor";
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(SensorDetailViewModel.class);
        viewModel.attachActivity(this);
        viewModel.setNavigator(this);
    }

    /**
     * The subtitle shows the current house's name only when there is more than one house and is
     * hidden with one or none. If no house id matches, it is shown empty. Calling this from
     * onResume picks up the current house each time the screen returns to the foreground.
     */
    private void updateSubTitle() {
        List<HouseInfo> houseInfoList = EdpRedyApplication.getSettingsRepository().getHouses();
        if(houseInfoList.size() > 1) {
            String title ="";
            for (HouseInfo houseInfo : houseInfoList) {
                if (EdpRedyApplication.getSettingsRepository().getHouseId().equals(houseInfo.getHouseId())) {
                    title = houseInfo.name;
                    break;
                }
            }

            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(title);
            }
        } else {
            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.GONE);
            }
        }
    }
}

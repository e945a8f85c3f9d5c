/*
 * Shows one air-conditioning device, lets the user change its operation mode, fan speed and
 * set-point, and lists its active and inactive schedule rules. onCreate decodes the device from
 * the DEVICE_PARAM JSON extra and wires ACDeviceDetailViewModel with the injected use cases. It
 * then either asks for brand/model setup or calls loadDetails. The view model answers through the
 * navigator callbacks, and several of them move to the UI thread before redrawing. Inner listener
 * classes turn user input into view-model change calls; they are detached while state is drawn, so
 * redraws are not sent back. The fields temperature and maxSpeed are shared by the drawing code
 * and the listeners.
 */
package pt.edp.redy.view.equipments.detail.ac;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.common.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType;
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;
import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModel;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;
import pt.edp.redy.ui.elements.DottedSeekBar;
import pt.edp.redy.ui.views.DeviceInitialsView;
import pt.edp.redy.ui.views.TemperatureControlView;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.ActiveProgrammingAdapter;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.InactiveProgrammingAdapter;
import pt.edp.redy.view.programming.ProgrammingSelectedListener;
import pt.edp.redy.view.programming.RetryButtonListener;
import pt.edp.redy.view.programming.setpoint.ac.ACProgrammingActivity;

public class ACDeviceDetailActivity extends BaseActivity
        implements NestedScrollView.OnScrollChangeListener, ACDeviceDetailNavigator, AcSpeedSelectedListener,
        ProgrammingSelectedListener, RetryButtonListener {

    /**
     * Request code for starting this screen for a result; onBackPressed returns the edited device
     * under DEVICE_PARAM with RESULT_OK when the configuration changed.
     */
    public static int REQUEST_CODE = 106;
    private static final String TAG = "ACDeviceDetailActivity";

    // radio button ids of the operation modes
    private static final int MODE_OFF = 1;
    /**
     * Each id is given with setId to the mode button built in setSupportedOperationModes and
     * looked up with findViewById on the group. The switch statements in showDeviceDetails,
     * refreshDeviceDetails and OperationModeListener depend on the same mapping, so all three must
     * change together.
     */
    private static final int MODE_HEAT = 2;
    private static final int MODE_COOL = 3;
    private static final int MODE_DRY = 4;
    private static final int MODE_FAN = 5;
    private static final int MODE_AUTO = 6;

    /**
     * Set-point currently shown on screen, in whole degrees. showTemperature writes it,
     * TemperatureChangeListener steps it by one, and on release it is compared with the view
     * model's value to decide whether a change is sent.
     */
    int temperature;
    @BindView(R.id.initials)
    public DeviceInitialsView mInitialsView;

    @BindView(R.id.module_name)
    public TextView mNameView;

    @BindView(R.id.scrollcontainer)
    public NestedScrollView mScrollContent;

    @BindView(R.id.programming_recyclerview)
    public RecyclerView mProgrammingRecyclerView;

    @BindView(R.id.programing_label)
    public View mProgrammingLabel;

    @BindView(R.id.programming_inactive_recyclerview)
    public RecyclerView mProgrammingInactiveRecyclerView;

    @BindView(R.id.programing_inactive_label)
    public View mProgrammingInactiveLabel;

    @BindView(R.id.temperature_label)
    public TextView mTemperatureValue;

    @BindView(R.id.progress_img)
    public View mProgressSpinner;

    @BindView(R.id.iv_info)
    public View mInfoBtn;

    @BindView(R.id.iv_inactive_info)
    public View mInactiveInfo;

    @BindView(R.id.iv_speed_auto)
    public ImageView mSpeedAuto;

    @BindView(R.id.shadow_view)
    public View mShadow;

    @BindView(R.id.scrolled_name_sub)
    public TextView mScrolledSubTitle;

    @BindView(R.id.activity_name_sub)
    public TextView mSubTitle;

    @BindView(R.id.scrolled_toolbar)
    public View mScrolledToolbarBg;

    @BindView(R.id.activity_name)
    public View mTitle;

    @BindView(R.id.dummy_temperature_label)
    public TextView mTemperatureDummyValue;

    @BindView(R.id.dummy_temperature_view)
    public View mTemperatureDummy;

    @BindView(R.id.btn_temperature_change)
    public TemperatureControlView mTemperatureBtn;

    @BindView(R.id.temperature_change_overlay)
    public View mTemperatureOverlayBtn;

    @BindView(R.id.temperature_guide)
    public View mTemperatureGuide;

    @BindView(R.id.vert_swing_selection)
    public RadioGroup mVerticalSwingRadioGroup;

    @BindView(R.id.hor_swing_selection)
    public RadioGroup mHorizontalSwingRadioGroup;

    @BindView(R.id.operation_modes_wrapper)
    public RadioGroup mOperationModesWrapper;

    @BindView(R.id.back)
    public ImageButton buttonBack;

    @BindView(R.id.loading)
    public View mProgressView;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.add_programing_btn)
    public View mAddProgramingBtn;

    @BindView(R.id.speed_bar)
    public DottedSeekBar mSpeedBar;

    @BindView(R.id.activity_content)
    public View activityContent;

    @BindView(R.id.schedule_coachmark)
    public View scheduleCoachmark;

    @BindView(R.id.temperature_coachmark)
    public View temperatureCoachmark;

    @BindView(R.id.fan_direction_change_overlay)
    public View mFanControlsOverlay;

    @BindView(R.id.iv_out_of_order)
    public ImageView outOfOrder;

    @BindView(R.id.hor_swing_label)
    public View mHorizontalSwingLabel;

    @BindView(R.id.vert_swing_label)
    public View mVerticalSwingLabel;

    @BindView(R.id.empty_programing)
    public View mEmptyPrograming;

    @BindView(R.id.programing_label_text)
    public View mProgrammingLabelText;

    /**
     * Each of the six injected use cases below is handed to the view-model setter for its type in
     * nameCannotBeEmpty. They are filled by AndroidInjection.inject at the top of onCreate, so
     * they are still null before that call.
     */
    @Inject
    UseCaseGetAcModel settingsStore;

    @Inject
    UseCaseGetAllScheduleRule deviceStore;

    @Inject
    UseCaseEnableRule ruleStore;

    @Inject
    UseCaseGetRuleById scheduleRepository;

    @Inject
    UseCasePutRetryRule userManager;

    @Inject
    UseCaseGetModule  energyRepository;

    /**
     * True while the compact scrolled toolbar (shadow and background) is showing; onScrollChange
     * uses it so each fade runs once per change of state rather than on every scroll event.
     */
    boolean scrolledToolbarShown;

    /**
     * Endless rotation of the loading spinner, built in onDeactivate. setLoading starts or ends it
     * and onDestroy cancels it, so onDeactivate must run before any setLoading call.
     */
    private ObjectAnimator spinnerAnimator;
    private ACDeviceDetailViewModel viewModel;

    /**
     * Set once an edit screen returns a changed device; onBackPressed then hands that device back
     * to the caller instead of a plain back.
     */
    private boolean configEdited;

    // while set, speed bar changes are not sent to the device
    private boolean updatingSpeedBar;
    /**
     * Highest speed-bar progress index, equal to the last fan speed in the list minus one. It
     * bounds the unselected-dot loops in updateSpeedBar, resetSpeedDots, SpeedBarListener and
     * SpeedAutoClickListener.
     */
    private int maxSpeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger's AndroidInjection fills the @Inject fields here, before super.onCreate, so
        // nameCannotBeEmpty below can pass them to the view model.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The view model must exist before the intent is read, because the device is stored in it.
        // acceptedPrivatePolicy and onDeactivate dereference @BindView fields, so they rely on
        // those views being bound by this point.
        nameCannotBeEmpty();
        onDeactivate();
        acceptedPrivatePolicy();

        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("DEVICE_PARAM")) {

                // The device travels between screens as Gson JSON under DEVICE_PARAM. If the extra
                // is missing, nothing is loaded and activityContent stays as the layout left it.
                Device device = EdpRedyApplication.getAppComponent().getGson().fromJson(intent.getStringExtra("DEVICE_PARAM"), Device.class);
                viewModel.setDevice(device);

                // A device whose brand or model state variable is the literal string "NULL" has no
                // AC model set up. The dialog's positive action opens the edit screen and the
                // negative one leaves this screen; details are only loaded when both values are
                // set.
                if (device.getStateVariables().getValue("brand").equals("NULL") || device.getStateVariables().getValue("model").equals("NULL")) {
                    showConfirmDialogWithLabels(getString(R.string.sensor_attention),
                            getString(R.string.ac_not_configured_text),
                            getString(R.string.yes),
                            getString(R.string.no),
                            () -> editDevice(device),
                            this::onBackPressed,
                            mToolbar);
                } else {
                    viewModel.loadDetails();
                }
            }
        }
    }

    /**
     * Opens the edit screen for the given device; its result comes back in onActivityResult under
     * EditACDeviceActivity.requestCode.
     */
    private void editDevice(Device device) {
        startEditActivity(device);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, because the list of houses or the selected house may have
        // changed while another screen was open.
        updateSubTitle();

        // The coachmark pair is shown until proceedCoachmark stores the display flag for the
        // current user id. The schedule hint comes first and the temperature hint is hidden until
        // the first tap.
        if (!EdpRedyApplication.getPreferences().isDisplayFlagSet(EdpRedyApplication.getPreferences().getUserId())) {
            scheduleCoachmark.setVisibility(View.VISIBLE);
            temperatureCoachmark.setVisibility(View.GONE);
            ((View) scheduleCoachmark.getParent()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the edit screen with a device replaces the current one.
        // The intent extra is rewritten too, so the intent also carries the edited device.
        if ((RESULT_OK == resultCode) && (requestCode == EditACDeviceActivity.requestCode) && data.hasExtra("DEVICE_PARAM")) {
            configEdited = true;
            getIntent().putExtra("DEVICE_PARAM", data.getStringExtra("DEVICE_PARAM"));
            final String updatedDevice = data.getStringExtra("DEVICE_PARAM");
            Device device = EdpRedyApplication.getAppComponent().getGson().fromJson(updatedDevice, Device.class);
            viewModel.setDevice(device);
        }

        // This check runs for every returning activity, including the programming screen started
        // with ACProgrammingActivity.REQUEST_CODE. Any return therefore either asks again for
        // brand/model setup or reloads the details from the view model's current device.
        if (viewModel.getModule().getStateVariables().getValue("brand").equals("NULL") || viewModel.getModule().getStateVariables().getValue("model").equals("NULL")) {
            showConfirmDialogWithLabels(getString(R.string.sensor_attention),
                    getString(R.string.ac_not_configured_text),
                    getString(R.string.yes),
                    getString(R.string.no),
                    this::editCurrentDevice,
                    this::onBackPressed,
                    mToolbar);
        } else {
            viewModel.loadDetails();
        }
    }

    /**
     * Used as the dialog's positive action after a result, when the device to edit is the one held
     * by the view model rather than a freshly decoded one.
     */
    private void editCurrentDevice() {
        startEditActivity(viewModel.getModule());
    }

    @Override
    public void onBackPressed() {
        // When the configuration was edited, the caller gets RESULT_OK and the latest device as
        // JSON, so it can refresh its copy; otherwise the default back behaviour applies.
        if (configEdited) {
            Intent intent = new Intent();

            intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getAppComponent()
                    .getGson()
                    .toJson(viewModel.getModule()));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setSupportedOperationModes(@NotNull  List<String> operationModes) {
        // The group is rebuilt from scratch on each call. clearCheck reports id -1 to any attached
        // OperationModeListener, which reaches its default branch and only turns loading off.
        mOperationModesWrapper.clearCheck();
        mOperationModesWrapper.removeAllViews();
        RadioButton[] rb = new RadioButton[operationModes.size()];
        // rprms is one LayoutParams object shared by every button. The weight and gravity set in
        // the "OFF" case therefore apply to all buttons in the group, whether they were added
        // before or after it.
        LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < operationModes.size(); i++) {
            rb[i] = new RadioButton(this);
            // A mode string not handled here still gets a RadioButton, but with no mode id and no
            // icon.
            switch (operationModes.get(i)) {
                case "HEAT":
                    rb[i].setId(MODE_HEAT);
                    rb[i].setBackground(getDrawable(R.drawable.ic_heat));
                    break;
                case "COOL":
                    rb[i].setId(MODE_COOL);
                    rb[i].setBackground(getDrawable(R.drawable.ic_cool));
                    break;
                case "DRY":
                    rb[i].setId(MODE_DRY);
                    rb[i].setBackground(getDrawable(R.drawable.ic_dry));
                    break;
                case "FAN":
                    rb[i].setId(MODE_FAN);
                    rb[i].setBackground(getDrawable(R.drawable.ic_fan));
                    break;
                case "AUTO":
                    rb[i].setId(MODE_AUTO);
                    rb[i].setBackground(getDrawable(R.drawable.ic_auto));
                    break;
                case "OFF":
                    rb[i].setId(MODE_OFF);
                    rb[i].setBackground(getDrawable(R.drawable.ic_off));
                    // OFF is the only mode shown as text. setTextSize(9) is in sp, and the square
                    // size comes from the mode_button_size dimension rounded to whole pixels.
                    rb[i].setText("OFF");
                    rb[i].setTextSize(9);
                    rb[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.not_selected_text));
                    rb[i].setGravity(Gravity.CENTER);
                    rb[i].setWidth(Math.round(getResources().getDimension(R.dimen.mode_button_size)));
                    rb[i].setHeight(Math.round(getResources().getDimension(R.dimen.mode_button_size)));
                    rb[i].setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    rprms.weight = 1;
                    rprms.gravity = Gravity.CENTER_VERTICAL;

                    break;
            }

            // The dimension is already in pixels and is used as the margin. It is applied to the
            // left and right sides only.
            int topBottomMargin = (int) getResources().getDimension(R.dimen.ac_button_margin);
            rprms.setMargins(topBottomMargin, 0, topBottomMargin, 0);
            rb[i].setLayoutParams(rprms);
            rb[i].setButtonDrawable(new StateListDrawable()); // hide the radio indicator
            mOperationModesWrapper.addView(rb[i]);
        }
    }

    @Override
    public void setupFanSpeeds(boolean is_on,
                                     @NotNull  List<String> fanSpeeds) {
        // The navigator callback may arrive off the main thread, so the first full draw is posted
        // to the UI thread.
        runOnUiThread(() -> showDeviceDetails(fanSpeeds));
    }

    /**
     * Draws the device for the first time: availability, header, checked mode, speed bar and
     * enablement, then reveals activityContent. Unlike refreshDeviceDetails, it does not set the
     * temperature or touch the swing or temperature listeners.
     */
    private void showDeviceDetails(List fanSpeeds) {
        Device device = viewModel.getModule();

        boolean isOutOfOrder = device.isUnavailable();
        // An unavailable device shows the out-of-order icon and disables the speed and mode
        // controls. applyModeState runs later and may re-enable the mode buttons from the relay
        // state.
        if (isOutOfOrder) {
            outOfOrder.setVisibility(View.VISIBLE);
            setControlsEnabled(false);
        } else {
            outOfOrder.setVisibility(View.GONE);
            setControlsEnabled(true);
        }

        mInitialsView.setText(device.getDescription());
        mInitialsView.setIsProduction(false);
        mInitialsView.setOffline(isOutOfOrder);
        mNameView.setText(device.getName());
        mInitialsView.setHasPower(device.hasCapability(DeviceType.SMART_ENERGY_METER.getValue()));
        mInitialsView.setON(device.isRelayOn());

        // Listeners are detached before the mode is checked and the speed bar is moved in code, so
        // these programmatic changes do not send commands back to the device. They are re-attached
        // once drawing ends.
        mSpeedBar.setOnSeekBarChangeListener(null);
        mOperationModesWrapper.setOnCheckedChangeListener(null);

        // getOpMode must not return null, since switching on a null String throws
        // NullPointerException. A value not listed leaves every mode unchecked.
        String mode = viewModel.getOpMode();
        switch (mode) {
            case "HEAT":
                mOperationModesWrapper.check(MODE_HEAT);
                break;
            case "COOL":
                mOperationModesWrapper.check(MODE_COOL);
                break;
            case "DRY":
                mOperationModesWrapper.check(MODE_DRY);
                break;
            case "FAN":
                mOperationModesWrapper.check(MODE_FAN);
                break;
            case "AUTO":
                mOperationModesWrapper.check(MODE_AUTO);
                break;
            case "OFF":
                mOperationModesWrapper.check(MODE_OFF);
                // The checked OFF button gets white text to stand out; OperationModeListener
                // resets it to the unselected colour when another mode is picked.
                RadioButton btn_off = mOperationModesWrapper.findViewById(MODE_OFF);
                btn_off.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                break;
        }

        updateSpeedBar(fanSpeeds);

        // Runs after setControlsEnabled, so its choices for the mode buttons and speed bar are the
        // ones that remain.
        applyModeState(mode);

        mOperationModesWrapper.setOnCheckedChangeListener(new OperationModeListener());
        mSpeedBar.setOnSeekBarChangeListener(new ACDeviceDetailActivity.SpeedBarListener());

        mInitialsView.refreshDrawableState();

        activityContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateFanSpeeds(boolean is_on,
                                  @NotNull  List<String> fanSpeeds) {
        // Later state updates are posted to the UI thread and redraw through refreshDeviceDetails
        // rather than showDeviceDetails.
        runOnUiThread(() -> refreshDeviceDetails(fanSpeeds));
    }

    /**
     * Redraws after a device update. Every input listener is removed first, state is drawn, and
     * then the speed, mode and temperature listeners are re-attached. The swing group listeners
     * are not set again here.
     */
    private void refreshDeviceDetails(List fanSpeeds) {
        mSpeedBar.setOnSeekBarChangeListener(null);
        mOperationModesWrapper.setOnCheckedChangeListener(null);
        mVerticalSwingRadioGroup.setOnCheckedChangeListener(null);
        mHorizontalSwingRadioGroup.setOnCheckedChangeListener(null);
        mTemperatureBtn.setTemperatureControlListener(null);

        Device device = viewModel.getModule();
        boolean isOutOfOrder = device.isUnavailable();
        updatingSpeedBar = true;
        if (isOutOfOrder) {
            outOfOrder.setVisibility(View.VISIBLE);
            setControlsEnabled(false);
        } else {
            outOfOrder.setVisibility(View.GONE);
            setControlsEnabled(true);
        }

        mInitialsView.setText(device.getDescription());
        mInitialsView.setIsProduction(false);
        mInitialsView.setOffline(isOutOfOrder);
        mNameView.setText(device.getName());
        mInitialsView.setHasPower(device.hasCapability(DeviceType.SMART_ENERGY_METER.getValue()));
        mInitialsView.setON(device.isRelayOn());

        // This runs on the UI thread already, so runOnUiThread applies the value at once. Any
        // fractional part of the set-point is dropped.
        setTemperature(device.getSetpoint().intValue());

        // OFF text goes back to the unselected colour before the mode is re-checked, so a move
        // away from OFF does not leave it white; the switch below whitens it again only when the
        // mode is still OFF.
        RadioButton offButton = mOperationModesWrapper.findViewById(MODE_OFF);
        if (offButton != null) {
            offButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.not_selected_text));
        }

        String mode = viewModel.getOpMode();
        switch (mode) {
            case "HEAT":
                mOperationModesWrapper.check(MODE_HEAT);
                break;
            case "COOL":
                mOperationModesWrapper.check(MODE_COOL);
                break;
            case "DRY":
                mOperationModesWrapper.check(MODE_DRY);
                break;
            case "FAN":
                mOperationModesWrapper.check(MODE_FAN);
                break;
            case "AUTO":
                mOperationModesWrapper.check(MODE_AUTO);
                break;
            case "OFF":
                mOperationModesWrapper.check(MODE_OFF);
                RadioButton btn_off = mOperationModesWrapper.findViewById(MODE_OFF);
                btn_off.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                break;
        }

        updateSpeedBar(fanSpeeds);
        updatingSpeedBar = false;

        applyModeState(mode);

        mInitialsView.refreshDrawableState();
        updatingSpeedBar = false;
        mSpeedBar.setOnSeekBarChangeListener(new ACDeviceDetailActivity.SpeedBarListener());
        mOperationModesWrapper.setOnCheckedChangeListener(new OperationModeListener());
        mTemperatureBtn.setTemperatureControlListener(new TemperatureChangeListener());

        // The intent extra is replaced with the freshly drawn device, keeping it in step with the
        // view model.
        getIntent().putExtra("DEVICE_PARAM", EdpRedyApplication.getAppComponent().getGson().toJson(viewModel.getModule()));
    }

    /**
     * The relay state decides whether the swing groups, mode buttons and temperature control are
     * usable. An "OFF" mode then switches off speed and temperature and marks the initials badge
     * off and disabled. Any other mode marks the badge on and enables the speed bar only for a
     * numeric speed above 0. For example, speed "0" (auto) keeps the bar disabled.
     */
    private void applyModeState(String mode) {
        boolean state = viewModel.getModule().isRelayOn();

        for (int radioButton = 0; radioButton < mVerticalSwingRadioGroup.getChildCount(); radioButton++) {
            mVerticalSwingRadioGroup.getChildAt(radioButton).setEnabled(state);
        }

        for (int radioButton = 0; radioButton < mHorizontalSwingRadioGroup.getChildCount(); radioButton++) {
            mHorizontalSwingRadioGroup.getChildAt(radioButton).setEnabled(state);
        }

        for (int radioButton = 0; radioButton < mOperationModesWrapper.getChildCount(); radioButton++) {
            mOperationModesWrapper.getChildAt(radioButton).setEnabled(state);
        }

        if (mode.equals("OFF")) {
            mSpeedAuto.setEnabled(false);
            mSpeedBar.setEnabled(false);
            mSpeedAuto.setImageDrawable(getDrawable(R.drawable.ic_auto_disabled));

            // Every dot up to maxSpeed is drawn as unselected, so the bar shows no speed while the
            // unit is off.
            resetSpeedDots();

            mTemperatureBtn.setEnabled(false);
            mTemperatureDummy.setEnabled(false);

            mInitialsView.setON(false);
            mInitialsView.setEnabled(false);
        } else {
            // parseInt throws on an empty or non-numeric speed. That case only disables the auto
            // button. Speed 0 keeps the speed bar disabled.
            try {
                int speed = Integer.parseInt(viewModel.getFanSpeed());
                if (speed > 0) {
                    mSpeedBar.setEnabled(true);
                } else
                    mSpeedBar.setEnabled(false);
            } catch (Exception e) {
                mSpeedAuto.setEnabled(false);
            }

            mTemperatureBtn.setEnabled(state);
            mTemperatureDummy.setEnabled(state);

            mInitialsView.setON(true);
            mInitialsView.setEnabled(true);
        }
    }

    @Override
    public void setTemperature(int temperature) {
        // Posted to the UI thread, so the temperature field changes only when the runnable runs.
        runOnUiThread(() -> showTemperature(temperature));
    }

    /**
     * Both the main label and the dummy label used while scrolled show the same value, formatted
     * in the default locale with a degree sign, for example 22 becomes "22°".
     */
    private void showTemperature(int newTemperature) {
        temperature = newTemperature;
        mTemperatureValue.setText(String.format(Locale.getDefault(), "%d°", newTemperature));
        mTemperatureDummyValue.setText(String.format(Locale.getDefault(), "%d°", newTemperature));
    }

    @Override
    public void setLoading(boolean isLoading) {
        runOnUiThread(() -> animateProgress(isLoading));
    }

    /**
     * The progress view's visibility is set at once and its alpha then animates over the
     * platform's short animation time; the end listener re-applies the final visibility. end()
     * jumps the spinner to its final rotation instead of leaving it mid-turn.
     */
    private void animateProgress(boolean isLoading) {
        int animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProgressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        if (isLoading) {
            spinnerAnimator.start();
        } else {
            spinnerAnimator.end();
        }

        mProgressView.animate()
                .setDuration(animationDuration)
                .alpha(isLoading ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mProgressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll offset arrives in pixels and is converted to dp with the charting library's
        // Utils. Past 100 dp the real temperature control is hidden and the dummy copy is shown in
        // its place.
        float dp = Utils.convertPixelsToDp(scrollY);
        if (dp > 100) {
            mTemperatureBtn.setVisibility(View.GONE);
            mTemperatureDummy.setVisibility(View.VISIBLE);
        } else {
            mTemperatureBtn.setVisibility(View.VISIBLE);
            mTemperatureDummy.setVisibility(View.GONE);
        }

        // Returning to the very top fades the scrolled toolbar and shadow out and the large title
        // and subtitle back in, each over 50 ms.
        if (scrolledToolbarShown && scrollY == 0) {
            ViewCompat.animate(mShadow)
                    .alpha(0).setDuration(50).withLayer().start();
            ViewCompat.animate(mScrolledToolbarBg)
                    .alpha(0)
                    .setDuration(50)
                    .withLayer()
                    .start();
            ViewCompat.animate(mTitle)
                    .alpha(1)
                    .setDuration(50)
                    .withLayer()
                    .start();
            ViewCompat.animate(mSubTitle)
                    .alpha(1)
                    .setDuration(50)
                    .withLayer()
                    .start();
            scrolledToolbarShown = false;
        } else if (!scrolledToolbarShown) {
            ViewCompat.animate(mShadow)
                    .alpha(1)
                    .withLayer()
                    .setDuration(50)
                    .start();
            ViewCompat.animate(mScrolledToolbarBg)
                    .alpha(1)
                    .withLayer()
                    .setDuration(50)
                    .start();
            ViewCompat.animate(mTitle)
                    .alpha(0)
                    .setDuration(50)
                    .withLayer()
                    .start();
            ViewCompat.animate(mSubTitle)
                    .alpha(0)
                    .setDuration(50)
                    .withLayer()
                    .start();
            scrolledToolbarShown = true;
        }
    }

    /**
     * Two taps step through the hints: the first swaps the schedule hint for the temperature hint,
     * and the second stores the display flag for the current user and hides the coachmark
     * container, so onResume stops showing it.
     */
    public void proceedCoachmark(View view) {
        if (scheduleCoachmark.getVisibility() == View.VISIBLE) {
            scheduleCoachmark.setVisibility(View.GONE);
            temperatureCoachmark.setVisibility(View.VISIBLE);
        } else {
            EdpRedyApplication.getPreferences().setDisplayFlag(EdpRedyApplication.getPreferences().getUserId(), true);
            ((View) scheduleCoachmark.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * One-time view setup done from onCreate. onRulesLoaded and onRuleUpdated cast the two
     * recycler adapters back to ActiveProgrammingAdapter and InactiveProgrammingAdapter, so the
     * adapter types set here must stay in step with them. Both lists start hidden until rules
     * arrive.
     */
    public void acceptedPrivatePolicy() {
        setSupportActionBar(mToolbar);
        mTemperatureBtn.setTemperatureControlListener(new TemperatureChangeListener());
        mScrollContent.setOnScrollChangeListener(this);
        mProgrammingRecyclerView.setVisibility(View.GONE);
        mProgrammingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgrammingRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));
        mProgrammingRecyclerView.setAdapter(new ActiveProgrammingAdapter(this, true));

        mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
        mProgrammingInactiveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgrammingInactiveRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));
        mProgrammingInactiveRecyclerView.setAdapter(new InactiveProgrammingAdapter(this, true));

        mInactiveInfo.setOnClickListener(this::showInactiveInfo);
        mInfoBtn.setOnClickListener(new InfoClickListener());
        buttonBack.setOnClickListener(this::onBackClick);
    }

    private void showInactiveInfo(View view) {
        showMessageDialog(getString(R.string.inactive_info_title), getString(R.string.inactive_info_message));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Builds, but does not start, a spinner that turns to 360 degrees over 1000 ms, eases in and
     * out each turn, and restarts forever until setLoading ends it.
     */
    private void onDeactivate() {
        spinnerAnimator = ObjectAnimator.ofFloat(mProgressSpinner,
                "rotation", 360f)
                .setDuration(1000);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinnerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * The last list entry is taken as the top speed. For ["0","1","2","3"], maxSpeed is 2, so
     * progress 0..2 stands for speeds 1..3, and "0" means auto. Callers detach the bar listener
     * before this runs, so setProgress here sends no command.
     */
    private void updateSpeedBar(List<String> fanSpeeds) {
        if (fanSpeeds.size() > 0) {
            maxSpeed = Integer.parseInt(fanSpeeds.get(fanSpeeds.size() - 1)) - 1;
            mSpeedBar.setMax(maxSpeed);
            mSpeedBar.setUnselectedDotsDrawable(R.drawable.tickmark_speed);
            mSpeedBar.setSelectedDotsDrawable(R.drawable.tickmark_speed_selected);

            String fanSpeed = viewModel.getFanSpeed();
            // An empty current speed leaves the bar with its new maximum and drawables but no
            // progress or dots set.
            if (!fanSpeed.isEmpty()) {
                mSpeedBar.setEnabled(true);

                // A speed not in the list is drawn as speed 1 at progress 0. Only the local copy
                // changes, and the view model keeps its value.
                if (!fanSpeeds.contains(fanSpeed)) {
                    fanSpeed = "1";
                    mSpeedBar.setProgress(0);
                    mSpeedAuto.setImageDrawable(getDrawable(R.drawable.ic_auto_not_sel));
                }

                if (fanSpeeds.contains("0")) {
                    mSpeedAuto.setVisibility(View.VISIBLE);
                    mSpeedAuto.setOnClickListener(new SpeedAutoClickListener());

                    List<Integer> selected = new ArrayList<>();
                    List<Integer> unselected = new ArrayList<>();

                    // Auto (speed "0") is shown with all dots unselected, a disabled bar and the
                    // selected auto icon.
                    if (fanSpeed.equals("0")) {
                        for (int i = 0; (i <= maxSpeed) && i < 10; i++) {
                            unselected.add(i);
                        }

                        mSpeedBar.setEnabled(false);
                        mSpeedAuto.setImageDrawable(getDrawable(R.drawable.ic_auto_sel));
                    } else {
                        // Dots below the current position are selected and the rest, up to
                        // maxSpeed, unselected. With speed "2" and maxSpeed 2, selected is [0],
                        // unselected is [1, 2] and progress is 1. Both loops stop below index 10.
                        for (int i = 0; i < (Integer.parseInt(fanSpeed) - 1) && i < 10; i++) {
                            selected.add(i);
                        }

                        for (int i = selected.size(); (i <= maxSpeed) && i < 10; i++) {
                            unselected.add(i);
                        }

                        mSpeedBar.setProgress(Integer.parseInt(fanSpeed) - 1);

                        mSpeedAuto.setImageDrawable(getDrawable(R.drawable.ic_auto_not_sel));
                    }

                    mSpeedBar.setSelectedDots(ArrayUtils.toPrimitiveArray(selected));
                    mSpeedBar.setUnselectedDots(ArrayUtils.toPrimitiveArray(unselected));

                } else {
                    List<Integer> selected = new ArrayList<>();
                    List<Integer> unselected = new ArrayList<>();

                    for (int i = 0; i < (Integer.parseInt(fanSpeed) - 1) && i < 10; i++) {
                        selected.add(i);
                    }

                    for (int i = selected.size(); (i <= maxSpeed) && i < 10; i++) {
                        unselected.add(i);
                    }

                    mSpeedBar.setProgress(Integer.parseInt(fanSpeed) - 1);

                    mSpeedBar.setSelectedDots(ArrayUtils.toPrimitiveArray(selected));
                    mSpeedBar.setUnselectedDots(ArrayUtils.toPrimitiveArray(unselected));

                    mSpeedAuto.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Marks every dot from 0 to maxSpeed (at most indexes 0..9) as unselected, without changing
     * progress or the selected set.
     */
    private void resetSpeedDots() {
        List<Integer> unselected = new ArrayList<>();

        for (int i = 0; (i <= maxSpeed) && i < 10; i++) {
            unselected.add(i);
        }

        mSpeedBar.setUnselectedDots(ArrayUtils.toPrimitiveArray(unselected));
    }

    /**
     * Turns a checked mode id into a view-model command, starting the loading spinner first so the
     * user sees the request in flight. Ids outside the mode constants, such as -1 from clearCheck,
     * only stop loading.
     */
    private class OperationModeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int modeId) {

            // Id 1 is MODE_OFF. The null check is needed because the OFF button exists only when
            // the device lists that mode.
            if (mOperationModesWrapper.findViewById(1) != null ) {
                RadioButton btn_off = mOperationModesWrapper.findViewById(MODE_OFF);
                btn_off.setTextColor(ContextCompat.getColor(getApplicationContext(),
                        R.color.not_selected_text));
            }

            setLoading(true);

            switch (modeId) {
                case MODE_HEAT:
                    viewModel.changeOperationMode("HEAT");
                    break;
                case MODE_COOL:
                    viewModel.changeOperationMode("COOL");
                    break;
                case MODE_DRY:
                    viewModel.changeOperationMode("DRY");
                    break;
                case MODE_FAN:
                    viewModel.changeOperationMode("FAN");
                    break;
                case MODE_AUTO:
                    viewModel.changeOperationMode("AUTO");
                    break;
                case MODE_OFF:
                    RadioButton btn_off = mOperationModesWrapper.findViewById(MODE_OFF);
                    btn_off.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    viewModel.changeOperationMode("OFF");
                    break;
                default:
                    setLoading(false);
                    break;
            }
        }
    }


    /**
     * Turns bar movement into a fan speed of progress + 1, for example progress 2 sends "3".
     * updatingSpeedBar suppresses the command while still redrawing the dots.
     */
    private class SpeedBarListener implements SeekBar.OnSeekBarChangeListener {
        int lastProgress = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar,
                                      int progress,
                                      boolean b) {
            // While the device is out of order or off, the bar snaps back to where the last touch
            // began (0 before any touch), so a drag cannot change the speed.
            if (viewModel.isOutOfOrder() || viewModel.isModeOFF()) {
                mSpeedBar.setProgress(lastProgress);
                return;
            }

            List<Integer> selected = new ArrayList<>();

            // Dots before progress are selected and the rest up to maxSpeed are unselected, capped
            // below index 10 as in updateSpeedBar.
            for (int i = 0; i < progress && i < 10; i++) {
                selected.add(i);
            }

            List<Integer> unselected = new ArrayList<>();

            for (int i = progress; (i <= maxSpeed) && i < 10; i++) {
                unselected.add(i);
            }

            mSpeedBar.setSelectedDots(ArrayUtils.toPrimitiveArray(selected));
            mSpeedBar.setUnselectedDots(ArrayUtils.toPrimitiveArray(unselected));

            if(!updatingSpeedBar) viewModel.changeFanSpeed(Integer.toString(progress + 1));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Remembers the position at touch start, so a blocked drag can be undone in
            // onProgressChanged.
            lastProgress = seekBar.getProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Temperature edits stay local while the user holds the control, and at most one command is
     * sent when the gesture ends. The listener ignores input while the device is out of order or
     * off.
     */
    private class TemperatureChangeListener implements TemperatureControlView.TemperatureControlListener {
        @Override
        public void onControlEnded(View view) {
            if (viewModel.isOutOfOrder() || viewModel.isModeOFF()) {
                return;
            }

            // Nothing is sent when the stepped value matches the view model's, for example after
            // going +1 then -1.
            if (viewModel.getTemperature() != temperature) {
                viewModel.changeTemperature(temperature);
            }

            mTemperatureGuide.setVisibility(View.GONE);
            mTemperatureOverlayBtn.setVisibility(View.GONE);
        }

        @Override
        public void onLongPressStarted(View view) {
            if (viewModel.isOutOfOrder() || viewModel.isModeOFF()) {
                return;
            }

            // The guide and overlay are shown for the length of a long press and hidden again in
            // onControlEnded.
            mTemperatureGuide.setVisibility(View.VISIBLE);
            mTemperatureOverlayBtn.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTemperatureChanged(View v,
                                         int direction) {

            if (viewModel.isOutOfOrder() || viewModel.isModeOFF()) {
                return;
            }

            // Direction -1 lowers and 1 raises by one degree, kept within the view model's minimum
            // and maximum. With 22 and a maximum of 30, three raises give 25 and the release sends
            // 25. Other direction values do nothing.
            switch (direction) {
                case -1:
                    if (temperature > viewModel.getMMinTemperature()) {
                        ACDeviceDetailActivity.this.setTemperature(temperature - 1);
                    }
                    break;

                case 1:
                    if (temperature < viewModel.getMMaxTemperature()) {
                        ACDeviceDetailActivity.this.setTemperature(temperature + 1);
                    }
                    break;
            }
        }
    }

    /**
     * Opens the edit screen for the device the view model holds now; the edited device returns
     * through onActivityResult.
     */
    public void showEditConfigs(View view) {
        Intent intent = new Intent(this, EditACDeviceActivity.class);

        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getAppComponent()
                .getGson()
                .toJson(viewModel.getModule()));

        startActivityForResult(intent, EditACDeviceActivity.requestCode);
    }

    public void startEditActivity(Device selectedDevice) {
        Intent intent = new Intent(this, EditACDeviceActivity.class);

        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getAppComponent()
                .getGson()
                .toJson(selectedDevice));

        startActivityForResult(intent, EditACDeviceActivity.requestCode);
    }

    /**
     * Gets the view model scoped to this activity, registers it with the lifecycle, makes this
     * activity its navigator and hands it every injected use case and the push service. It must
     * run after injection and before setDevice or loadDetails.
     */
    private void nameCannotBeEmpty() {
        viewModel = ViewModelProviders.of(this).get(ACDeviceDetailViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.setUseCaseGetAcModel(settingsStore);
        viewModel.setUseCaseGetAllScheduleRule(deviceStore);
        viewModel.setUseCaseEnableRule(ruleStore);
        viewModel.setUseCaseGetRuleById(scheduleRepository);
        viewModel.setUseCasePutRetryRule(userManager);
        viewModel.setUseCaseGetModule(energyRepository);
        viewModel.setIoT(EdpRedyApplication.getPushService());
    }

    /**
     * Replaces both rule lists. The adapters are cleared and all programming views hidden, then
     * each list and its label is shown only when it has rules, or the empty-state view when both
     * are empty. The add button is shown after any load.
     */
    @Override
    public void onRulesLoaded() {

        ActiveProgrammingAdapter activeAdapter =
                (ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter();
        InactiveProgrammingAdapter inactiveAdapter =
                (InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter();

        activeAdapter.clear();
        inactiveAdapter.clear();

        List<RuleCommand> activeRules;
        List<RuleCommand> inactiveRules;

        activeRules = viewModel.getActiveRules();
        inactiveRules = viewModel.getInactiveRules();

        hideProgrammingViews();

        if ((activeRules.size() <= 0) && (inactiveRules.size() <= 0)) {
            mProgrammingLabel.setVisibility(View.GONE);
            mProgrammingInactiveLabel.setVisibility(View.GONE);
            mProgrammingRecyclerView.setVisibility(View.GONE);
            mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
            mEmptyPrograming.setVisibility(View.VISIBLE);
        } else {
            if (activeRules.size() > 0) {
                mProgrammingLabel.setVisibility(View.VISIBLE);
                mProgrammingRecyclerView.setVisibility(View.VISIBLE);
                activeAdapter.setItems(activeRules);
            }

            if (inactiveRules.size() > 0) {
                mProgrammingInactiveLabel.setVisibility(View.VISIBLE);
                mProgrammingInactiveRecyclerView.setVisibility(View.VISIBLE);
                inactiveAdapter.setItems(inactiveRules);
            }

            mEmptyPrograming.setVisibility(View.GONE);
        }

        mAddProgramingBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Moves or refreshes one rule found by correlation id. A rule whose desired rules are non-null
     * belongs in the inactive list, and one with null desired rules in the active list. A rule
     * found in the wrong list is moved across; one already in the right list is refreshed in
     * place. A null rule makes requireNonNull throw.
     */
    @Override
    public void onRuleUpdated(@Nullable RuleCommand rule) {
        ActiveProgrammingAdapter activeAdapter =
                (ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter();
        InactiveProgrammingAdapter inactiveAdapter =
                (InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter();

        int activeUpdateIndex = activeAdapter.indexOf(Objects.requireNonNull(rule).getCorrelationId());
        int inactiveUpdateIndex = inactiveAdapter.indexOf(rule.getCorrelationId());

        if (inactiveUpdateIndex != -1) {
            if (rule.getRules().getDesired().getRules() != null) {
                inactiveAdapter.refreshItem(inactiveUpdateIndex);
            } else {
                inactiveAdapter.removeItem(inactiveUpdateIndex);
                activeAdapter.addItem(rule);
            }
        } else {
            // A rule in neither adapter changes no list; only the visibility below is recomputed.
            if (activeUpdateIndex != -1) {
                if (rule.getRules().getDesired().getRules() == null) {
                    activeAdapter.update(rule, activeUpdateIndex);
                } else {
                    activeAdapter.removeItem(activeUpdateIndex);
                    inactiveAdapter.addItem(rule);
                }
            }
        }

        // Visibility is recomputed from the adapters after the move, so a list emptied by this
        // update hides its label and is cleared, and when both are empty only the empty-state view
        // remains.
        if (((activeAdapter.getItems() != null) && (activeAdapter.getItems().size() > 0)) ||
                ((inactiveAdapter.getItems() != null) && (inactiveAdapter.getItems().size() > 0))) {
            if (activeAdapter.getItems().size() > 0) {
                mProgrammingLabel.setVisibility(View.VISIBLE);
                mProgrammingRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mProgrammingLabel.setVisibility(View.GONE);
                mProgrammingRecyclerView.setVisibility(View.GONE);

                activeAdapter.clear();
            }

            if (inactiveAdapter.getItems().size() > 0) {
                mProgrammingInactiveLabel.setVisibility(View.VISIBLE);
                mProgrammingInactiveRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mProgrammingInactiveLabel.setVisibility(View.GONE);
                mProgrammingInactiveRecyclerView.setVisibility(View.GONE);

                inactiveAdapter.clear();
            }

            mEmptyPrograming.setVisibility(View.GONE);
        } else {
            mProgrammingLabel.setVisibility(View.GONE);
            mProgrammingInactiveLabel.setVisibility(View.GONE);
            mProgrammingRecyclerView.setVisibility(View.GONE);
            mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
            mEmptyPrograming.setVisibility(View.VISIBLE);
        }

        mAddProgramingBtn.setVisibility(View.VISIBLE);
    }

    private void hideProgrammingViews() {
        mProgrammingLabel.setVisibility(View.GONE);
        mProgrammingInactiveLabel.setVisibility(View.GONE);
        mProgrammingRecyclerView.setVisibility(View.GONE);
        mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
        mEmptyPrograming.setVisibility(View.GONE);
    }

    @Override
    public void onProgramingListItemInteraction(int position,
                                    @NotNull  RuleCommand editableRule) {
        // A tap on a rule row opens it for editing at its list position.
        editRule(position, editableRule);
    }

    @Override
    public void onSwitch(@NotNull RuleCommand rule,
                              boolean enabled) {
        // Toggling a rule's switch goes to the view model; a failure comes back through
        // onEnableScheduleFailed.
        viewModel.enableSchedule(rule, enabled);
    }

    @Override
    public void onRetry(@NotNull  RuleCommand rule) {
        // Retries by correlation id; the result arrives in onRuleRetried.
        viewModel.retry(rule.getCorrelationId());
    }

    /**
     * Starts the programming screen for a new rule with the device, every current rule and the AC
     * model as Gson JSON, plus SAVE_ON_EXIT_PARAM set to true. The device is serialized with
     * Device.class as its explicit type.
     */
    public void showNewPrograming(View view) {
        Intent programming = new Intent(getBaseContext(), ACProgrammingActivity.class);
        programming.putExtra("SAVE_ON_EXIT_PARAM", true);

        programming.putExtra("DEVICE_PARAM", EdpRedyApplication
                .getAppComponent()
                .getGson()
                .toJson(viewModel.getModule(), Device.class));
        programming.putExtra("RULE_LIST_PARAM", EdpRedyApplication
                .getAppComponent()
                .getGson()
                .toJson(viewModel.getRules()));
        programming.putExtra("Model", EdpRedyApplication
                .getAppComponent()
                .getGson()
                .toJson(viewModel.getAcModel()));
        startActivityForResult(programming,
                ACProgrammingActivity.REQUEST_CODE);
    }

    /**
     * Same extras as showNewPrograming plus the rule itself and its list position under
     * EDIT_MACRO_INDEX_PARAM. The return passes through onActivityResult, which reloads the
     * details.
     */
    public void editRule(int position, RuleCommand ruleCommand) {
        Intent programming = new Intent(getBaseContext(), ACProgrammingActivity.class);
        programming.putExtra("DEVICE_PARAM", EdpRedyApplication
                .getAppComponent()
                .getGson()
                .toJson(viewModel.getModule(), Device.class));
        programming.putExtra("RULE_LIST_PARAM", EdpRedyApplication
                .getAppComponent()
                .getGson()
                .toJson(viewModel.getRules()));
        programming.putExtra("RULE_PARAM", EdpRedyApplication
                .getAppComponent()
                .getGson()
                .toJson(ruleCommand));
        programming.putExtra("Model", EdpRedyApplication
                .getAppComponent()
                .getGson()
                .toJson(viewModel.getAcModel()));
        programming.putExtra("EDIT_MACRO_INDEX_PARAM", position);
        programming.putExtra("SAVE_ON_EXIT_PARAM", true);
        startActivityForResult(programming,
                ACProgrammingActivity.REQUEST_CODE);
    }

    /**
     * Retries only concern the inactive list, so only its row for the given id is redrawn, and
     * only when it is found.
     */
    @Override
    public void onRuleRetried(@NotNull  String ruleId) {
        InactiveProgrammingAdapter inactiveAdapter =
                (InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter();
        int updateIndex = inactiveAdapter.indexOf(ruleId);
        if (updateIndex != -1) {
            inactiveAdapter.refreshItem(updateIndex);
        }
    }

    @Override
    public void onSpeedInteraction(int position,
                                   @NotNull  String speed) {
        // Speed picked from the speed list goes straight to the view model as the given string,
        // without touching the bar.
        viewModel.changeFanSpeed(speed);
    }

    @Override
    public void onEnableScheduleFailed() {
        // Shows the programming 404 message from string resources when enabling or disabling a
        // schedule fails.
        showMessageDialogByResId(R.string.error_has_ocurred, R.string.error_programming_404);
    }

    /**
     * The house name is shown as a subtitle only when the user has more than one house. It is
     * taken from the house whose id matches the selected one and is empty when none matches. Both
     * title variants get the same text.
     */
    private void updateSubTitle() {
        List<HouseInfo> houses = EdpRedyApplication.getPreferences().getHouses();
        if (houses.size() > 1) {

            String location = "";
            for (HouseInfo house : houses) {
                if (EdpRedyApplication.getPreferences().getHouseId().equals(house.getHouseId())) {
                    location = house.name;
                    break;
                }
            }

            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(location);
                mScrolledSubTitle.setVisibility(View.VISIBLE);
                mScrolledSubTitle.setText(location);
            }
        } else {
            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.GONE);
                mScrolledSubTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enables or disables the speed controls and every mode button that exists; modes the device
     * does not list have no button and are skipped.
     */
    private void setControlsEnabled (boolean enabled) {
        mSpeedBar.setEnabled(enabled);
        mSpeedAuto.setEnabled(enabled);

        RadioButton heatButton = mOperationModesWrapper.findViewById(MODE_HEAT);
        RadioButton coolButton = mOperationModesWrapper.findViewById(MODE_COOL);
        RadioButton dryButton = mOperationModesWrapper.findViewById(MODE_DRY);
        RadioButton fanButton = mOperationModesWrapper.findViewById(MODE_FAN);
        RadioButton autoButton = mOperationModesWrapper.findViewById(MODE_AUTO);
        RadioButton offButton = mOperationModesWrapper.findViewById(MODE_OFF);

        if (heatButton != null) heatButton.setEnabled(enabled);
        if (coolButton != null) coolButton.setEnabled(enabled);
        if (dryButton != null) dryButton.setEnabled(enabled);
        if (fanButton != null) fanButton.setEnabled(enabled);
        if (autoButton != null) autoButton.setEnabled(enabled);
        if (offButton != null) offButton.setEnabled(enabled);
    }

    /**
     * The bar's enabled state stands for "fixed speed": tapping while it is enabled switches to
     * auto ("0"), and tapping while it is disabled switches back to a fixed speed.
     */
    private class SpeedAutoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            runOnUiThread(this::toggleAutoSpeed);
        }

        /**
         * Going to auto clears every dot and disables the bar. Leaving auto resets progress to 0
         * and sends "1" when the speed was "0"; otherwise it resends the current speed and moves
         * the bar to it, falling back to "1" for a non-numeric speed.
         */
        private void toggleAutoSpeed() {
            if (mSpeedBar.isEnabled()) {
                mSpeedAuto.setImageDrawable(getDrawable(R.drawable.ic_auto_sel));
                viewModel.changeFanSpeed("0");
                List<Integer> unselected = new ArrayList<>();

                for (int i = 0; (i <= maxSpeed) && i < 10; i++) {
                    unselected.add(i);
                }

                mSpeedBar.setUnselectedDots(ArrayUtils.toPrimitiveArray(unselected));
                mSpeedAuto.setImageDrawable(getDrawable(R.drawable.ic_auto_sel));
                mSpeedBar.setEnabled(false);
            } else {
                mSpeedBar.setProgress(0);

                if(viewModel.getFanSpeed().equals("0")) {
                    viewModel.changeFanSpeed("1");
                } else {
                    viewModel.changeFanSpeed(viewModel.getFanSpeed());
                    try {
                        mSpeedBar.setProgress(Integer.parseInt(viewModel.getFanSpeed()) - 1);
                    } catch (NumberFormatException e) {
                        viewModel.changeFanSpeed("1");
                    }
                }

                mSpeedAuto.setImageDrawable(getDrawable(R.drawable.ic_auto_not_sel));
                mSpeedBar.setEnabled(true);
            }
        }
    }

    private class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Shows the AC help text from string resources.
            showMessageDialog(getString(R.string.ac_info_title), getString(R.string.ac_info_message));
        }
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated for this screen; every @BindView id above must exist in it.
        return R.layout.activity_ac_device_detail;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public String getScreenName() {
        // TAG doubles as the screen name, and getCustomScreenName returns a fixed readable label.
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Detalhe de Equipamento";
    }
}

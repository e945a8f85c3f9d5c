/*
 * Shows one thermostat's detail screen. The launching intent carries the device as JSON, which is
 * handed to a ThermostatControlViewModel, and the screen redraws whenever that view model
 * publishes module data, a set point or schedule rules. onCreate builds the spinner animator and
 * wires the views before it creates and observes the view model, because the observers and
 * showLoading depend on them. Schedule rules appear in two lists, active and inactive (a desired
 * state is still pending), and rule updates move entries between the two adapters. A user
 * set-point change or an edit result sets deviceChanged, and then back navigation returns the
 * device model to the caller with RESULT_OK.
 */
package pt.edp.redy.view.equipments.detail.thermostat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;
import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.ThermostatWeeklyScheduleActivity;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;
import pt.edp.redy.callbacks.ItemSelectListener;
import pt.edp.redy.ui.views.SensorOnlineView;
import pt.edp.redy.ui.views.ThermostatView;
import pt.edp.redy.view.programming.ProgrammingSelectedListener;
import pt.edp.redy.view.programming.RetryButtonListener;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.ActiveProgrammingAdapter;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.InactiveProgrammingAdapter;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.thermostat.EditThermostatProgrammingActivity;

public class ThermostatDeviceDetailActivity extends BaseActivity implements
        NestedScrollView.OnScrollChangeListener,
        ItemSelectListener,
        ThermostatView.ValueListener,
        ThermostatDeviceDetailView,
        ProgrammingSelectedListener,
        RetryButtonListener {

    public static int requestId = 298;

    private static final String TAG = ThermostatDeviceDetailActivity.class.getSimpleName();

    /**
     * Starts this screen for a result and puts the device JSON under "DEVICE_PARAM". onCreate
     * needs that extra; without it the screen finishes at once.
     */
    public static void startWithDevice(Activity packageContext, String deviceAsJson, int requestCode) {
        final Intent intent = new Intent(packageContext, ThermostatDeviceDetailActivity.class);
        intent.putExtra("DEVICE_PARAM", deviceAsJson);
        packageContext.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.shadow_view)
    View mShadow;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scrolled_toolbar)
    View mScrolledToolbarBg;
    @BindView(R.id.activity_name)
    View mTitle;
    @BindView(R.id.activity_name_sub)
    public TextView mSubTitle;
    @BindView(R.id.scrolled_name_sub)
    public TextView mScrolledSubTitle;

    @BindView(R.id.scroll_container)
    NestedScrollView mScrollContainer;

    @BindView(R.id.add_programing_btn)
    View mAddProgramingBtn;


    @BindView(R.id.switch_device_out_of_order)
    View mOutOfOrder;

    @BindView(R.id.programming_recyclerview)
    RecyclerView mProgrammingRecyclerView;
    @BindView(R.id.programming_inactive_recyclerview)
    public RecyclerView mProgrammingInactiveRecyclerView;

    @BindView(R.id.programing_inactive_label)
    public View mProgrammingInactiveLabel;

    @BindView(R.id.back)
    ImageButton backButton;

    @BindView(R.id.iv_inactive_info)
    public View mInactiveInfo;


    /**
     * True while the collapsed toolbar look is showing: shadow and scrolled background visible,
     * title and subtitle hidden. onScrollChange reads and flips it so that it starts fades only on
     * a change of state.
     */
    boolean scrolledPastTop;


    @BindView(R.id.temperature_text)
    TextView temperatureText;

    @BindView(R.id.temperature_status)
    TextView temperatureStatus;

    @BindView(R.id.temperature_current)
    TextView temperatureCurrent;


    @BindView(R.id.thermostat_view)
    ThermostatView thermostatView;

    @BindView(R.id.sensor_name)
    TextView sensorName;

    @BindView(R.id.sensor_online_text)
    TextView sensorOnlineText;

    @BindView(R.id.loading)
    View mProgressView;

    @BindView(R.id.progress_img)
    View mProgressSpinner;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.sensor_online)
    SensorOnlineView sensorOnline;

    @BindView(R.id.temperature_info)
    View temperatureInfo;

    @Inject
    UseCaseGetAllScheduleRule useCaseGetAllScheduleRule;

    @Inject
    UseCaseEnableRule useCaseEnableRule;

    @Inject
    UseCaseGetRuleById useCaseGetRuleById;

    @Inject
    UseCasePutRetryRule useCasePutRetryRule;

    @Inject
    UseCaseGetModule useCaseGetModule;


    /**
     * Created in nameCannotBeEmpty rather than injected. It stays null unless onCreate finds the
     * DEVICE_PARAM extra, so every later use depends on that path having run.
     */
    ThermostatControlViewModel viewModel;

    /**
     * Built in onDeactivate, started and ended by showLoading, and cancelled in onDestroy so that
     * an infinite repeat does not outlive the activity.
     */
    private ObjectAnimator progressSpinnerAnimator;


    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the @Inject use-case fields are filled before nameCannotBeEmpty
        // passes them to the view model.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The animator must exist before showLoading(true) below calls start on it.
        onDeactivate();
        // Recycler adapters, listeners and the thermostat listener are installed before the view
        // model exists, so its callbacks always find them in place.
        acceptedPrivatePolicy();
        if (getIntent() != null) {
            final Intent intent = getIntent();
            if (intent.hasExtra("DEVICE_PARAM")) {
                // Creates the view model and subscribes to it before setModule is given data.
                nameCannotBeEmpty();
                viewModel.setIoT(EdpRedyApplication.getPushService());
                String deviceAsJson = intent.getStringExtra("DEVICE_PARAM");
                // The spinner stays until updateDeviceInfo, onRulesLoaded or
                // onProgrammingListChanged hides it. If the extra is present but null, setModule
                // is skipped and nothing here hides it.
                showLoading(true);
                if (deviceAsJson != null) {
                    viewModel.setModule(deviceAsJson);
                }
            } else {
                // Without a device there is nothing to show, so the screen closes.
                finish();
            }
        } else {
            finish();
        }
    }

    // Set when the device was changed here, so the caller gets the updated device on back
    boolean deviceChanged = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a change of current house made elsewhere shows when the user
        // returns.
        updateSubTitle();

    }

    @Override
    protected void onDestroy() {
        if (progressSpinnerAnimator != null) {
            progressSpinnerAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Only RESULT_OK results act. An edit-thermostat result with non-empty device JSON marks the
     * device changed and asks the view model to refresh the module; the JSON itself is not passed
     * on. Any other OK result, such as from the programming editor or the weekly schedule, reloads
     * the rules.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Shown for both branches; the view-model callback that follows the refresh or reload
            // hides it.
            showLoading(true);
            if (requestCode == EditThermostatActivity.REQUEST_CODE) {
                String deviceAsJson = data.getStringExtra("DEVICE_PARAM");
                if (deviceAsJson != null && !deviceAsJson.isEmpty()) {
                    deviceChanged = true;
                    viewModel.updateModuleFromResult();
                }
            } else {
                viewModel.loadRules();
            }
        }
    }

    /**
     * When deviceChanged is set, finishes with RESULT_OK and the current model under
     * "DEVICE_PARAM" so that the caller of startWithDevice can refresh. Otherwise it uses the
     * default back behaviour, which sets no result data here.
     */
    @Override
    public void onBackPressed() {
        if (deviceChanged) {
            Intent result = new Intent();
            result.putExtra("DEVICE_PARAM", viewModel.getModel());
            setResult(RESULT_OK, result);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Cross-fades the toolbar over 50 ms. Returning to scrollY 0 from the collapsed state restores
     * title and subtitle and hides shadow and background. Any event while expanded switches to
     * collapsed. Later events while collapsed with scrollY above 0 match neither branch, so the
     * animations are not restarted for every pixel scrolled.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrolledPastTop && scrollY == 0) {
            ViewCompat.animate(mShadow).alpha(0.f).setDuration(50).withLayer().start();
            ViewCompat.animate(mScrolledToolbarBg).alpha(0.f).setDuration(50).withLayer().start();
            ViewCompat.animate(mTitle).alpha(1.f).setDuration(50).withLayer().start();
            ViewCompat.animate(mSubTitle).alpha(1.f).setDuration(50).withLayer().start();
            scrolledPastTop = false;
        } else if (!scrolledPastTop) {
            ViewCompat.animate(mShadow).alpha(1.f).withLayer().setDuration(50).start();
            ViewCompat.animate(mScrolledToolbarBg).alpha(1.f).withLayer().setDuration(50).start();
            ViewCompat.animate(mTitle).alpha(0.f).setDuration(50).withLayer().start();
            ViewCompat.animate(mSubTitle).alpha(0.f).setDuration(50).withLayer().start();
            scrolledPastTop = true;
        }
    }

    /**
     * Observer for the view model's set point. The string is parsed with Double.valueOf and the
     * dial animates to it, so "21.5" moves the selection to 21.5, and a non-numeric string throws
     * NumberFormatException. runOnUiThread posts the work if the caller is on another thread.
     */
    private void showErrorOnUi(String errorMessage) {
        ThermostatDeviceDetailActivity.this.runOnUiThread(() -> {
            ThermostatDeviceDetailActivity.this.setThermostatValue(errorMessage);
        });
    }

    private void setThermostatValue(String errorMessage) {
        thermostatView.animateSelectedValueTo(Double.valueOf(errorMessage));
    }

    /**
     * Wires the toolbar, back button, scroll listener, info icon and thermostat listener, and
     * installs one adapter on each list (true for active, false for inactive). Both lists stay
     * hidden until rules arrive. onRulesLoaded and onRuleUpdated cast the adapters back to these
     * exact types, so installing other adapters here would break those casts.
     */
    public void acceptedPrivatePolicy() {
        setSupportActionBar(mToolbar);
        backButton.setOnClickListener(this::onBackButtonClicked);
        mScrollContainer.setOnScrollChangeListener(this);
        mProgrammingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgrammingRecyclerView.setAdapter(new ActiveProgrammingAdapter(this, true));
        mProgrammingRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mProgrammingRecyclerView.setVisibility(View.GONE);

        mProgrammingInactiveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgrammingInactiveRecyclerView.setAdapter(new InactiveProgrammingAdapter(this, false));
        mProgrammingInactiveRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mProgrammingInactiveRecyclerView.setVisibility(View.GONE);

        mInactiveInfo.setOnClickListener(this::onInactiveInfoClicked);

        thermostatView.setOnThermostatValueChangedListener(this);
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void onInactiveInfoClicked(View view) {
        showMessageDialog(getString(R.string.inactive_info_title), getString(R.string.inactive_info_message));
    }

    /**
     * Observer for module data; moves to the UI thread and then redraws the whole device section.
     */
    private void onDeviceChangedUi(Device deviceData) {
        ThermostatDeviceDetailActivity.this.runOnUiThread(() -> {
            ThermostatDeviceDetailActivity.this.updateDeviceInfo(deviceData);
        });
    }

    /**
     * Redraws the device section from one snapshot. The thermostat listener is detached first so
     * that setRange, animateRange and updateValue below cannot call back into this activity during
     * the update, and it is reattached at the end.
     */
    private void updateDeviceInfo(Device deviceData) {

        Timber.e("initModuleData");

        thermostatView.setOnThermostatValueChangedListener(null);
        float minTemp = viewModel.minTemp();
        // Only the maximum is rounded up: a maxTemp of 29.5 gives a dial range ending at 30, while
        // the minimum is used as it is.
        float maxTemp = (float) Math.ceil(viewModel.maxTemp());



        final float insideHouseTemp = viewModel.getInsideHouseTemp();
        int preset = viewModel.presetTemperature();

        // Must be non-null, because contains is called on it.
        String connectivityState = deviceData.getConnectivityState();

        // Matched by substring, not equality. If several words match, the if-order below gives
        // sleeping first priority, then offline, then online. A state containing none of them
        // leaves the icon and the online indicator as they were.
        final boolean online = connectivityState.contains("online");
        final boolean offline = connectivityState.contains("offline");
        final boolean sleeping = connectivityState.contains("sleeping");
        final String operationMode = viewModel.operationMode();

        thermostatView.setRange(minTemp, maxTemp);
        temperatureCurrent.setText(getString(R.string.sensor_temperature_value, insideHouseTemp));
        sensorName.setText(deviceData.getName());

        if (sleeping) {

            icon.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.sensor_sleeping));
            icon.setEnabled(true);
            sensorOnline.setSleeping();
            sensorOnlineText.setText(getString(R.string.sensor_sleeping));
            temperatureStatus.setText(R.string.sensor_thermostat_temperature_ok);
            temperatureStatus.setBackgroundResource(R.drawable.bg_thermostat_ok);
        } else if (offline) {
            icon.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.sensor_off));
            icon.setEnabled(false);
            temperatureStatus.setText(R.string.sensor_offline);
            temperatureStatus.setBackgroundResource(R.drawable.bg_thermostat_off);
            sensorOnline.setOnline(false);
            sensorOnlineText.setText(getString(R.string.sensor_offline));
        } else if (online) {
            icon.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.sensor_open));
            icon.setEnabled(true);
            temperatureStatus.setText(R.string.sensor_thermostat_temperature_ok);
            temperatureStatus.setBackgroundResource(R.drawable.bg_thermostat_ok);
            sensorOnline.setOnline(true);
            sensorOnlineText.setText(getString(R.string.sensor_online));
        }

        // The current preset decides the status text. Because this already runs on the UI thread,
        // runOnUiThread runs the update at once, so the status chosen here (offline, ok or
        // warming) replaces the text set in the branches above.
        onTemperatureChangedUi(offline, preset, insideHouseTemp);

        if (offline) {
            mOutOfOrder.setVisibility(View.VISIBLE);
        } else {
            mOutOfOrder.setVisibility(View.GONE);
        }

        // Any mode other than exactly "HEAT", such as "COOL", shows the turned-off status. Being
        // last, it overrides every earlier status, including offline. The mode must be non-null.
        if (!operationMode.equals("HEAT")) {
            temperatureStatus.setText(R.string.thermostat_turned_off);
            temperatureStatus.setBackgroundResource(R.drawable.bg_thermostat_off);
        }

        // Skipped while the user drags, and when the reading exceeds the unrounded maximum. With a
        // max of 29.5 and a reading of 29.8, the range is not animated even though the dial
        // reaches 30.
        if (!thermostatView.isDragging() && !(insideHouseTemp > viewModel.maxTemp())) {
            thermostatView.animateRange(insideHouseTemp, preset);
        }

        // Runs whatever the checks above decided, so the current reading always reaches the dial.
        thermostatView.updateValue(insideHouseTemp, false);

        sensorOnline.refreshDrawableState();
        icon.refreshDrawableState();

        thermostatView.setOnThermostatValueChangedListener(this);
        // Ends the loading shown in onCreate or onActivityResult.
        showLoading(false);
    }

    /**
     * Shared by updateDeviceInfo and onSelectionCommitted; it only moves the status update onto
     * the UI thread.
     */
    private void onTemperatureChangedUi(boolean offline, int preset, float insideHouseTemp) {
        this.runOnUiThread(() -> {
            this.updateTemperatureStatus(offline, preset, insideHouseTemp);
        });
    }

    /**
     * Three cases. Offline shows the offline status and disables the dial so no set point can be
     * chosen, and it leaves temperatureInfo as it was. Otherwise the dial is enabled and
     * temperatureInfo hidden. A preset of 21 with a reading of 21.0 shows ok, because equality
     * counts as reached. A preset of 21 with 19.5 shows warming.
     */
    private void updateTemperatureStatus(boolean offline, int preset, float insideHouseTemp) {
        if (offline) {
            temperatureStatus.setText(R.string.sensor_offline);
            temperatureStatus.setBackgroundResource(R.drawable.bg_thermostat_off);
            thermostatView.setEnabled(false);
        } else if (preset <= insideHouseTemp) {
            temperatureInfo.setVisibility(View.GONE);
            temperatureStatus.setText(R.string.sensor_thermostat_temperature_ok);
            temperatureStatus.setBackgroundResource(R.drawable.bg_thermostat_ok);
            thermostatView.setEnabled(true);
        } else {
            temperatureInfo.setVisibility(View.GONE);
            temperatureStatus.setText(R.string.sensor_thermostat_temperature_warming);
            temperatureStatus.setBackgroundResource(R.drawable.bg_thermostat_warming);
            thermostatView.setEnabled(true);
        }
    }

    /**
     * Builds the spinner animator but does not start it: one rotation to 360° per 1000 ms, eased
     * at both ends, restarting forever. With a single value, ofFloat animates from the view's
     * current rotation.
     */
    private void onDeactivate() {
        progressSpinnerAnimator =
                ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360f)
                        .setDuration(1000);
        progressSpinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressSpinnerAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressSpinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * Rebuilds both lists from the view model's current state rather than from an argument. It
     * clears both adapters, hides everything through onScheduleError, then shows only the lists
     * that have rules. Rules fill the active list and desired rules fill the inactive list with
     * its label. The later setItems and clear calls use the adapters directly, so
     * acceptedPrivatePolicy must have installed them.
     */
    @Override
    public void onRulesLoaded() {
        ActiveProgrammingAdapter adapterActive = ((ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter());
        InactiveProgrammingAdapter adapterInactive = ((InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter());

        if (adapterActive != null) {
            adapterActive.clear();
        }

        if (adapterInactive != null) {
            adapterInactive.clear();
        }

        List<RuleCommand> rules = viewModel.getRules();
        List<RuleCommand> desiredRules = viewModel.getDesiredRules();


        // Used here as a reset that hides both lists and the label before the non-empty ones are
        // shown again.
        onScheduleError();

        if (rules.size() > 0 || desiredRules.size() > 0) {
            if (rules.size() > 0) {
                mProgrammingRecyclerView.setVisibility(View.VISIBLE);
                adapterActive.setItems(rules);
            }

            if (desiredRules.size() > 0) {
                mProgrammingInactiveRecyclerView.setVisibility(View.VISIBLE);
                mProgrammingInactiveLabel.setVisibility(View.VISIBLE);
                adapterInactive.setItems(desiredRules);
            }
        } else {
            mProgrammingRecyclerView.setVisibility(View.GONE);
            adapterActive.clear();
            mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
            mProgrammingInactiveLabel.setVisibility(View.GONE);
            adapterInactive.clear();
        }
        showLoading(false);
    }

    /**
     * Applies one rule change, matched by correlation id, without reloading. A non-null desired
     * rule set means a pending rule, which belongs in the inactive list; null means an applied
     * rule, which belongs in the active list. For example, an update with null desired rules for
     * an item at inactive index 2 removes that item and appends the rule to the active list. The
     * inactive list is checked first. A rule in neither list is ignored, and a null ruleCommand
     * throws.
     */
    @Override
    public void onRuleUpdated(@Nullable RuleCommand ruleCommand) {
        ActiveProgrammingAdapter adapterActive = ((ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter());
        InactiveProgrammingAdapter adapterInactive = ((InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter());


        int existsDesiredRule = adapterActive.indexOf(Objects.requireNonNull(ruleCommand).getCorrelationId());
        int existsDesiredRuleInactive = adapterInactive.indexOf(ruleCommand.getCorrelationId());


        // A pending desired state keeps the rule in the inactive list
        if (existsDesiredRuleInactive != -1) {
            if (ruleCommand.getRules().getDesired().getRules() != null) {
                adapterInactive.notifyItemChanged(existsDesiredRuleInactive);
            } else {
                adapterInactive.removeItem(existsDesiredRuleInactive);
                adapterActive.addItem(ruleCommand);
            }
        } else if (existsDesiredRule != -1) {

            if (ruleCommand.getRules().getDesired().getRules() != null) {
                adapterActive.removeItem(existsDesiredRule);
                adapterInactive.addItem(ruleCommand);
            } else {
                adapterActive.update(ruleCommand, existsDesiredRule);
            }
        }


        // Visibility is recomputed after the move: a list left empty is hidden and cleared, and if
        // both are empty the label and both lists are hidden.
        if ((adapterActive.getItems() != null && adapterActive.getItems().size() > 0) || (adapterInactive.getItems() != null && adapterInactive.getItems().size() > 0)) {
            if (adapterActive.getItems().size() > 0) {
                mProgrammingRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mProgrammingRecyclerView.setVisibility(View.GONE);
                adapterActive.clear();
            }
            if (adapterInactive.getItems() != null && adapterInactive.getItems().size() > 0) {
                mProgrammingInactiveLabel.setVisibility(View.VISIBLE);
                mProgrammingInactiveRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mProgrammingInactiveLabel.setVisibility(View.GONE);
                mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
                adapterInactive.clear();
            }
        } else {
            mProgrammingInactiveLabel.setVisibility(View.GONE);
            mProgrammingRecyclerView.setVisibility(View.GONE);
            mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
        }


        // Shown after every update, whichever branch ran.
        mAddProgramingBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEnableScheduleFailed() {
        showMessageDialogByResId(R.string.error_has_ocurred, R.string.error_programming_404);
    }


    /**
     * Hides the lists and label only; the adapters' contents are left untouched.
     */
    private void onScheduleError() {
        mProgrammingInactiveLabel.setVisibility(View.GONE);
        mProgrammingRecyclerView.setVisibility(View.GONE);
        mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
    }

    public void showStandByMessage(View view) {
        showMessageDialog(getString(R.string.thermostat_standby_title), getString(R.string.m_thermostat_sleeping_message));
    }

    /**
     * Opens the programming editor with no RULE_PARAM, carrying the device and the active rules as
     * JSON, with save-on-exit set. An OK result comes back under a request code other than
     * EditThermostatActivity.REQUEST_CODE, so onActivityResult reloads the rules.
     */
    @Override
    public void showNewPrograming(View view) {
        Intent i = new Intent(getBaseContext(), EditThermostatProgrammingActivity.class);
        i.putExtra("DEVICE_PARAM", viewModel.getModel());

        i.putExtra("RULE_LIST_PARAM",
                EdpRedyApplication.getInstance().getGson()
                        .toJson(viewModel.getRules()));

        i.putExtra("SAVE_ON_EXIT_PARAM", true);

        startActivityForResult(i, BaseEditProgrammingActivity.requestCode);
    }

    @Override
    public void showThermostatStatus(RuleCommand rule) {
        Intent i = new Intent(getBaseContext(), EditThermostatProgrammingActivity.class);
        i.putExtra("DEVICE_PARAM", viewModel.getModel());

        // The chosen rule is serialized with its type given explicitly. RULE_LIST_PARAM holds only
        // viewModel.getRules(), not the desired rules.
        i.putExtra("RULE_PARAM",
                EdpRedyApplication.getInstance().getGson().toJson(rule, RuleCommand.class));

        i.putExtra("RULE_LIST_PARAM",
                EdpRedyApplication.getInstance().getGson()
                        .toJson(viewModel.getRules()));

        i.putExtra("SAVE_ON_EXIT_PARAM", true);


        startActivityForResult(i, BaseEditProgrammingActivity.requestCode);

    }

    /**
     * An OK result from the weekly schedule falls into onActivityResult's reload-rules branch.
     */
    @Override
    public void openWeeklyPrograming(View view) {
        Intent i = new Intent(getBaseContext(), ThermostatWeeklyScheduleActivity.class);
        i.putExtra("DEVICE_PARAM", viewModel.getModel());
        i.putExtra("SAVE_ON_EXIT_PARAM", true);
        startActivityForResult(i, ThermostatWeeklyScheduleActivity.REQUEST_CODE);
    }

    /**
     * The position is ignored; the rule alone decides what the editor opens.
     */
    @Override
    public void onItemSelected(int position, @NotNull RuleCommand ruleCommand) {
        showThermostatStatus(ruleCommand);
    }

    /**
     * The list callback ends in the same editor as onItemSelected; the index is not used.
     */
    @Override
    public void onProgramingListItemInteraction(int index, @NotNull RuleCommand rule) {
        onItemSelected(index, rule);
    }

    /**
     * The result returns to onActivityResult under EditThermostatActivity.REQUEST_CODE, where
     * non-empty device JSON marks the device changed.
     */
    @Override
    public void showEditConfigs(View view) {
        // The value is null when module data has not arrived yet.
        EditThermostatActivity.start(this, viewModel.getModuleData().getValue(), EditThermostatActivity.REQUEST_CODE);
    }


    /**
     * Sets visibility at once and starts or ends the spinner; end() jumps it to its final
     * rotation. The alpha then animates over the system short animation time, and the end listener
     * applies visibility again. Each call replaces the view animator's listener, so the most
     * recent call's show value decides the final state.
     */
    public void showLoading(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            progressSpinnerAnimator.start();
        } else {
            progressSpinnerAnimator.end();
        }

        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Gets the activity-scoped view model from ViewModelProviders and registers three observers
     * tied to this activity's lifecycle. It then passes in the injected use cases and sets this
     * activity as the navigator. It reads the injected fields, so it must run after
     * AndroidInjection.inject.
     */
    private void nameCannotBeEmpty() {
        viewModel = ViewModelProviders.of(this).get(ThermostatControlViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.getThermostatSetPoint().observe(this, this::showErrorOnUi);
        viewModel.getModuleData().observe(this, this::onDeviceChangedUi);
        viewModel.setUseCaseGetAllScheduleRule(useCaseGetAllScheduleRule);
        viewModel.setUseCaseGetRuleById(useCaseGetRuleById);
        viewModel.setUseCaseEnableRule(useCaseEnableRule);
        viewModel.setUseCasePutRetryRule(useCasePutRetryRule);
        viewModel.setUseCaseGetModule(useCaseGetModule);
        viewModel.setNavigator(this);
        viewModel.getScheduleRules().observe(this, this::onProgrammingListChanged);
    }

    /**
     * A non-empty list triggers a full rebuild through onRulesLoaded, which reads the rules from
     * the view model, not from this argument. A null or empty list clears only the active adapter;
     * the inactive list and all visibility stay as they were. The spinner is hidden in both cases.
     */
    private void onProgrammingListChanged(List ruleCommands) {
        if (ruleCommands != null && !ruleCommands.isEmpty()) {
            this.onRulesLoaded();
        } else {
            if (mProgrammingRecyclerView.getAdapter() != null) {
                ((ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter()).clear();
            }
        }
        showLoading(false);
    }

    /**
     * Only the upper end is shown as the target; for a range of 18 to 22, the text shows 22
     * formatted as a float. The minimum is not used.
     */
    @Override
    public void onRangeChanged(int minTemp, int maxTemp) {
        temperatureText.setText(getString(R.string.sensor_temperature_value, (float) maxTemp));
    }

    /**
     * A user commit sends the new set point to the view model and marks the device changed for the
     * back result. A commit the user did not make only refreshes the status, using the value as
     * the preset. That path needs module data to be present, because requireNonNull throws on
     * null.
     */
    @Override
    public void onSelectionCommitted(int value, boolean user) {

        if (user) {
            viewModel.changeTemperature(value);
            deviceChanged = true;
        } else {
            float insideHouseTemp = viewModel.getInsideHouseTemp();
            boolean offline = Objects.requireNonNull(viewModel.getModuleData().getValue()).isOffline();
            onTemperatureChangedUi(offline, value, insideHouseTemp);
        }
    }


    /**
     * Only the correlation id is passed on; onRuleRetried later refreshes the matching inactive
     * row.
     */
    @Override
    public void onRetry(@NotNull RuleCommand ruleCommand) {
        viewModel.retry(ruleCommand.getCorrelationId());
    }


    /**
     * Forwards the toggle with its new checked state; a failure is reported through
     * onEnableScheduleFailed.
     */
    @Override
    public void onSwitch(@NotNull RuleCommand ruleCommand, boolean isChecked) {
        viewModel.enableSchedule(ruleCommand, isChecked);
    }

    /**
     * The subtitle appears only with two or more houses. It shows the name of the house whose id
     * equals the current house id, or an empty string if none matches. getHouseId() must be
     * non-null because equals is called on it. With one house or none, both subtitles are hidden.
     * The null check covers mSubTitle, and mScrolledSubTitle is used alongside it.
     */
    private void updateSubTitle() {
        List<HouseInfo> houses = EdpRedyApplication.getSettingsRepository().getHouses();

        // Show subtitle only if 2 or more houses
        if (houses.size() > 1) {
            String subTitle = "";
            for (HouseInfo house : houses) {
                if (EdpRedyApplication.getSettingsRepository().getHouseId().equals(house.getHouseId())) {
                    subTitle = house.name;
                    break;
                }
            }

            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(subTitle);
                mScrolledSubTitle.setText(subTitle);
            }
        } else {
            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.GONE);
                mScrolledSubTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes only the row in the inactive list; an id not found there is ignored.
     */
    @Override
    public void onRuleRetried(@NotNull String id) {
        InactiveProgrammingAdapter adapter = (InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter();

        if (adapter != null) {
            int pos = adapter.indexOf(id);

            if (pos != -1) {
                adapter.notifyItemChanged(pos);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_thermostat_device_detail;
    }

    @Override
    public String getCustomScreenName() {
        return "Detalhe de Equipamento";
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

/*
 * Shows one device's detail screen: a header with name, initials badge, live power reading and an
 * on/off switch; a bar chart of energy or cost for the day, week, month or year tab, with
 * per-tariff totals; and lists of active and inactive programmings. onCreate injects dependencies,
 * connects the view model to this activity, builds the views and, when the intent carries a
 * device, hands its JSON to the view model, which then calls back through the DeviceDetailView
 * methods. Each chart load is sent to the view model's day, week, month or year loader according
 * to the tab index 0 to 3. Results come back through loadLineData, which builds a
 * ConsumptionChartData and renders it with loadChart. While the code sets the switch state, the
 * switch listener is detached, so an update from code never sends a switch command. The
 * deviceChanged flag records edits, toggles and saved programmings, so that back navigation can
 * return the current device JSON with RESULT_OK.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import timber.log.Timber;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.fragment.BarChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.ui.views.DeviceInitialsView;
import pt.edp.redy.utils.DateRange;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.utils.VisibilityListener;
import pt.edp.redy.view.energy.consumption.ConsumptionChartData;
import pt.edp.redy.view.energy.search.ChooseChartTimespanActivity;
import pt.edp.redy.view.programming.ProgrammingSelectedListener;
import pt.edp.redy.view.programming.RetryButtonListener;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.ActiveProgrammingAdapter;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.InactiveProgrammingAdapter;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity;
import pt.edp.redy.view.programming.economictariff.editeconomictariff.EditDeviceEconomicTariffProgrammingActivity;
import pt.edp.redy.view.programming.newprogramming.NewProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.editonoffschedule.EditOnOffProgrammingActivity;
import pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule.EditStandByKillerProgrammingActivity;
import pt.edp.redy.view.utils.PowerFormatter;
import pt.edp.redy.view.utils.RedyLocate;

/**
 * Acts as the chart fragment's info callback, supplying the formatter index and chart type; as the
 * view driven by DeviceDetailViewModel; and as the listener for programming selection and retry
 * taps.
 */
public class DeviceDetailActivity extends BaseTabbedEnergyChartActivity implements BaseBarLineChartFragment.ChartInfoCallback, DeviceDetailView, ProgrammingSelectedListener, RetryButtonListener {

    private static final String TAG = "DeviceDetailActivity";
    public static int editRequestCode = 106;
    /**
     * Filled by Dagger before initViewModel passes it to the view model as its chart use case, so
     * AndroidInjection.inject must run first.
     */
    @Inject
    GetEnergyPowerChartUseCase energyRepository;
    @BindView(R.id.switch_device)
    public SwitchCompat mIsON;
    @BindView(R.id.module_name)
    public TextView mNameView;
    @BindView(R.id.module_type)
    public TextView mModuleType;
    @BindView(R.id.active_power)
    public TextView mTotalActiveEnergy;

    @BindView(R.id.total_value_label)
    public TextView mTotalLabel;

    @BindView(R.id.total_consumed)
    public TextView mTotalValue;
    /**
     * Used as the single tariff label when fillInjectionChart builds a production chart.
     */
    @BindString(R.string.injection_label)
    public String mInjectionLabelString;
    /**
     * Injected, then replaced in initViewModel by the instance from ViewModelProviders, which is
     * scoped to this activity.
     */
    @Inject
    public DeviceDetailViewModel viewModel;
    @BindView(R.id.initials)
    public DeviceInitialsView mInitialsView;
    @BindView(R.id.tariff_1)
    public View tariff1Wrapper;
    @BindView(R.id.tariff_1_total_value_label)
    public TextView mTariff1TotalLabel;
    @BindView(R.id.tariff_1_total_consumed)
    public TextView mTariff1TotalValue;
    @BindView(R.id.tariff_2)
    public View tariff2Wrapper;
    @BindView(R.id.tariff_2_total_value_label)
    public TextView mTariff2TotalLabel;
    @BindView(R.id.tariff_2_total_consumed)
    public TextView mTariff2TotalValue;
    @BindView(R.id.tariff_3)
    public View tariff3Wrapper;
    @BindView(R.id.tariff_3_total_value_label)
    public TextView mTariff3TotalLabel;
    @BindView(R.id.tariff_3_total_consumed)
    public TextView mTariff3TotalValue;
    /**
     * The chart and schedule coachmarks share one parent overlay, which onResume and
     * proceedCoachmark show and hide as a whole.
     */
    @BindView(R.id.coachmarks_chart)
    public View chartCoachmark;
    @BindView(R.id.schedule_coachmark)
    public View scheduleCoachmark;
    @BindView(R.id.programming_recyclerview)
    public RecyclerView mProgrammingRecyclerView;
    @BindView(R.id.programming_inactive_recyclerview)
    public RecyclerView mProgrammingInactiveRecyclerView;
    @BindView(R.id.programing_label)
    public View mProgrammingLabel;
    @BindView(R.id.programing_inactive_label)
    public View mProgrammingInactiveLabel;
    @BindView(R.id.empty_programing)
    public View mEmptyPrograming;
    @BindView(R.id.add_programing_btn)
    public View mAddProgramingBtn;
    @BindView(R.id.iv_inactive_info)
    public View mInactiveInfo;
    /**
     * Spinner that showSwitchProgress shows in place of the switch while a switch command is
     * pending; updateDeviceState hides it again.
     */
    @BindView(R.id.switch_device_progress)
    public View deviceSwitchProgress;
    @BindView(R.id.switch_device_out_of_order)
    public View mSwitchOutOfOrder;
    /**
     * Set in showDevice to ActiveEnergyProduced or ActiveEnergyConsumed, then passed to the view
     * model and to the timespan chooser.
     */
    private String chartVariable;
    /**
     * Cached from the view model in showDevice; updateDeviceState and proceedCoachmark read this
     * copy, so they reflect the last showDevice call.
     */
    private boolean isProduction;
    private BarChartFragment chartFragment;
    /**
     * Both fields are refreshed from the base class on every chart result, before the data sets
     * are built.
     */
    private int chartMode = 0;
    private int selectedTab = 0;
    /**
     * Set by saved programmings, device edits and user toggles; onBackPressed uses it to decide
     * whether to return the device JSON.
     */
    private boolean deviceChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so energyRepository already holds a value when
        // initViewModel reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The view model is connected to this view before any load starts, because every load
        // reports back through the view methods.
        initViewModel();
        initUi(savedInstanceState);
        if (getIntent() != null) {
            Intent intent = getIntent();

            // Without the DEVICE_PARAM extra, nothing is loaded and the screen keeps its empty
            // layout.
            if (intent.hasExtra("DEVICE_PARAM")) {
                // The spinner stays up until a chart result or a chart error calls
                // showProgress(false).
                showProgress(true);
                viewModel.setDevice(intent.getStringExtra("DEVICE_PARAM"));
                viewModel.loadProgrammings();
                viewModel.registerPushService(EdpRedyApplication.getPushService());
            }
        }
    }

    @Override
    protected boolean isAnimationDisabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chart coachmark shows until the per-user chart_coachmark flag is stored. After that,
        // the schedule coachmark shows only when the view model asks for it. When neither holds,
        // the overlay keeps its current visibility.
        if (!EdpRedyApplication.getSettingsRepository().isStringFlagSet(EdpRedyApplication.getSettingsRepository().getUserId(), "chart_coachmark")) {
            chartCoachmark.setVisibility(View.VISIBLE);
            scheduleCoachmark.setVisibility(View.GONE);
            ((View) scheduleCoachmark.getParent()).setVisibility(View.VISIBLE);
        } else if (viewModel.shouldShowScheduleCoachmark()) {
            chartCoachmark.setVisibility(View.GONE);
            scheduleCoachmark.setVisibility(View.VISIBLE);
            ((View) scheduleCoachmark.getParent()).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initUi(final Bundle savedInstanceState) {
        super.initUi(savedInstanceState);

        // Every chart method below uses chartFragment without a null check, so the layout must
        // contain a BarChartFragment with this id.
        chartFragment = (BarChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
        mProgrammingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgrammingRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapters are created only here. refreshProgrammings, showNotificationDialog and
        // removeInactiveProgramming cast getAdapter() back to these exact types.
        mProgrammingRecyclerView.setAdapter(new ActiveProgrammingAdapter(this, false));
        // The inactive list stays hidden until refreshProgrammings or showNotificationDialog finds
        // inactive rules.
        mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
        mProgrammingInactiveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgrammingInactiveRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mProgrammingInactiveRecyclerView.setAdapter(new InactiveProgrammingAdapter(this, false));
        // The info icon calls onBackClicked, which only opens the inactive-programmings
        // explanation dialog.
        mInactiveInfo.setOnClickListener(this::onBackClicked);
        // Swipe callbacks page the chart through time. Offset 0 is the current period and negative
        // offsets are earlier periods; the tab title is updated before the load, so it names the
        // range being requested.
        chartFragment.setChartTouchCallback(new VisibilityListener() {
            @Override
            public void onRefresh() {
                DateRange range = getSelectedChartQuery();
                // Forward paging stops at the current period. For example, -2 becomes -1 and then
                // 0, and a further refresh at 0 does nothing.
                if (range.offset < 0) {
                    range.offset++;
                    setSelectedTabTitle(range.formatLabel());
                    loadChartForDate(range);
                }
            }

            @Override
            public void onDismiss() {
                DateRange range = getSelectedChartQuery();
                // Backward paging has no lower bound; each dismiss loads the period before the one
                // shown.
                range.offset--;
                setSelectedTabTitle(range.formatLabel());
                loadChartForDate(range);
            }
        });
    }
    private void onBackClicked(View v) {
        showMessageDialog(getString(R.string.inactive_info_title), getString(R.string.inactive_info_message));
    }

    @OnClick(R.id.calendar_btn)
    public void enterDateChooseActivity() {
        Intent chooseChartIntent = new Intent(this, ChooseChartTimespanActivity.class);
        // getDevice() is dereferenced here, so this button only works after the view model has a
        // device.
        chooseChartIntent.putExtra("SOURCE_ID_PARAM", viewModel.getDevice().getModuleId());
        chooseChartIntent.putExtra("CHART_VARIABLE_PARAM", chartVariable);
        chooseChartIntent.putExtra("CHART_TYPE_PARAM", chartFragment.getChartType());
        chooseChartIntent.putExtra("CHART_NAME_PARAM", viewModel.getDevice().getName());
        chooseChartIntent.putExtra("DEVICE_PARAM", viewModel.getDeviceJson());
        startActivity(chooseChartIntent);
    }

    @Override
    public String acceptedPrivatePolicy() {
        // Returns the localized title of the equipment detail screen.
        return getString(R.string.title_activity_equipment_details);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // showNewPrograming starts its screen with this request code. A successful save reloads
        // the rules and marks the device as changed.
        if (RESULT_OK == resultCode && requestCode == BaseEditProgrammingActivity.requestCode) {
            deviceChanged = true;
            viewModel.loadProgrammings();
        }
        // The edited device comes back as JSON in DEVICE_PARAM. data is read without a null check,
        // so the edit screen must return an intent together with RESULT_OK.
        if (RESULT_OK == resultCode && requestCode == EditDeviceActivity.editRequestCode) {
            deviceChanged = true;
            String device = data.getStringExtra("DEVICE_PARAM");
            viewModel.updateDevice(device);
        }
    }

    @Override
    public void onBackPressed() {
        // Once anything has changed, the caller gets RESULT_OK and the latest device JSON;
        // otherwise default back handling runs and no result is set here.
        if (deviceChanged) {
            Intent intent = new Intent();
            String deviceJson = viewModel.getDeviceJson();
            intent.putExtra("DEVICE_PARAM", deviceJson);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getScreenName() {
        return "DeviceDetailActivity";
    }

    @Override
    public String getCustomScreenName() {
        return "Detalhe de Equipamento";
    }

    @Override
    public void showDevice(@NotNull Device device) {
        // The listener is removed first so that setChecked below does not fire
        // CheckedChangeListener and send a switch command; it is attached again at the end.
        mIsON.setOnCheckedChangeListener(null);

        this.isProduction = viewModel.isProduction();
        final boolean offline = device.isOffline();

        // Production devices chart produced energy and all others consumed energy; the same choice
        // picks A-minus or A-plus power below.
        if (isProduction) {
            this.chartVariable = "ActiveEnergyProduced";
        } else {
            this.chartVariable = "ActiveEnergyConsumed";
        }
        viewModel.setChartVariable(chartVariable);
        mInitialsView.setText(device.getDescription());
        mInitialsView.setIsProduction(isProduction);
        mInitialsView.setOffline(offline);

        boolean isLocked = device.isLocked();
        // For switchable devices the switch shows on only when the relay is on and the device is
        // also online.
        boolean isON = device.isRelayOn() && device.isOnline();

        mNameView.setText(device.getName());

        float totalPower;

        if (isProduction) {
            // For production the base-class watt-hour selector is toggled and the unit toggle is
            // hidden; suppressUnitSave is set before that toggle and cleared again for consumption
            // devices.
            this.suppressUnitSave = true;
            if(mSelectWattHour != null) {
                mSelectWattHour.toggle();
            }
            if(watCurrentToggle != null){
                watCurrentToggle.setVisibility(View.GONE);
                // When the date button sits in a LinearLayout, its margins are set in pixels to 0,
                // 10, 20, 30 (left, top, right, bottom).
                if(dateButton != null && dateButton.getLayoutParams() instanceof LinearLayout.LayoutParams)
                {
                    ((LinearLayout.LayoutParams)dateButton.getLayoutParams()).setMargins(0, 10,20, 30);

                }
            }
            totalPower = device.getActivePowerAMinus();
            mTotalLabel.setText(R.string.total_production_label);
            // The production chart has no legend and uses the production type; the consumption
            // chart shows the all-tariffs caption instead.
            this.chartFragment.setLegendVisibility(false);
            this.chartFragment.setChartType(BaseBarLineChartFragment.TYPE_PRODUCTION);
        } else {
            this.suppressUnitSave = false;
            totalPower = device.getActivePowerAPlus();

            mTotalLabel.setText(R.string.total_consumption_label);
            this.chartFragment.setChartType(BaseBarLineChartFragment.TYPE_ENERGY);
            this.chartFragment.setChartLabelText(getString(R.string.all_tariffs_label));
        }

        // Only the activated state set in this block lasts, because the offline check further down
        // sets the final visibility of mTotalActiveEnergy in both of its branches.
        if (viewModel.hasPower()) {
            mTotalActiveEnergy.setVisibility(View.VISIBLE);
            mTotalActiveEnergy.setActivated(isProduction);
        } else {
            mTotalActiveEnergy.setVisibility(View.GONE);
        }
        mInitialsView.setHasPower(viewModel.hasPower());
        mModuleType.setText(device.getTypeName());

        // Only switchable consumption devices get a switch. For a non-switchable device, the on
        // state comes from the view model's isDeviceOn instead of the relay flag.
        if (!isProduction) {
            if (viewModel.isSwitchable()) {
                if (offline) {
                    mIsON.setVisibility(View.GONE);
                    mSwitchOutOfOrder.setVisibility(View.VISIBLE);
                    mTotalActiveEnergy.setVisibility(View.GONE);
                } else {
                    mTotalActiveEnergy.setVisibility(View.VISIBLE);
                    mSwitchOutOfOrder.setVisibility(View.GONE);
                    mIsON.setVisibility(View.VISIBLE);
                    mIsON.setEnabled(!isLocked);

                    // Safe from echoing a command, since the listener is still detached at this
                    // point.
                    mIsON.setChecked(isON);
                }
            } else {
                mIsON.setVisibility(View.GONE);
                isON = viewModel.isDeviceOn(device);
                mInitialsView.setON(isON);
            }
        } else {
            mIsON.setVisibility(View.GONE);
        }
        if (offline) {
            mTotalActiveEnergy.setVisibility(View.GONE);
            mSwitchOutOfOrder.setVisibility(View.VISIBLE);
        } else {
            mSwitchOutOfOrder.setVisibility(View.GONE);
            mTotalActiveEnergy.setVisibility(View.VISIBLE);

        }
        // The badge gets the final on state: relay on and online for switchable devices, or the
        // view model's verdict for non-switchable ones.
        mInitialsView.setON(isON);
        mTotalActiveEnergy.setText(PowerFormatter.formatPower(totalPower));

        mInitialsView.refreshDrawableState();
        mIsON.setOnCheckedChangeListener(new CheckedChangeListener());

        // The chart for the current tab loads only after chartVariable and the chart type have
        // been set above.
        reloadChart();
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void showError() {
        // Generic error dialog, with the app name as title and the general error message.
        showMessageDialogByResId(R.string.app_name_label, R.string.error_has_ocurred);
    }

    private void initViewModel() {
        // ViewModelProviders returns the same instance across configuration changes, so the
        // setters below point it at the current activity and view every time.
        viewModel = ViewModelProviders.of(this).get(DeviceDetailViewModel.class);
        viewModel.setActivity(this);
        viewModel.setView(this);
        viewModel.setChartUseCase(energyRepository);
    }

    public void proceedCoachmark(View view) {
        // A tap first moves from the chart coachmark to the schedule coachmark, but only for
        // switchable consumption devices. Any other tap stores the chart flag, sets the display
        // flag if the schedule coachmark was showing, and hides the overlay. Production or
        // non-switchable devices therefore skip the schedule step.
        if (chartCoachmark.getVisibility() == View.VISIBLE && !isProduction && viewModel.isSwitchable()) {

            chartCoachmark.setVisibility(View.GONE);
            scheduleCoachmark.setVisibility(View.VISIBLE);
        } else {
            EdpRedyApplication.getSettingsRepository().putStringFlag(EdpRedyApplication.getSettingsRepository().getUserId(), "chart_coachmark", true);
            if (scheduleCoachmark.getVisibility() == View.VISIBLE) {
                EdpRedyApplication.getSettingsRepository().setDisplayFlag(EdpRedyApplication.getSettingsRepository().getUserId(), true);
            }
            ((View) scheduleCoachmark.getParent()).setVisibility(View.GONE);
        }
    }

    public void showEditConfigs(View view) {
        // The result is handled in onActivityResult under EditDeviceActivity.editRequestCode.
        Intent editIntent = new Intent(getBaseContext(), EditDeviceActivity.class);
        editIntent.putExtra("DEVICE_PARAM", viewModel.getDeviceJson());
        startActivityForResult(editIntent, EditDeviceActivity.editRequestCode);
    }

    @Override
    public void onDeviceUpdated(@NotNull Device device) {
        // Posted to the UI thread because the update touches views and may come from another
        // thread.
        runOnUiThread(() -> updateDeviceState(device));
    }

    private void updateDeviceState(Device device) {
        mIsON.setOnCheckedChangeListener(null);

        boolean isLocked = device.isLocked();
        boolean isON;

        float totalPower;

        // Live updates decide inoperability with isUnavailable, whereas showDevice uses isOffline.
        final boolean isInoperable = device.isUnavailable();
        if (isProduction) {

            totalPower = device.getActivePowerAMinus();
            mTotalLabel.setText(R.string.total_production_label);
            // A production device counts as on when its A-minus power is above 0. A switchable
            // consumption device follows the relay flag alone, without the online check used in
            // showDevice. A non-switchable one is on when its A-plus power is above 0, so a
            // reading of 0.0 shows it as off.
            isON = totalPower > 0;
        } else {
            totalPower = device.getActivePowerAPlus();
            mTotalLabel.setText(R.string.total_consumption_label);
            if (viewModel.isSwitchable()) {
                isON = device.isRelayOn();
            } else {
                isON = totalPower > 0;
            }
        }

        if (viewModel.hasPower()) {
            mTotalActiveEnergy.setVisibility(View.VISIBLE);
            mTotalActiveEnergy.setActivated(isProduction);
        } else {
            mTotalActiveEnergy.setVisibility(View.GONE);
        }
        if (isInoperable) {
            mIsON.setVisibility(View.GONE);
            mTotalActiveEnergy.setVisibility(View.GONE);
            mSwitchOutOfOrder.setVisibility(View.VISIBLE);
        } else {
            mTotalActiveEnergy.setVisibility(View.VISIBLE);
            mSwitchOutOfOrder.setVisibility(View.GONE);
            // The switch is only shown again for switchable consumption devices; otherwise it
            // keeps its current visibility, including when showSwitchProgress hid it.
            if (viewModel.isSwitchable() && !isProduction) {
                mIsON.setVisibility(View.VISIBLE);
            }
        }
        mTotalActiveEnergy.setText(PowerFormatter.formatPower(totalPower));
        mIsON.setEnabled(!isLocked);
        // Logged at error level on every update.
        Timber.e("isOn %s", isON);


        // The listener is still detached, so reflecting a pushed state does not send a new switch
        // command.
        mIsON.setChecked(isON);
        mInitialsView.setON(isON);
        mInitialsView.setOffline(isInoperable);
        mInitialsView.refreshDrawableState();

        if (isInoperable) {
            mTotalActiveEnergy.setVisibility(View.GONE);
            mSwitchOutOfOrder.setVisibility(View.VISIBLE);
        } else {
            mSwitchOutOfOrder.setVisibility(View.GONE);
            mTotalActiveEnergy.setVisibility(View.VISIBLE);

        }
        mTotalActiveEnergy.invalidate();
        mIsON.refreshDrawableState();
        mSwitchOutOfOrder.invalidate();

        // Any device update ends the pending-switch spinner that showSwitchProgress started.
        deviceSwitchProgress.setVisibility(View.GONE);

        mIsON.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    @Override
    public void showDeviceHeader(@NotNull String deviceName, @NotNull String deviceDescription, boolean isLocked) {
        // Posted to the UI thread for the same reason as onDeviceUpdated.
        runOnUiThread(() -> updateHeader(isLocked, deviceName, deviceDescription));
    }

    private void updateHeader(boolean isLocked, String deviceName, String deviceDescription) {
        // Detached and reattached around the update, following the same pattern as the other state
        // setters.
        mIsON.setOnCheckedChangeListener(null);
        mIsON.setEnabled(!isLocked);
        mNameView.setText(deviceName);
        mInitialsView.setText(deviceDescription);

        mNameView.invalidate();

        mIsON.refreshDrawableState();
        mInitialsView.refreshDrawableState();

        mIsON.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    @Override
    public int getFormatterIndex() {
        // Both values are read from the base class: the selected unit serves as the formatter
        // index and the selected tab as the chart type.
        return getSelectedUnit();
    }

    @Override
    public int getChartType() {
        return getSelectedTabIndex();
    }

    @Override
    public void onScheduleError() {
        // Reloads the chart for the current tab and its query through the view model's generic
        // loadChartForTab.
        int tabIndex = getSelectedTabIndex();
        DateRange range = getChartQuery(tabIndex);
        viewModel.loadChartForTab(range, tabIndex);
    }


    @Override
    public void onDeactivate() {
        // Reloads the current tab's chart through the per-period loaders, the same way reloadChart
        // does, without showing progress.
        int tabIndex = getSelectedTabIndex();
        DateRange range = getChartQuery(tabIndex);
        switch (tabIndex) {
            case 0:
                viewModel.loadDayChart(range);
                break;
            case 1:
                viewModel.loadWeekChart(range);
                break;
            case 2:
                viewModel.loadMonthChart(range);
                break;
            case 3:
                viewModel.loadYearChart(range);
                break;
        }
    }

    @Override
    public void showChartData(ChartDataDTO chartDataDTO) {

    }

    @Override
    public void loadLineData(@NotNull EnergyChartResponse chartRecords) {
        // Null totals count as no data, so the chart is cleared and the spinner hidden instead of
        // drawing.
        if (chartRecords.totals == null) {
            this.showChartError();
            return;
        }
        // Production devices take the single-series injection path; all others get one series per
        // tariff.
        if (viewModel.isProduction()) {
            fillInjectionChart(chartRecords);
        } else {
            ConsumptionChartData consumptionChartData = new ConsumptionChartData();
            selectedTab = getSelectedTabIndex();
            // chartMode is getSelectedUnit's: 1 reads energy totals and 0 cost totals in
            // fillTariffValues. Any other mode leaves every tariff value at 0.
            chartMode = getSelectedUnit();
            chartFragment.getChartHelper().setUnit(chartMode);
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            String[] labels = chartFragment.getTariffLabels(chartRecords);
            // Tab 0 uses daily sets, 1 weekly, 2 monthly and 3 yearly; any other index leaves an
            // empty list and so an empty BarData.
            switch (selectedTab) {
                case 0:
                    barDataSets = chartFragment.getDailySets(chartRecords);
                    break;
                case 1:
                    barDataSets = chartFragment.getWeeklySets(chartRecords);
                    break;
                case 2:
                    barDataSets = chartFragment.getMonthlySets(chartRecords);
                    break;
                case 3:
                    barDataSets = chartFragment.getYearlySets(chartRecords);
                    break;
            }
            ArrayList<String> xAxisLabels = chartFragment.getChartHelper().getXVal();
            consumptionChartData.tariffLabels = labels;
            consumptionChartData.barData = new BarData(barDataSets);
            consumptionChartData.xLabels = xAxisLabels;

            // With no tariff labels the chart counts as failed. Otherwise the totals array matches
            // the label count, for example three labels give float[3] starting at zeros.
            if (consumptionChartData.tariffLabels.length > 0) {
                consumptionChartData.tariffTotals = new float[consumptionChartData.tariffLabels.length];
                consumptionChartData = fillTariffValues(consumptionChartData, chartRecords, chartMode);
                // The unit symbol is derived from the selected unit label and printed after every
                // total in loadChart.
                consumptionChartData.unit = FormatUtils.unitSymbol(getSelectedUnitLabel());
                this.loadChart(consumptionChartData);
                showProgress(false);
            } else {
                this.showChartError();
            }
        }
    }

    /**
     * Tariff slots are found by matching the chart labels against the localized tariff strings. A
     * label that matches none of them keeps the value 0. For example, labels [normal, eco] give
     * the normal tariff slot 0 and eco slot 1, and super eco gets -1 and is skipped. The total is
     * computed from the filled array, so the order matters: total must come after the three
     * lookups.
     */
    private ConsumptionChartData fillTariffValues(ConsumptionChartData consumptionChartData, EnergyChartResponse chartRecords, int chartMode) {

        // indexOf compares with equals, so a chart label must match the localized resource text
        // exactly to receive a value.
        int normalIndex = Arrays.asList(consumptionChartData.tariffLabels).indexOf(getString(R.string.normal_tariff));
        if (normalIndex != -1) {
            if (chartMode == 1) {
                consumptionChartData.tariffTotals[normalIndex] = chartRecords.getTotals().getValue().getNormal().floatValue();
            } else if (chartMode == 0) {
                consumptionChartData.tariffTotals[normalIndex] = chartRecords.getTotals().getCost().getNormal().floatValue();
            }
        }
        int ecoIndex = Arrays.asList(consumptionChartData.tariffLabels).indexOf(getString(R.string.eco_tariff));
        if (ecoIndex != -1) {
            if (chartMode == 1) {
                consumptionChartData.tariffTotals[ecoIndex] = chartRecords.getTotals().getValue().getEconomic().floatValue();
            } else if (chartMode == 0) {
                consumptionChartData.tariffTotals[ecoIndex] = chartRecords.getTotals().getCost().getEconomic().floatValue();
            }
        }


        int superEcoIndex = Arrays.asList(consumptionChartData.tariffLabels).indexOf(getString(R.string.super_eco_tariff));
        if (superEcoIndex != -1) {
            if (chartMode == 1) {
                consumptionChartData.tariffTotals[superEcoIndex] = chartRecords.getTotals().getValue().getSuperEconomic().floatValue();
            } else if (chartMode == 0) {
                consumptionChartData.tariffTotals[superEcoIndex] = chartRecords.getTotals().getCost().getSuperEconomic().floatValue();
            }
        }
        // The total is the chart helper's sum of the filled tariff array.
        consumptionChartData.total = chartFragment.getChartHelper().sumTotals(consumptionChartData.tariffTotals);
        return consumptionChartData;
    }

    /**
     * Writes the no-tariff value into slot 0, so tariffTotals needs at least one slot;
     * fillInjectionChart allocates exactly one. Mode 1 reads the energy value and mode 0 the cost
     * value, and any other mode leaves 0.
     */
    private ConsumptionChartData fillInjectionValue(ConsumptionChartData consumptionChartData, EnergyChartResponse chartRecords, int chartMode) {
        if (chartMode == 1) {
            consumptionChartData.tariffTotals[0] = chartRecords.getTotals().getValue().getNoTariff().floatValue();
        } else if (chartMode == 0) {
            consumptionChartData.tariffTotals[0] = chartRecords.getTotals().getCost().getNoTariff().floatValue();
        }
        consumptionChartData.total = chartFragment.getChartHelper().sumTotals(consumptionChartData.tariffTotals);
        return consumptionChartData;
    }

    @Override
    public void loadChart(BaseBarLineChartFragment.ChartDataSource chartData) {
        // Both chart builders here pass ConsumptionChartData, which this cast relies on.
        ConsumptionChartData consumptionChartData = (ConsumptionChartData) chartData;
        chartFragment.setChartData(chartData);

        Locale locale = RedyLocate.Companion.getLocale();

        // Two decimals, with separators from the app locale; for example a total of 3.456 with
        // unit kWh prints as 3.46 kWh.
        mTotalValue.setText(String.format(locale, "%.2f %s", consumptionChartData.total, consumptionChartData.unit));

        // Tariff rows depend on the label count: one label (production) hides every row, two
        // labels show rows 1 and 2, and three labels show all three.
        if (consumptionChartData.tariffLabels.length > 1) {
            mTariff1TotalLabel.setText(consumptionChartData.tariffLabels[0]);
            mTariff1TotalValue.setText(String.format(locale, "%.2f %s", consumptionChartData.tariffTotals[0], consumptionChartData.unit));
            tariff1Wrapper.setVisibility(View.VISIBLE);

            mTariff2TotalLabel.setText(consumptionChartData.tariffLabels[1]);
            mTariff2TotalValue.setText(String.format(locale, "%.2f %s", consumptionChartData.tariffTotals[1], consumptionChartData.unit));
            tariff2Wrapper.setVisibility(View.VISIBLE);
        } else {
            tariff1Wrapper.setVisibility(View.GONE);
            tariff2Wrapper.setVisibility(View.GONE);
        }

        if (consumptionChartData.tariffLabels.length > 2) {
            mTariff3TotalLabel.setText(consumptionChartData.tariffLabels[2]);
            mTariff3TotalValue.setText(String.format(locale, "%.2f %s", consumptionChartData.tariffTotals[2], consumptionChartData.unit));
            tariff3Wrapper.setVisibility(View.VISIBLE);
        } else {
            tariff3Wrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshChart() {
        // Clears the chart rather than reloading it, on the UI thread.
        runOnUiThread(this::clearChart);
    }

    private void clearChart() {
        chartFragment.clearChart();
        // Shows the no-content text in place of a total until the next successful load.
        mTotalValue.setText(R.string.no_content);
        tariff1Wrapper.setVisibility(View.GONE);
        tariff2Wrapper.setVisibility(View.GONE);
        tariff3Wrapper.setVisibility(View.GONE);
    }

    private void reloadChart() {
        // Loads without showing progress; the only caller, showDevice, runs while the spinner from
        // onCreate is still up.
        int tabIndex = getSelectedTabIndex();
        DateRange range = getChartQuery(tabIndex);
        switch (tabIndex) {
            case 0:
                viewModel.loadDayChart(range);
                break;
            case 1:
                viewModel.loadWeekChart(range);
                break;
            case 2:
                viewModel.loadMonthChart(range);
                break;
            case 3:
                viewModel.loadYearChart(range);
                break;
        }
    }

    @Override
    public void showChartError() {
        // Hides progress and then clears the chart, leaving the no-content total.
        showProgress(false);
        refreshChart();
    }

    public void showNewPrograming(View view) {

        // The new-programming screen gets the device and the full rule list as JSON and saves on
        // exit; its result reloads the rules in onActivityResult.
        Intent intent = new Intent(getBaseContext(), NewProgrammingActivity.class);
        intent.putExtra("SAVE_ON_EXIT_PARAM",true);
        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(viewModel.getDevice(), Device.class));
        intent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().getGson().toJson(viewModel.getRules()));
        startActivityForResult(intent, BaseEditProgrammingActivity.requestCode);
    }

    private void openProgrammingEditor(int macroIndex, RuleCommand rule) {
        Intent intent = null;

        // Rule types schedule, lowCostTariff and standByKiller each open their own editor; any
        // other type returns without opening anything.
        switch (rule.getType()) {
            case "schedule":
                intent = new Intent(getBaseContext(), EditOnOffProgrammingActivity.class);
                break;
            case "lowCostTariff":
                intent = new Intent(getBaseContext(), EditDeviceEconomicTariffProgrammingActivity.class);
                break;
            case "standByKiller":
                intent = new Intent(getBaseContext(), EditStandByKillerProgrammingActivity.class);
                break;
        }

        if (intent == null) return;

        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(viewModel.getDevice(), Device.class));
        intent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().getGson().toJson(viewModel.getRules()));
        intent.putExtra("RULE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(rule));
        // macroIndex is the index reported by the adapter's item callback.
        intent.putExtra("EDIT_MACRO_INDEX_PARAM", macroIndex);
        intent.putExtra("SAVE_ON_EXIT_PARAM", true);
        this.startActivityForResult(intent, EditOnOffProgrammingActivity.requestCode);
    }

    @Override
    public void refreshProgrammings() {
        // Both lists are rebuilt from scratch: the adapters are cleared and then refilled from the
        // view model's active and inactive rules.
        final ActiveProgrammingAdapter activeAdapter = ((ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter());
        final InactiveProgrammingAdapter inactiveAdapter = ((InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter());
        activeAdapter.clear();
        inactiveAdapter.clear();
        final List<RuleCommand> activeRules = viewModel.getActiveRules();
        final List<RuleCommand> inactiveRules = viewModel.getInactiveRules();
        // Everything is hidden first, then only non-empty sections are shown, or the empty message
        // when both are empty; the add button always stays visible.
        hideProgrammingViews();

        if (activeRules.size() > 0 || inactiveRules.size() > 0) {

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
        } else {
            mProgrammingLabel.setVisibility(View.GONE);
            mProgrammingInactiveLabel.setVisibility(View.GONE);
            mProgrammingRecyclerView.setVisibility(View.GONE);
            mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
            mEmptyPrograming.setVisibility(View.VISIBLE);
        }
        mAddProgramingBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotificationDialog(@Nullable RuleCommand rule) {
        final ActiveProgrammingAdapter activeAdapter = ((ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter());
        final InactiveProgrammingAdapter inactiveAdapter = ((InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter());

        // A null rule leaves both indices at -1, so only the section visibility below is
        // recomputed.
        int activeIndex = -1;
        int inactiveIndex = -1;
        if (rule != null) {
            activeIndex = activeAdapter.indexOf(rule.getCorrelationId());
            inactiveIndex = inactiveAdapter.indexOf(rule.getCorrelationId());
        }

        // a rule whose state carries an inactive reason belongs in the inactive list
        if (inactiveIndex != -1) {
            // An inactive rule whose desired rules are still set just redraws. If they are now
            // null, it moves to the active list; for example, an inactive row whose rule comes
            // back with null desired rules is removed there and appended to the active adapter.
            if (rule.getRules().getDesired().getRules() != null) {
                inactiveAdapter.notifyItemChanged(inactiveIndex);
            } else {
                inactiveAdapter.removeAt(inactiveIndex);
                activeAdapter.add(rule);
            }
        } else if (activeIndex != -1) {
            // The reverse case: an active rule with null desired rules is updated in place, and
            // one that now has desired rules moves to the inactive list.
            if (rule.getRules().getDesired().getRules() == null) {
                activeAdapter.update(rule, activeIndex);
            } else {
                activeAdapter.removeAt(activeIndex);
                inactiveAdapter.add(rule);
            }
        }

        // Visibility is recomputed from the adapters after the move. requireNonNull throws if an
        // adapter reports null items.
        if (Objects.requireNonNull(activeAdapter.getItems()).size() > 0 || Objects.requireNonNull(inactiveAdapter.getItems()).size() > 0) {

            if (activeAdapter.getItems().size() > 0) {
                mProgrammingLabel.setVisibility(View.VISIBLE);
                mProgrammingRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mProgrammingLabel.setVisibility(View.GONE);
                mProgrammingRecyclerView.setVisibility(View.GONE);
                activeAdapter.clear();
            }
            if (Objects.requireNonNull(inactiveAdapter.getItems()).size() > 0) {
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

    /**
     * Unlike reloadChart, this shows progress, since paging replaces a chart that is already on
     * screen.
     */
    private void loadChartForDate(DateRange range) {
        int tabIndex = getSelectedTabIndex();
        showProgress(true);
        switch (tabIndex) {
            case 0:
                viewModel.loadDayChart(range);
                break;
            case 1:
                viewModel.loadWeekChart(range);
                break;
            case 2:
                viewModel.loadMonthChart(range);
                break;
            case 3:
                viewModel.loadYearChart(range);
                break;
        }
    }


    /**
     * Production chart: tab 0 uses the second series, 1 the third, 2 the fourth and 3 the fifth,
     * all built from the same response.
     */
    private void fillInjectionChart(@NotNull EnergyChartResponse chartRecords) {
        ConsumptionChartData consumptionChartData = new ConsumptionChartData();
        String injectionLabel = mInjectionLabelString;
        selectedTab = getSelectedTabIndex();
        chartMode = getSelectedUnit();
        chartFragment.getChartHelper().setUnit(chartMode);
        BarDataSet barDataSet = null;

        switch (selectedTab) {
            case 0:
                barDataSet = chartFragment.getSecondSeries(chartRecords);
                break;
            case 1:
                barDataSet = chartFragment.getThirdSeries(chartRecords);
                break;
            case 2:
                barDataSet = chartFragment.getFourthSeries(chartRecords);
                break;
            case 3:
                barDataSet = chartFragment.getFifthSeries(chartRecords);
                break;
        }

        ArrayList<String> xAxisLabels = chartFragment.getChartHelper().getXVal();

        consumptionChartData.tariffLabels = new String[]{injectionLabel};
        consumptionChartData.barData = new BarData(barDataSet);
        consumptionChartData.xLabels = xAxisLabels;

        // tariffLabels holds exactly the injection label here, so tariffTotals is float[1] and
        // loadChart hides every tariff row and shows only the total.
        if (consumptionChartData.tariffLabels.length > 0) {
            consumptionChartData.tariffTotals = new float[consumptionChartData.tariffLabels.length];
            consumptionChartData = fillInjectionValue(consumptionChartData, chartRecords, chartMode);
            consumptionChartData.unit = FormatUtils.unitSymbol(getSelectedUnitLabel());
            this.loadChart(consumptionChartData);
            showProgress(false);
        } else {
            this.showChartError();
        }
    }

    @Override
    public void onSwitch(@NotNull RuleCommand rule, boolean active) {
        // Hands the rule and its new active state to the view model.
        viewModel.setRuleActive(rule, active);
    }

    @Override
    public void removeInactiveProgramming(@NotNull String correlationId) {
        final InactiveProgrammingAdapter inactiveProgrammingAdapter = ((InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter());

        // Only redraws the row with this correlation id, and only when it is found; the item stays
        // in the adapter.
        int index = inactiveProgrammingAdapter.indexOf(correlationId);
        if (index != -1) {
            inactiveProgrammingAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showProgrammingError() {
        showMessageDialogByResId(R.string.error_has_ocurred, R.string.error_programming_404);
    }

    @Override
    public void onProgramingListItemInteraction(int index, @NotNull RuleCommand rule) {
        openProgrammingEditor(index, rule);
    }

    @Override
    public void onRetry(@NotNull RuleCommand rule) {
        // Retries the rule by its correlation id.
        viewModel.retryRule(rule.getCorrelationId());
    }

    private void showSwitchProgress() {
        // The switch is hidden behind the spinner until updateDeviceState applies the next device
        // update.
        mIsON.setVisibility(View.GONE);
        deviceSwitchProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Attached only after the code has set the switch state, so it fires for user taps, not for
     * updates made by the code.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
            // A user toggle counts as a change, so back navigation returns the device JSON.
            deviceChanged = true;

            Timber.e("onCheckedChanged");
            showSwitchProgress();

            viewModel.switchDevice(isChecked);

            // Switching off blanks the power reading until the next update writes it again.
            if (!isChecked) {
                mTotalActiveEnergy.setText("");
            }
        }
    }
}

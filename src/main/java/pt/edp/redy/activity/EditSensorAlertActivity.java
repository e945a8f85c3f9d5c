/*
 * Lets the user create, edit, enable, disable or delete the alert rule (a macros group) for one
 * sensor module passed in the intent. onCreate prepares the toolbar, time fields and week-day
 * list. loadModule then picks a SensorTypeView for the sensor type, whose fetchTemplate and
 * fetchGroups calls chain through TemplateCallback and MacrosLoadCallback into applyMacrosGroups,
 * which fills the form. saveConfig creates or updates a group, or only toggles its enabled flag.
 * After that, MacrosListCallback refetches the groups and the activity finishes with RESULT_OK
 * carrying the current group.
 */
package pt.edp.redy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.adapter.WeekDayAdapter;
import pt.edp.redy.fragment.dialog.OptionSelectorDialogFragment;
import pt.edp.redy.models.DTO.ModuleDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;
import pt.edp.redy.models.DTO.macrosgroup.CreateMacrosGroupDTO;
import pt.edp.redy.models.DTO.macrosgroup.MacrosGroupDTO;
import pt.edp.redy.models.DTO.macrosgroup.ParameterDataValueDTO;
import pt.edp.redy.models.DTO.macrosgroup.ParameterTemplateDTO;
import pt.edp.redy.models.DTO.macrosgroup.UpdateMacrosGroupDTO;
import pt.edp.redy.models.notification.AlertState;
import pt.edp.redy.api.ResponseUtils;
import pt.edp.redy.network.async.AsyncOperationPoller;
import pt.edp.redy.ui.views.AlertTypeView;
import pt.edp.redy.ui.views.TemperatureChooserView;
import pt.edp.redy.view.utils.RedyLocate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EditSensorAlertActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener, OptionSelectorDialogFragment.OptionPickedCallback {
    private static final String START_TIME_KEY = "startTime";
    private static final String END_TIME_KEY = "endTime";
    private static final String SCREEN_NAME = EditSensorAlertActivity.class.getSimpleName();

    /**
     * Opens the editor with no preselected group, so applyMacrosGroups uses its no-selection
     * rules.
     */
    public static void launch(Context context, ModuleDTO deviceMacrosDTO) {
        Intent intent = createIntent(context, deviceMacrosDTO, null);
        context.startActivity(intent);
    }

    /**
     * macrosId is the PKID of the group to edit; when it is null no SELECTED_PARAM extra is added
     * and selectedParam stays null in loadModule.
     */
    public static Intent createIntent(Context context, ModuleDTO module, String macrosId) {
        Intent intent = new Intent(context, EditSensorAlertActivity.class);
        if (macrosId != null)
            intent.putExtra("SELECTED_PARAM", macrosId);
        intent.putExtra("DEVICE_PARAM", module);
        return intent;
    }

    @BindView(R.id.loading) View mProgressView;
    @BindView(R.id.nested_scroll_view) NestedScrollView nestedScrollView;
    @BindView(R.id.shadow_view) View mShadow;
    @BindView(R.id.recyclerView) public RecyclerView weekDays;
    @BindView(R.id.alert_type_view) AlertTypeView alertTypeView;
    @BindView(R.id.sensor_icon) ImageView sensorIcon;
    @BindView(R.id.sensor_name) TextView sensorName;
    @BindView(R.id.sensor_scheduling) ViewGroup sensorScheduling;
    @BindView(R.id.sensor_custom_container) ViewGroup sensorCustomContainer;
    @BindView(R.id.start_time_value) public TextView startTimeValue;
    @BindView(R.id.end_time_value) public TextView endTimeValue;
    @BindView(R.id.delete_wrapper) public FrameLayout mDeleteProgrammingWrapper;
    @BindView(R.id.toolbar)protected Toolbar mToolbar;
    @BindView(R.id.save_button) protected ImageButton saveButton;
    @BindView(R.id.switch_device) SwitchCompat sensorSwitch;
    @BindView(R.id.progress_img) View mProgressSpinner;
    /**
     * Template fetched at load: it supplies the default hours and the temperature range, and is
     * itself the DTO sent when a new group is created.
     */
    private CreateMacrosGroupDTO macrosTemplate;
    /**
     * Group being edited, or null when saving should create one; it is set by applyMacrosGroups,
     * and its enabled flag by SwitchUpdateCallback.
     */
    private MacrosGroupDTO macrosGroup;
    private String selectedParam;
    private ObjectAnimator spinnerAnimator;
    /**
     * The user chooses only the hour; onDeactivate zeroes the minutes, so labels read like 07:00.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", RedyLocate.Companion.getLocate());
    Calendar endCalendar;
    Calendar startCalendar;
    private ModuleDTO module;
    private SensorTypeView sensorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadModule, because it creates spinnerAnimator, which showProgress
        // starts there.
        onDeactivate();
        // Without the module extra the form keeps its default state and nothing is fetched.
        if (getIntent() != null && getIntent().hasExtra("DEVICE_PARAM")) {
            loadModule();
        }
    }

    @Override
    protected void onDestroy() {
        // The spinner repeats forever, so it is cancelled here along with the activity.
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        super.onDestroy();
    }

    protected void loadModule() {
        if (getIntent().hasExtra("SELECTED_PARAM"))
            selectedParam = getIntent().getStringExtra("SELECTED_PARAM");
        module = getIntent().getParcelableExtra("DEVICE_PARAM");
        // The type checks run in this order and the first match wins; a module of none of these
        // types throws, so callers must pass a sensor module.
        if (module.isTemperatureSensor()) {
            sensorView = new TemperatureSensorView();
            sensorIcon.setImageResource(R.drawable.ic_sensor_temperature);
        } else if (module.isMovementSensor()) {
            sensorView = new MovementSensorView();
            sensorIcon.setImageResource(R.drawable.ic_sensor_movement);
        } else if (module.isDoorWindowSensor()) {
            sensorView = new DoorWindowSensorView();
            sensorIcon.setImageResource(R.drawable.ic_sensor_door);
        } else if (module.isSmokeSensor()) {
            sensorView = new SmokeSensorView();
            sensorIcon.setImageResource(R.drawable.ic_sensor_smoke);
        } else if (module.isFloodSensor()) {
            sensorView = new FloodSensorView();
            sensorIcon.setImageResource(R.drawable.ic_sensor_flood);
        } else {
            throw new RuntimeException("Invalid module type");
        }
        // Only TemperatureSensorView supplies a layout; for the other types nothing is added.
        sensorView.inflateInto(sensorCustomContainer);
        sensorName.setText(module.getName());
        // Smoke and flood views report no schedule, which hides the hour and week-day controls.
        sensorScheduling.setVisibility(sensorView.hasSchedule() ? View.VISIBLE : View.GONE);
        showProgress(true);
        // Starts the load chain: TemplateCallback stores the template and then fetches the groups
        // for MacrosLoadCallback, which hides the progress overlay and applies them.
        sensorView.fetchTemplate(getScreenName(), new TemplateCallback(this));
    }

    @Override protected boolean isAnimationDisabled() { return false; }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_sensor_alert;
    }

    /**
     * Sets up everything that doesn't depend on the module: the spinner, the toolbar, the week-day
     * adapter, and both time fields at 00:00.
     */
    private void onDeactivate() {
        // One full turn every 1000 ms, restarting until showProgress(false) ends it or onDestroy
        // cancels it.
        spinnerAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360).setDuration(1000);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(ObjectAnimator.RESTART);
        spinnerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close_menu);
        }
        mToolbar.setContentInsetsAbsolute(0, 0);
        weekDays.setNestedScrollingEnabled(false);
        weekDays.setAdapter(new WeekDayAdapter(this, true));
        startCalendar = GregorianCalendar.getInstance();
        startCalendar.set(Calendar.MINUTE, 0);
        // Hour 0 with the minutes zeroed shows 00:00; the seconds left over from the current time
        // never reach the HH:mm text.
        onOptionPicked(START_TIME_KEY, 0);
        endCalendar = GregorianCalendar.getInstance();
        endCalendar.set(Calendar.MINUTE, 0);
        onOptionPicked(END_TIME_KEY, 0);
        synchronized (timeFormat) {
            startTimeValue.setText(timeFormat.format(startCalendar.getTime()));
            endTimeValue.setText(timeFormat.format(endCalendar.getTime()));
        }
        nestedScrollView.setOnScrollChangeListener(this);
        // Start with no week day selected
        List<AlertState> days = ((WeekDayAdapter) weekDays.getAdapter()).getDays();
        // Calendar.SUNDAY to SATURDAY are 1 to 7, so i + 1 matches for indices 0 to 6 and each of
        // those is cleared; any later entries keep the state the adapter gave them.
        for (int i = 0; i < days.size(); i++) {
            AlertState alertState = days.get(i);
            switch (i + 1) {
                case Calendar.MONDAY:
                    alertState.setDismissed(false);
                    break;
                case Calendar.TUESDAY:
                    alertState.setDismissed(false);
                    break;
                case Calendar.WEDNESDAY:
                    alertState.setDismissed(false);
                    break;
                case Calendar.THURSDAY:
                    alertState.setDismissed(false);
                    break;
                case Calendar.FRIDAY:
                    alertState.setDismissed(false);
                    break;
                case Calendar.SATURDAY:
                    alertState.setDismissed(false);
                    break;
                case Calendar.SUNDAY:
                    alertState.setDismissed(false);
                    break;
            }
        }
        // The wrapper's first child is the delete control; deleteSchedule disables it after the
        // first tap.
        mDeleteProgrammingWrapper.getChildAt(0).setOnClickListener(this::onDeleteClick);
    }

    private void onDeleteClick(View view) {
        deleteSchedule();
    }

    /**
     * Chooses macrosGroup from the fetched list. With selectedParam set, it takes the group whose
     * PKID matches, or null if none matches. Without selectedParam, smoke and flood sensors take
     * the first group, while temperature, movement and door/window sensors get null, so saving
     * creates a new group. A null list also gives null. macrosTemplate must already be loaded,
     * because the null-group schedule path reads its defaults.
     */
    private void applyMacrosGroups(@Nullable ODataListResponse<MacrosGroupDTO> macrosGroupList) {
        if (macrosGroupList != null && selectedParam != null) {
            MacrosGroupDTO selectedMacros = null;
            for (MacrosGroupDTO groupDTO : macrosGroupList.getValue()) {
                if (groupDTO.getPKID().equals(selectedParam)) {
                    selectedMacros = groupDTO;
                    break;
                }
            }
            macrosGroup = selectedMacros;
        } else if (macrosGroupList != null && macrosGroupList.getValue() != null && macrosGroupList.getValue().size() > 0 && !module.isTemperatureSensor() && !module.isMovementSensor() && !module.isDoorWindowSensor()) {
            macrosGroup = macrosGroupList.getValue().get(0);
        } else {
            macrosGroup = null;
        }
        // No group counts as enabled. For the three creatable types, the switch and the delete
        // control stay unusable until a group exists.
        sensorSwitch.setChecked(macrosGroup == null || macrosGroup.isEnabled());
        if (module.isTemperatureSensor() || module.isMovementSensor() || module.isDoorWindowSensor()) {
            sensorSwitch.setEnabled(macrosGroup != null);
            mDeleteProgrammingWrapper.setVisibility(macrosGroup != null ? View.VISIBLE : View.GONE);
        }
        // The sensor view fills its own controls; for temperature sensors this also reads
        // macrosTemplate.
        sensorView.onGroupLoaded(macrosGroup);
        if (sensorView.hasSchedule()) {
            if (macrosGroup != null) {
                onOptionPicked(START_TIME_KEY, macrosGroup.getStartingHour());
                onOptionPicked(END_TIME_KEY, macrosGroup.getEndingHour());
                Set<Integer> selectedDays = macrosGroup.getWeekDays();
                WeekDayAdapter adapter = (WeekDayAdapter) weekDays.getAdapter();
                List<AlertState> days = adapter.getDays();
                // Days are matched by zero-based adapter index, the same indices nameCannotBeEmpty
                // returns; a dismissed entry marks a selected day.
                for (int i = 0; i < days.size(); i++) {
                    days.get(i).setDismissed(selectedDays.contains(i));
                }
                // The flags were changed on the list directly, so the adapter is told to redraw.
                adapter.notifyDataSetChanged();
            } else {
                // Template defaults are strings; a default of "8" becomes hour 8 and shows as
                // 08:00.
                int selectedStartingHour = Integer.parseInt(macrosTemplate.getParameter("StartingHour").getParameter().getDefaultValue());
                int selectedEndingHour = Integer.parseInt(macrosTemplate.getParameter("EndingHour").getParameter().getDefaultValue());
                onOptionPicked(START_TIME_KEY, selectedStartingHour);
                onOptionPicked(END_TIME_KEY, selectedEndingHour);
            }
        }
    }

    @Override
    public String getCustomScreenName() {
        return "Editar Sensor";
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Opens the hour picker preselected with the current start hour; the key passed here is the
     * one onOptionPicked switches on.
     */
    public void setStartTime(View v) {
        OptionSelectorDialogFragment dialogFragment = OptionSelectorDialogFragment.newInstance(START_TIME_KEY, startCalendar.get(Calendar.HOUR_OF_DAY));
        dialogFragment.show(getSupportFragmentManager(), START_TIME_KEY);
    }

    public void setEndTime(View v) {
        OptionSelectorDialogFragment dialogFragment = OptionSelectorDialogFragment.newInstance(END_TIME_KEY, endCalendar.get(Calendar.HOUR_OF_DAY));
        dialogFragment.show(getSupportFragmentManager(), END_TIME_KEY);
    }

    /**
     * Sets only HOUR_OF_DAY, keeping the minutes at 0, and refreshes the matching label; any other
     * key changes nothing. For example, (END_TIME_KEY, 18) shows 18:00.
     */
    @Override
    public synchronized void onOptionPicked(String index, int value) {
        switch (index) {
            case START_TIME_KEY:
                startCalendar.set(Calendar.HOUR_OF_DAY, value);
                startTimeValue.setText(timeFormat.format(startCalendar.getTime()));
                break;
            case END_TIME_KEY:
                endCalendar.set(Calendar.HOUR_OF_DAY, value);
                endTimeValue.setText(timeFormat.format(endCalendar.getTime()));
                break;
        }
    }

    /**
     * Serialises the selected day indices as a JSON array of strings for the SelectDays parameter:
     * indices 0 and 2 give ["0","2"], and no selection gives [].
     */
    private String onScheduleError() {
        List<Integer> error = nameCannotBeEmpty();
        List<String> serializedList = new ArrayList<>(error.size());
        for (Integer integer : error) {
            serializedList.add(String.valueOf(integer));
        }
        return new Gson().toJson(serializedList);
    }

    /**
     * Collects, in ascending order, the adapter indices whose entry is dismissed; dismissed is how
     * this screen marks a selected day.
     */
    private List<Integer> nameCannotBeEmpty() {
        WeekDayAdapter adapter = (WeekDayAdapter) weekDays.getAdapter();
        List<AlertState> weekDays = adapter.getDays();
        List<Integer> serializedList = new ArrayList<>();
        for (int i = 0; i < weekDays.size(); i++) {
            AlertState weekDay = weekDays.get(i);
            if (weekDay.isDismissed()) {
                serializedList.add(i);
            }
        }
        return serializedList;
    }

    /**
     * Ends the screen with RESULT_OK and the current group under MACROS_GROUP_PARAM; the group is
     * null if none is loaded.
     */
    public void acceptedPrivatePolicy() {
        Intent intent = new Intent();
        intent.putExtra("MACROS_GROUP_PARAM", macrosGroup);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Running total of the vertical scroll deltas, used to tell when the view is back at the top.
     */
    int scrollOffset = 0;

    /**
     * The shadow appears on any downward move and hides only when the running total is back at 0
     * or below. For example, down 40 then up 30 leaves 10 and the shadow stays; another 10 up
     * reaches 0 and hides it.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int dy = scrollY - oldScrollY;
        scrollOffset += dy;
        if (dy > 0) {
            mShadow.setVisibility(View.VISIBLE);
        } else if (scrollOffset <= 0) {
            mShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes. With no group, or with changed hours, days or sensor settings, parameters
     * are written and the group is created or updated, then ReloadCallback refetches. If nothing
     * changed and the switch matches the group's enabled flag, the screen just closes. Otherwise
     * only the enabled flag is sent.
     */
    public void saveConfig(View view) {
        showProgress(true);
        // The null check comes first, so hasUnsavedChanges and hasChanges, which read macrosGroup,
        // only run when a group is loaded.
        if (macrosGroup == null || hasUnsavedChanges() || sensorView.hasChanges()) {
            boolean existing = macrosGroup != null;
            // When no group exists, the template itself is filled, so the create call below sends
            // the same object that was written to.
            UpdateMacrosGroupDTO updateMacros = existing
                    ? macrosGroup.buildUpdateMacroGroupDTO()
                    : macrosTemplate;
            sensorView.writeParameters(updateMacros);
            if (sensorView.hasSchedule()) putParameters(updateMacros);
            if (existing) {
                EdpRedyApplication.getInstance().getSettingsRepository().updateMacrosGroup(getScreenName(), macrosGroup.getPKID(), updateMacros, new ReloadCallback(this));
            } else {
                EdpRedyApplication.getInstance().getSettingsRepository().createMacrosGroup(getScreenName(), macrosTemplate, new ReloadCallback(this));
            }
        } else if (macrosGroup == null || sensorSwitch.isChecked() == macrosGroup.isEnabled()) {
            showProgress(false);
            acceptedPrivatePolicy();
        } else {
            EdpRedyApplication.getInstance().getSettingsRepository().setMacrosGroupEnabled(getScreenName(), macrosGroup.getPKID(), sensorSwitch.isChecked(), new SwitchUpdateCallback(this));
        }
    }

    /**
     * Disables the delete button so repeated taps send no further requests. The group ID comes
     * from the loaded group, or from selectedParam when none is loaded. On completion
     * ReloadCallback refetches the groups.
     */
    public void deleteSchedule() {
        mDeleteProgrammingWrapper.getChildAt(0).setEnabled(false);
        showProgress(true);
        EdpRedyApplication.getInstance().getSettingsRepository().deleteMacrosGroup(SCREEN_NAME, macrosGroup != null ? macrosGroup.getPKID() : selectedParam, new ReloadCallback(this));
    }

    /**
     * True when a scheduled sensor's stored hours differ from the pickers, or its stored days
     * differ from the selected ones; equal sizes plus containsAll mean the same set. For example,
     * stored {1,3} against selected [1,3,5] differ in size, so the result is true. Needs a
     * non-null macrosGroup; sensors without a schedule return false.
     */
    private boolean hasUnsavedChanges() {
        return sensorView.hasSchedule() &&
                (macrosGroup.getStartingHour() != startCalendar.get(Calendar.HOUR_OF_DAY)
                || macrosGroup.getEndingHour() != endCalendar.get(Calendar.HOUR_OF_DAY)
                || macrosGroup.getWeekDays().size() != nameCannotBeEmpty().size()
                || !macrosGroup.getWeekDays().containsAll(nameCannotBeEmpty()));
    }

    /**
     * Switches the overlay and the spinner together. Visibility is set at once, alpha fades over
     * the platform's short animation time, and the end listener applies the same visibility again.
     */
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) spinnerAnimator.start();
        else spinnerAnimator.end();
        mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Parameter names shared by the template and by the DTOs written on save.
     */
    private static final String TEMPERATURE_FIELD = "TemperatureValue";
    private static final String STARTING_HOUR_FIELD = "StartingHour";
    private static final String ENDING_HOUR_FIELD = "EndingHour";
    private static final String SELECT_DAYS_FIELD = "SelectDays";

    /**
     * Called only for sensors with a schedule; it writes both hours and the day list built by
     * onScheduleError.
     */
    private void putParameters(UpdateMacrosGroupDTO macros) {
        macros.setParameter(STARTING_HOUR_FIELD, startCalendar.get(Calendar.HOUR_OF_DAY));
        macros.setParameter(ENDING_HOUR_FIELD, endCalendar.get(Calendar.HOUR_OF_DAY));
        macros.setParameter(SELECT_DAYS_FIELD, onScheduleError());
    }

    /**
     * Hides the progress overlay before showing the save-error dialog.
     */
    private void showError() {
        showProgress(false);
        showMessageDialog(getString(R.string.error_has_ocurred), getString(R.string.error_cant_save));
    }

    /**
     * First step of loading. An unsuccessful or empty template disables saving, since no new group
     * could be built from it. Otherwise the template is stored before the groups are fetched,
     * because applyMacrosGroups reads it.
     */
    private class TemplateCallback implements Callback<CreateMacrosGroupDTO> {
        WeakReference<EditSensorAlertActivity> activityRef;

        TemplateCallback(EditSensorAlertActivity activity) { activityRef = new WeakReference<>(activity); }

        @Override
        public void success(CreateMacrosGroupDTO macrosTemplate, Response response) {
            // Returns early when the weak reference no longer yields the activity.
            if (activityRef.get() == null) return;
            if (!ResponseUtils.isSuccessful(response) || macrosTemplate == null) {
                showError();
                saveButton.setEnabled(false);
                return;
            }
            EditSensorAlertActivity.this.macrosTemplate = macrosTemplate;
            sensorView.fetchGroups(new MacrosLoadCallback(activityRef.get()));
        }

        @Override
        public void failure(RetrofitError error) {
            if (activityRef.get() == null) return;
            showError();
            saveButton.setEnabled(false);
        }
    }

    /**
     * Second step of loading. An unsuccessful response is applied as no groups, so the form shows
     * the template defaults instead of an error.
     */
    private class MacrosLoadCallback implements Callback<ODataListResponse<MacrosGroupDTO>> {
        WeakReference<EditSensorAlertActivity> activityRef;

        MacrosLoadCallback(EditSensorAlertActivity activity) { activityRef = new WeakReference<>(activity); }

        @Override
        public void success(ODataListResponse<MacrosGroupDTO> macrosList, Response response) {
            if (activityRef.get() == null) return;
            showProgress(false);
            if (!ResponseUtils.isSuccessful(response)) {
                applyMacrosGroups((ODataListResponse<MacrosGroupDTO>) null);
            } else {
                applyMacrosGroups(macrosList);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // A failed load disables saving, because the form was never filled from a group or the
            // template's defaults.
            if (activityRef.get() == null) return;
            showError();
            saveButton.setEnabled(false);
        }
    }

    /**
     * Handles the refetch after a create, update or delete. New temperature, movement or
     * door/window groups (no selectedParam) finish at once. Otherwise the groups are reapplied
     * while keeping the user's switch position, and a differing enabled flag is sent before
     * finishing.
     */
    private class MacrosListCallback implements Callback<ODataListResponse<MacrosGroupDTO>> {
        WeakReference<EditSensorAlertActivity> activityRef;

        MacrosListCallback(EditSensorAlertActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void success(ODataListResponse<MacrosGroupDTO> response, Response apiResponse) {
            if (activityRef.get() == null) return;
            showProgress(false);
            if (ResponseUtils.isSuccessful(apiResponse)) {
                if (selectedParam == null && (module.isTemperatureSensor() || module.isMovementSensor() || module.isDoorWindowSensor())) {
                    acceptedPrivatePolicy();
                } else {
                    // applyMacrosGroups resets the switch from the group, so the user's choice is
                    // saved here and restored after it.
                    boolean isChecked = sensorSwitch.isChecked();
                    applyMacrosGroups(response);
                    sensorSwitch.setChecked(isChecked);
                    if (macrosGroup != null && isChecked != macrosGroup.isEnabled()) {
                        EdpRedyApplication.getInstance().getSettingsRepository().setMacrosGroupEnabled(getScreenName(), macrosGroup.getPKID(), sensorSwitch.isChecked(), new SwitchUpdateCallback(activityRef.get()));
                    } else {
                        acceptedPrivatePolicy();
                    }
                }
            } else {
                applyMacrosGroups((ODataListResponse<MacrosGroupDTO>) null);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            timber.log.Timber.e("ModuleUpdate Error: %s", error.getMessage());
            if (activityRef.get() != null) showError();
        }
    }

    /**
     * Used after create, update and delete; when the operation completes it refetches the groups
     * so that MacrosListCallback decides whether to close.
     */
    private class ReloadCallback extends AsyncOperationPoller<EditSensorAlertActivity> {
        ReloadCallback(EditSensorAlertActivity activity) { super(activity); }
        @Override protected void onOperationCompleted() {
            if (activityRef.get() == null) return;
            sensorView.fetchGroups(new MacrosListCallback(activityRef.get()));
        }
        @Override public void failure(RetrofitError error) {
            timber.log.Timber.e("ModuleUpdate Error: %s", error.getMessage());
            if (activityRef.get() != null) showError();
        }
    }

    /**
     * Per-sensor strategy: which template and group calls to make, which parameters to write,
     * whether hours and days apply, and an optional custom layout. The defaults are no custom
     * layout, a schedule, and no sensor-specific changes.
     */
    abstract class SensorTypeView {
        abstract void fetchTemplate(String screenName, Callback<CreateMacrosGroupDTO> callback);
        abstract void fetchGroups(Callback<ODataListResponse<MacrosGroupDTO>> callback);
        abstract void writeParameters(UpdateMacrosGroupDTO macros);
        boolean hasChanges() { return false; }
        boolean hasSchedule() { return true; }
        @LayoutRes int getLayoutId() { return 0; }
        void onGroupLoaded(@Nullable MacrosGroupDTO macrosGroup) { }
        void bindListeners() { }
        /**
         * Binds the inflated views into this object's fields before bindListeners runs, since the
         * listeners use them; a layout id of 0 skips all of it. The container's top padding
         * becomes 37dp converted to pixels.
         */
        final void inflateInto(ViewGroup container) {
            int layoutId = getLayoutId();
            if (layoutId == 0) return;
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(layoutId, container, true);
            ButterKnife.bind(this, view);
            container.setPadding(container.getPaddingLeft(),
                    (int) Utils.convertDpToPixel(37),
                    container.getPaddingRight(),
                    container.getPaddingBottom());
            bindListeners();
        }
    }

    class TemperatureSensorView extends SensorTypeView {
        @BindView(R.id.lower_than) View lowerThan;
        @BindView(R.id.higher_than) View higherThan;
        @BindView(R.id.lower_than_radio_button) RadioButton lowerThanRadio;
        @BindView(R.id.higher_than_radio_button) RadioButton higherThanRadio;
        @BindView(R.id.temperature_chooser) TemperatureChooserView temperatureChooser;
        /**
         * While true, a radio listener unchecks the other radio. The flag is cleared during that
         * change so the other listener does nothing, and set back afterwards.
         */
        private boolean suppressCallbacks = true;

        @Override
        int getLayoutId() {
            return R.layout.layout_edit_sensor_alert_temperature;
        }

        @Override
        void bindListeners() {
            higherThan.setOnClickListener(this::onHigherClick);
            lowerThan.setOnClickListener(this::onLowerClick);
            higherThanRadio.setOnCheckedChangeListener(this::onHigherChecked);
            lowerThanRadio.setOnCheckedChangeListener(this::onLowerChecked);
        }

        private void onHigherClick(View view) {
            higherThanRadio.setChecked(true);
        }

        private void onLowerClick(View view) {
            lowerThanRadio.setChecked(true);
        }

        // Keeps the two radio buttons mutually exclusive
        private void onHigherChecked(CompoundButton button, boolean checked) {
            if (suppressCallbacks) {
                suppressCallbacks = false;
                lowerThanRadio.setChecked(false);
                suppressCallbacks = true;
            }
        }

        private void onLowerChecked(CompoundButton button, boolean checked) {
            if (suppressCallbacks) {
                suppressCallbacks = false;
                higherThanRadio.setChecked(false);
                suppressCallbacks = true;
            }
        }

        @Override void fetchTemplate(String screenName, Callback<CreateMacrosGroupDTO> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getTemperatureSensorTemplate(getScreenName(), callback);
        }

        @Override
        void fetchGroups(Callback<ODataListResponse<MacrosGroupDTO>> callback) {
            // Groups are requested for this module's PKID.
            EdpRedyApplication.getInstance().getSettingsRepository().getTemperatureSensorMacros(getScreenName(), module.getPKID(), callback);
        }

        /**
         * Applies the stored comparison only when it is one of the two known strings; any other
         * value leaves the radios as they are.
         */
        @Override void onGroupLoaded(@Nullable MacrosGroupDTO macrosGroup) {
            if (macrosGroup != null) {
                if (macrosGroup.getComparisonType().equals("Bigger than")) {
                    higherThanRadio.setChecked(true);
                } else if (macrosGroup.getComparisonType().equals("Lower than")) {
                    lowerThanRadio.setChecked(true);
                }
            }

            // The chooser's range comes from the first and last entries of the template's data
            // source; for example, values 10 through 30 give a minimum of 10 and a maximum of 30.
            ParameterTemplateDTO temperatureTemplate = macrosTemplate.getParameter(TEMPERATURE_FIELD).getParameter();
            List<ParameterDataValueDTO> data = temperatureTemplate.getDataSource().getData();
            int minTemperature = Integer.parseInt(data.get(0).getValue());
            int maxTemperature = Integer.parseInt(data.get(data.size() - 1).getValue());
            temperatureChooser.setMinTemperature(minTemperature);
            temperatureChooser.setMaxTemperature(maxTemperature);

            if (macrosGroup != null) {
                temperatureChooser.setTemperature(macrosGroup.getTemperatureValue());
            } else {
                int defaultTemperature = Integer.parseInt(temperatureTemplate.getDefaultValue());
                temperatureChooser.setTemperature(defaultTemperature);
            }
        }

        /**
         * Reads the outer macrosGroup, which saveConfig ensures is non-null here; true when the
         * stored comparison's radio is unchecked or the temperature has moved.
         */
        @Override boolean hasChanges() {
            return (macrosGroup.getComparisonType().equals("Bigger than") && !higherThanRadio.isChecked()) ||
                    (macrosGroup.getComparisonType().equals("Lower than") && !lowerThanRadio.isChecked()) ||
                    macrosGroup.getTemperatureValue() != temperatureChooser.getTemperature();
        }

        /**
         * The parameter shadows the outer macrosGroup field, so this fills the DTO being sent.
         * With neither radio checked, "Lower than" is written.
         */
        @Override void writeParameters(UpdateMacrosGroupDTO macrosGroup) {
            macrosGroup.setParameter("TemperatureSensorId", module.getPKID());
            macrosGroup.setParameter("ComparisonType", higherThanRadio.isChecked()
                    ? "Bigger than"
                    : "Lower than");
            macrosGroup.setParameter(TEMPERATURE_FIELD, temperatureChooser.getTemperature());
        }
    }

    /**
     * Movement and door/window sensors add only their sensor id; the hours and days come from
     * putParameters.
     */
    private class MovementSensorView extends SensorTypeView {
        @Override void fetchTemplate(String screenName, Callback<CreateMacrosGroupDTO> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getMovementSensorTemplate(getScreenName(), callback);
        }

        @Override
        void fetchGroups(Callback<ODataListResponse<MacrosGroupDTO>> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getMovementSensorMacros(getScreenName(), module.getPKID(), callback);
        }

        @Override void writeParameters(UpdateMacrosGroupDTO macrosGroup) {
            macrosGroup.setParameter("MotionSensorId", module.getPKID());
        }
    }

    private class DoorWindowSensorView extends SensorTypeView {
        @Override void fetchTemplate(String screenName, Callback<CreateMacrosGroupDTO> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getDoorWindowSensorTemplate(getScreenName(), callback);
        }

        @Override
        void fetchGroups(Callback<ODataListResponse<MacrosGroupDTO>> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getDoorWindowSensorMacros(getScreenName(), module.getPKID(), callback);
        }

        @Override void writeParameters(UpdateMacrosGroupDTO macrosGroup) {
            macrosGroup.setParameter("DoorWindowSensorId", module.getPKID());
        }
    }

    /**
     * Smoke and flood alerts have no schedule, so only the module id is written and the time
     * controls stay hidden.
     */
    private class SmokeSensorView extends SensorTypeView {
        @Override void fetchTemplate(String screenName, Callback<CreateMacrosGroupDTO> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getSmokeSensorTemplate(getScreenName(), callback);
        }

        @Override
        void fetchGroups(Callback<ODataListResponse<MacrosGroupDTO>> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getSmokeSensorMacros(getScreenName(), module.getPKID(), callback);
        }

        @Override void writeParameters(UpdateMacrosGroupDTO macrosGroup) {
            macrosGroup.setParameter("DeviceModuleId", module.getPKID());
        }

        @Override
        boolean hasSchedule() {
            return false;
        }
    }

    private class FloodSensorView extends SensorTypeView {
        @Override void fetchTemplate(String screenName, Callback<CreateMacrosGroupDTO> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getFloodSensorTemplate(getScreenName(), callback);
        }

        @Override
        void fetchGroups(Callback<ODataListResponse<MacrosGroupDTO>> callback) {
            EdpRedyApplication.getInstance().getSettingsRepository().getFloodSensorMacros(getScreenName(), module.getPKID(), callback);
        }

        @Override void writeParameters(UpdateMacrosGroupDTO macrosGroup) {
            macrosGroup.setParameter("DeviceModuleId", module.getPKID());
        }

        @Override
        boolean hasSchedule() {
            return false;
        }
    }

    /**
     * On completion the local group's enabled flag is set from the switch, so the group returned
     * in the result carries the new state, and then the screen closes.
     */
    private class SwitchUpdateCallback extends AsyncOperationPoller<EditSensorAlertActivity> {

        SwitchUpdateCallback(EditSensorAlertActivity activity) { super(activity); }

        @Override
        protected void onOperationCompleted() {
            showProgress(false);
            macrosGroup.setIsEnabled(sensorSwitch.isChecked());
            acceptedPrivatePolicy();
        }

        @Override
        public void failure(RetrofitError error) {
            timber.log.Timber.e("ModuleUpdate Error: %s", error.getMessage());
            if (activityRef.get() != null) showError();
        }
    }
}

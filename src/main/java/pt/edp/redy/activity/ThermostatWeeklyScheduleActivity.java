/*
 * Shows a device's thermostat rules on a weekly ScheduleView and opens
 * EditThermostatProgrammingActivity to edit an existing rule or create one in a tapped slot. The
 * device arrives as JSON in DEVICE_PARAM and is handed to ThermostatWeeklyScheduleViewModel. The
 * view model reports back through updateSchedules, showSchedules and showLoading. The rules field
 * is both what the schedule draws and what is sent to the editor as JSON. A RESULT_OK from the
 * editor triggers a reload, and leaving always returns RESULT_OK to the caller.
 */
package pt.edp.redy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.ui.views.ScheduleView;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.thermostat.EditThermostatProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.thermostat.ThermostatWeeklyScheduleNavigator;
import pt.edp.redy.view.programming.setpoint.thermostat.ThermostatWeeklyScheduleViewModel;

public class ThermostatWeeklyScheduleActivity extends BaseActivity implements ThermostatWeeklyScheduleNavigator {

    /**
     * Public request code for callers that start this screen for a result.
     */
    public static final int REQUEST_CODE = 188;

    private static final String SCREEN_NAME = "ThermostatWeeklyScheduleActivity";
    @BindView(R.id.loading)
    View mProgressView;
    @BindView(R.id.progress_img)
    View mProgressSpinner;
    ThermostatWeeklyScheduleViewModel viewModel;
    @Inject
    UseCaseGetAllScheduleRule scheduleManager;
    @BindView(R.id.thermostat_schedule)
    public ScheduleView mScheduleView;
    @BindView(R.id.activity_name_sub)
    public TextView mSubTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    Device deviceInfo;
    List<RuleCommand> rules;
    private ObjectAnimator spinnerAnimator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate so scheduleManager is set when onDeactivate passes it to
        // the view model.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Rotates the spinner to 360 degrees every 1000 ms and restarts forever until it is ended
        // in showLoading or cancelled in onDestroy.
        spinnerAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360f)
                .setDuration(1000);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Creates the view model; this must run before the setModule and getData calls below use
        // viewModel.
        onDeactivate();

        if (getIntent() != null) {
            Intent intent = getIntent();

            if (intent.hasExtra("DEVICE_PARAM")) {
                // Parsed with the application's Gson; getData runs whether or not a device was
                // passed.
                deviceInfo = EdpRedyApplication.getInstance().getGson().fromJson(intent.getStringExtra("DEVICE_PARAM"), Device.class);
                viewModel.setModule(deviceInfo);
            }

            viewModel.getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so the subtitle follows the currently selected house.
        nameCannotBeEmpty();
    }

    @Override
    protected void onDestroy() {
        if (spinnerAnimator != null) {
            // Cancelling stops the infinitely repeating animator once the activity is gone.
            spinnerAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void updateSchedules(@NotNull List<? extends RuleCommand> data) {
        // Unchecked cast; the list is only read and serialised in the shown code.
        // acceptedPrivatePolicy then rebuilds the toolbar and click listener and hands rules to
        // the view, on every call.
        rules = (List<RuleCommand>) data;
        acceptedPrivatePolicy();
    }

    private void onDeactivate() {

        viewModel = ViewModelProviders.of(ThermostatWeeklyScheduleActivity.this).get(ThermostatWeeklyScheduleViewModel.class);
        viewModel.setUseCaseGetAllScheduleRule(scheduleManager);
        viewModel.setNavigator(this);

    }


    private void onScheduleError() {

    }

    public void acceptedPrivatePolicy() {
        onScheduleError();
        setSupportActionBar(mToolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
        }

        mToolbar.setContentInsetsAbsolute(0, 0);

        mScheduleView.setScheduleClickListener(new ScheduleView.OnScheduleClickListener() {
            @Override
            public void onEventSelected(RuleCommand rule) {
                showNotificationDialog(rule);
            }

            @Override
            public void onSlotSelected(int weekday, int hour, int halfHour, int dayOffset, int nextHalfHourOffset) {

                // A tapped empty slot opens the editor with the weekday, the hour as start time
                // and dayOffset as the end-time extra; halfHour and nextHalfHourOffset are not
                // passed on.
                openNewRuleEditor(weekday, hour, dayOffset);
            }
        });

        mScheduleView.setEvents(rules);
    }

    private void showNotificationDialog(RuleCommand rule) {
        // Both editor paths send the device, the whole current rule list and SAVE_ON_EXIT_PARAM
        // set to true; editing an event also sends that rule.
        Intent intent = new Intent(getBaseContext(), EditThermostatProgrammingActivity.class);
        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(deviceInfo, Device.class));
        intent.putExtra("RULE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(rule, RuleCommand.class));
        intent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().getGson().toJson(rules));
        intent.putExtra("SAVE_ON_EXIT_PARAM", true);

        startActivityForResult(intent, BaseEditProgrammingActivity.requestCode);
    }

    private void openNewRuleEditor(int day, int hour, int hour1) {
        Intent intent = new Intent(getBaseContext(), EditThermostatProgrammingActivity.class);
        intent.putExtra("PreSelectedWeekday", day);
        intent.putExtra("PreSelectedStartTime", hour);
        intent.putExtra("PreSelectedEndTime", hour1);
        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(deviceInfo, Device.class));
        intent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().getGson().toJson(rules));
        intent.putExtra("SAVE_ON_EXIT_PARAM", true);

        startActivityForResult(intent, BaseEditProgrammingActivity.requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK reloads, whatever the request code; both editors use
        // BaseEditProgrammingActivity.requestCode.
        if (RESULT_OK == resultCode) {
            viewModel.loadData();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onBackPressed() {
        // A caller waiting on REQUEST_CODE always gets RESULT_OK, however the user leaves.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(boolean loading) {
        int mShortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and set again when the fade ends; the fade lasts the
        // platform's short animation time.
        mProgressView.setVisibility(loading ? View.VISIBLE : View.GONE);

        if (loading) spinnerAnimator.start(); else spinnerAnimator.end();

        mProgressView.animate().setDuration(mShortAnimTime).alpha(
                loading ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showSchedules(@Nullable List<? extends RuleCommand> data) {
        // Unlike updateSchedules, this only replaces the events and leaves the toolbar and click
        // listener as they are.
        this.rules = (List<RuleCommand>) data;
        mScheduleView.setEvents(rules);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_thermostat_weekly_schedule;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getCustomScreenName() {
        return "Programações - Termostato - Vista Semanal";
    }


    private void nameCannotBeEmpty() {
        List<HouseInfo> houses = EdpRedyApplication.getSettingsRepository().getHouses();
        // The house name subtitle shows only when more than one house is stored; the current house
        // id is matched against each one, and with no match the subtitle is shown empty.
        if (houses.size() > 1) {
            String houseName = "";
            for (HouseInfo house: houses) {
                if (EdpRedyApplication.getSettingsRepository().getHouseId().equals(house.getHouseId())) {
                    houseName = house.name;
                    break;
                }
            }
            // Both branches null-check the subtitle, so a layout without that view just skips this
            // step.
            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(houseName);
            }
        } else {
            if (mSubTitle != null)
            mSubTitle.setVisibility(View.GONE);
        }
    }
}

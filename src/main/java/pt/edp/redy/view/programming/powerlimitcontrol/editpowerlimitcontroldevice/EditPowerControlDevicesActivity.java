/*
 * Shows a screen for editing a power-limit rule. It reads a rule, a consumption module and a
 * device list passed as Gson JSON in the launching Intent. It lists the devices in a selectable
 * adapter and lets the user pick a limit in kVA on a seek bar scaled to the stored maximum power.
 * onCreate injects, wires the view model and parses the extras, then calls initViews before
 * populateViews, so the listeners and the spinner animator exist before the loaded limit is shown.
 * Accepting hands the selected devices, the rule and the chosen limit to the view model, which
 * reports back through the navigator callbacks; on success the screen returns RESULT_OK and
 * closes.
 */
package pt.edp.redy.view.programming.powerlimitcontrol.editpowerlimitcontroldevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import dagger.android.AndroidInjection;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import pt.com.calrozo.redydata.d.a.l.powerlimit.DeviceCommand;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.adapter.SelectableDeviceAdapter;
import pt.edp.redy.domain.usecase.rule.UseCasePostPowerControlRule;
import pt.edp.redy.utils.FormatUtils;

/**
 * Acts as its own click listener for the close and accept buttons, and as the navigator that the
 * view model calls back.
 */
public class EditPowerControlDevicesActivity extends BaseActivity
        implements View.OnClickListener, EditPowerLimitControlDeviceNavigator {

    private static final String SCREEN_NAME = "EditPowerControlDevicesActivity";

    public static final int REQUEST_CODE = 205;

    @BindView(R.id.close)
    public ImageButton mCloseImageButton;

    @BindView(R.id.activity_name)
    public TextView mActivityNameTextViewPlus;

    @BindView(R.id.activity_name_sub)
    public TextView mSubtitleTextViewPlus;

    @BindView(R.id.accept)
    public ImageButton mSaveImageButton;

    @BindView(R.id.power_limit_value)
    public TextView presetPower;

    @BindView(R.id.change_preset_bar)
    public AppCompatSeekBar mPresetBar;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.loading)
    public View mProgressView;

    @BindView(R.id.progress_img)
    public View mProgressSpinner;

    EditPowerLimitControlDeviceViewModel viewModel;

    SelectableDeviceAdapter adapter;

    /**
     * Set by injection in onCreate and then handed to the view model; nothing here calls it
     * directly.
     */
    @Inject
    UseCasePostPowerControlRule controlDeviceRepository;

    /**
     * Parsed from DEVICE_LIST_PARAM and given to the adapter as it is.
     */
    private ArrayList<Device> deviceList;

    /**
     * Null when no module extra was passed, which makes the screen read-only and makes the seek
     * bar ignore moves.
     */
    protected Device consumptionModule;

    /**
     * Null when RULE_PARAM is absent, and then a tap on accept does nothing.
     */
    private DeviceCommand rule;

    /**
     * Limit in kVA that accept sends; set from the loaded rule in populateViews and from each user
     * move of the seek bar.
     */
    private Float presetValue;

    NumberFormat numberFormat;

    /**
     * Top of the seek bar scale in kVA; a missing setting becomes 0.
     */
    float maxPower;

    /**
     * Endless rotation of the spinner, started and ended by showProgress and cancelled in
     * onDestroy.
     */
    private ObjectAnimator spinnerAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before nameCannotBeEmpty, so controlDeviceRepository is already set when
        // it is passed to the view model.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        nameCannotBeEmpty();

        // The US locale keeps '.' as the decimal separator, so the seek bar listener can parse the
        // formatted text back with Float.valueOf.
        numberFormat = NumberFormat.getInstance(Locale.US);
        // Trims a computed power to three decimals, so 3.7053 becomes 3.705.
        numberFormat.setMaximumFractionDigits(3);
        numberFormat.setRoundingMode(RoundingMode.HALF_DOWN);

        // Gson needs the full generic type to build a list of Device objects instead of plain
        // maps.
        Type type = new TypeToken<ArrayList<Device>>() {}.getType();
        if (getIntent().hasExtra("RULE_PARAM")) {
            rule = EdpRedyApplication.getInstance().getGson()
                    .fromJson(getIntent().getStringExtra("RULE_PARAM"), DeviceCommand.class);
        } else  {
            rule = null;
        }

        if (getIntent().hasExtra("CONSUMPTION_MODULE_PARAM")) {
            consumptionModule = EdpRedyApplication.getInstance().getGson()
                    .fromJson(getIntent().getStringExtra("CONSUMPTION_MODULE_PARAM"), Device.class);
        } else {
            consumptionModule = null;
        }

        deviceList = EdpRedyApplication.getInstance().getGson()
                .fromJson(getIntent().getStringExtra("DEVICE_LIST_PARAM"), type);

        Float max = EdpRedyApplication.getSettingsRepository().getMaxPower();
        maxPower = max == null ? 0 : max;

        initViews();
        populateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The subtitle names the selected house only when there is more than one house, and it is
        // hidden when there is one or none. If no house matches the selected id, the subtitle is
        // left as it was.
        if (EdpRedyApplication.getSettingsRepository().getHouses().size() > 1) {
            for (HouseInfo house : EdpRedyApplication.getSettingsRepository().getHouses()) {
                if (house.getHouseId().equals(EdpRedyApplication.getSettingsRepository().getSelectedHouseId())) {
                    showSubtitle(house.name);
                    return;
                }
            }
        } else {
            showSubtitle("");
        }
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it is stopped here and no longer drives the spinner
        // view once the screen is gone.
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        super.onDestroy();
    }



    private void showSubtitle(String text) {
        // An empty string hides the subtitle instead of showing a blank line.
        if (text.isEmpty()) {
            mSubtitleTextViewPlus.setVisibility(View.GONE);
        } else {
            mSubtitleTextViewPlus.setVisibility(View.VISIBLE);
            mSubtitleTextViewPlus.setText(text);
        }
    }

    private void nameCannotBeEmpty() {
        // The navigator and the use case must both be set on the view model before
        // acceptedPrivatePolicy calls createRule.
        viewModel = ViewModelProviders.of(this).get(EditPowerLimitControlDeviceViewModel.class);
        viewModel.setNavigator(this);
        viewModel.setUseCasePostPowerControlRule(controlDeviceRepository);
    }

    private void initViews() {
        mCloseImageButton.setOnClickListener(this);
        mSaveImageButton.setOnClickListener(this);

        // 1000 steps over 0..maxPower; with maxPower 6.9, one step is 0.0069 kVA.
        mPresetBar.setMax(1000);
        mPresetBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //SeekBar/Slider changed/moved
            @Override
            synchronized public void onProgressChanged(SeekBar seekBar, int percentSeek, boolean fromUser) {
                // Only user drags count, and only when a module exists. The setProgress call in
                // populateViews passes fromUser as false, so it does not overwrite the loaded
                // limit. Each drag also marks the module active.
                if(consumptionModule != null && fromUser) {
                    consumptionModule.setActive(true);
                    // With maxPower 6.9 and progress 537: 537 * 6.9 / 1000 = 3.7053, which is
                    // formatted as 3.705 and parsed back to a Float.
                    Float power = Float.valueOf(numberFormat.format(powerFromProgress(percentSeek)));
                    presetPower.setText(FormatUtils.formatTwoDecimals(power) + " kVA");
                    presetValue = power;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //stopped moving/released slider from seekbar
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // One full turn per second, easing in and out and restarting from the start each time;
        // built here but started only by showProgress.
        spinnerAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360).setDuration(1000);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void populateViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectableDeviceAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(deviceList, rule);

        Float value = 0f;

        // An existing rule's limit comes from the first desired rule, or else from the first reported
        // rule. Otherwise it stays 0.
        if (rule != null && consumptionModule != null) {
            // Only entry 0 is read; other entries in the desired or reported arrays do not affect
            // the limit.
            if (rule.getRules().getDesired().getRules() != null) {
                value = rule.getRules().getDesired().getRules()[0].getPowerLimit();
            } else if (rule.getRules().getReported().getRules() != null) {
                value = rule.getRules().getReported().getRules()[0].getPowerLimit();
            }
        } else {
            // No rule but a module: the limit starts at 0 and the bar stays editable.
            if (consumptionModule != null) {
                value = 0f;
            } else {
                adapter.setSelectable(false);
                mPresetBar.setEnabled(false);
                mSaveImageButton.setVisibility(View.GONE);
            }
        }

        // Storing the loaded limit lets accept send it even if the bar is never touched.
        presetValue = value;
        presetPower.setText(FormatUtils.formatTwoDecimals(value) + " kVA");
        // With maxPower 6.9 and a limit of 3.45, progress becomes 500.
        mPresetBar.setProgress(progressFromPower(value));
    }

    // The seek bar runs from 0 to 1000, mapped linearly onto 0..maxPower
    public float powerFromProgress(int progress) {
        return progress * maxPower / 1000f;
    }

    public int progressFromPower(float power) {
        // The result is truncated toward zero: 3.4 kVA with maxPower 6.9 gives 492.75, so progress
        // is 492.
        return (int) (power * 1000f / maxPower);
    }

    /**
     * Saving happens only for an existing rule, and only with a limit above zero. The result
     * arrives through onScheduleSuccessfully.
     */
    public void acceptedPrivatePolicy() {
        if (rule != null) {
            if (presetValue == null || presetValue <= 0) {
                showMessageDialog(getString(R.string.invalid_power_limit),
                        getString(R.string.invalid_power_limit_error_message));
                return;
            }

            // The overlay is shown before the request; on success onScheduleSuccessfully finishes
            // the screen instead of hiding it.
            showProgress(true);
            viewModel.createRule(adapter.getSelectedItems(), rule, presetValue);
        }
    }

    public void showProgress(final boolean show) {
        // The fade lasts the platform's short animation time.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is set at once so a fade-in can be seen; the listener sets it again after the
        // fade, so a fade-out ends with the view gone.
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if(show) {
            spinnerAnimator.start();
        } else {
            // end() jumps the spinner to its final state instead of leaving it mid-turn.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.accept:
                acceptedPrivatePolicy();
                break;
        }
    }

    @Override
    public void onScheduleSuccessfully() {
        // The empty Intent carries no data; the caller only learns that the save succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onScheduleError() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_power_control_devices;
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
        return "Programa\u00e7\u00f5es - Controlo de Pot\u00eancia - Configura\u00e7\u00e3o";
    }
}

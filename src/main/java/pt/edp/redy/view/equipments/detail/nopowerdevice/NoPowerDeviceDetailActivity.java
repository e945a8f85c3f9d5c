/*
 * Shows one device's detail screen: its name and initials, an optional relay switch, and its
 * programming rules split into an active and an inactive list. onCreate injects the use cases and
 * hands them to a view model, then wires the views and asks the view model to load the device
 * named by the DEVICE_PARAM extra and its rules. The view model reports back through the navigator
 * methods populate, onRulesLoaded, onRuleUpdated, onRuleRetried and the error callbacks. Edits
 * happen in other activities started for a result; a successful result sets hasChanges and
 * triggers a reload, so back navigation then returns the updated device with RESULT_OK.
 */
package pt.edp.redy.view.equipments.detail.nopowerdevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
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

import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;
import pt.edp.redy.ui.views.DeviceInitialsView;
import pt.edp.redy.view.equipments.detail.onoff.EditDeviceActivity;
import pt.edp.redy.view.programming.ProgrammingSelectedListener;
import pt.edp.redy.view.programming.RetryButtonListener;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.ActiveProgrammingAdapter;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.InactiveProgrammingAdapter;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity;
import pt.edp.redy.view.programming.economictariff.editeconomictariff.EditDeviceEconomicTariffProgrammingActivity;
import pt.edp.redy.view.programming.newprogramming.NewProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.editonoffschedule.EditOnOffProgrammingActivity;
import pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule.EditStandByKillerProgrammingActivity;

/**
 * Implements the view model's navigator and the programming list listeners itself, so both
 * adapters built in setupViews and the view model call straight back into this activity.
 */
public class NoPowerDeviceDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, NestedScrollView.OnScrollChangeListener, NoPowerDeviceDetailNavigator, ProgrammingSelectedListener, RetryButtonListener {
    private static final String TAG = "NoPowerDeviceDetailActivity";
    /**
     * Both start helpers use this request code, so a caller can match this screen's result in its
     * own onActivityResult.
     */
    public static final int REQUEST_CODE = 100;
    @BindView(R.id.shadow_view)
    public View mShadow;
    @BindView(R.id.scrollcontainer)
    public NestedScrollView mScrollContent;
    @BindView(R.id.goto_editconfigs)
    public ImageButton mSettingsImageButton;
    @BindView(R.id.initials)
    public DeviceInitialsView mInitialsTextViewPlus;
    @BindView(R.id.deviceName)
    public TextView mDeviceNameTextViewPlus;
    @BindView(R.id.switch_device)
    public SwitchCompat mSwitchDevice;
    @BindView(R.id.switch_device_out_of_order)
    public View mSwitchOutOfOrder;
    @BindView(R.id.switchProgress)
    public ProgressBar mSwitchDeviceProgressBar;
    @BindView(R.id.initialsSwitch)
    public DeviceInitialsView mSwitchInitialsTextViewPlus;
    @BindView(R.id.module_name)
    public TextView mSwitchDeviceNameTextViewPlus;
    @BindView(R.id.empty_programing)
    public View mEmptyPrograming;
    @BindView(R.id.programing_label)
    public View mProgrammingLabel;
    @BindView(R.id.programming_recyclerview)
    public RecyclerView mProgrammingRecyclerView;
    @BindView(R.id.programing_inactive_label)
    public View mProgrammingInactiveLabel;
    @BindView(R.id.programming_inactive_recyclerview)
    public RecyclerView mProgrammingInactiveRecyclerView;
    @BindView(R.id.add_programing_btn)
    public View mAddProgramingBtn;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.activity_name)
    public View mTitle;
    @BindView(R.id.scrolled_name_sub)
    public TextView mScrolledSubTitle;
    @BindView(R.id.activity_name_sub)
    public TextView mSubTitle;
    @BindView(R.id.scrolled_toolbar)
    public View mScrolledToolbarBg;
    @BindView(R.id.back)
    public ImageButton backButton;
    @BindView(R.id.schedule_coachmark)
    public View scheduleCoachmark;
    @BindView(R.id.programing_label_text)
    public View mProgrammingLabelText;
    @BindView(R.id.switchContainer)
    public RelativeLayout mSwitchContainerRelativeLayout;
    @BindView(R.id.iv_inactive_info)
    public View mInactiveInfo;
    /**
     * Obtained in initViewModel through ViewModelProviders, so it is scoped to this activity;
     * every injected use case below is pushed into it there by setter.
     */
    NoPowerDeviceDetailViewModel viewModel;
    /**
     * These fields are filled by AndroidInjection.inject at the top of onCreate and must be set
     * before initViewModel reads them.
     */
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
     * True while the scrolled look is on (shadow and toolbar background opaque, large title and
     * subtitle transparent); onScrollChange reads it so each fade starts only when the look
     * changes.
     */
    private boolean shadowVisible;
    /**
     * Set when an edit screen returns RESULT_OK; onBackPressed uses it to decide whether to send
     * the current device back to the caller.
     */
    private boolean hasChanges;
    /**
     * Only errorOnLoadModule sets this, and nothing resets it, so once set every later dialog
     * dismissal finishes the activity.
     */
    private boolean closeOnDialogDismissed;

    /**
     * The device travels as a string extra under DEVICE_PARAM, the key loadDeviceFromIntent
     * requires; without it the screen finishes at once.
     */
    public static void start(Activity context, String module) {
        Intent starter = new Intent(context, NoPowerDeviceDetailActivity.class);
        starter.putExtra("DEVICE_PARAM", module);
        ActivityCompat.startActivityForResult(context, starter, REQUEST_CODE, null);
    }

    /**
     * Fragment variant: the result is delivered to the fragment's onActivityResult instead of the
     * host activity's.
     */
    public static void start(Fragment fragment, String module) {
        Intent starter = new Intent(fragment.getContext(), NoPowerDeviceDetailActivity.class);
        starter.putExtra("DEVICE_PARAM", module);
        fragment.startActivityForResult(starter, REQUEST_CODE);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Injection runs first so the use case fields are set when initViewModel passes them on, and
     * setupViews attaches both adapters before loadDeviceFromIntent starts a load whose callbacks
     * cast and fill them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initViewModel();
        setupViews();
        loadDeviceFromIntent();
        // This runs even when loadDeviceFromIntent has just called finish, because finish does not
        // return early from onCreate.
        viewModel.initIoT(EdpRedyApplication.getPushService());
    }

    /**
     * The house subtitle is recomputed on every resume so it reflects the settings repository each
     * time the screen returns to the foreground; the coachmark overlay is shown through its parent
     * view when the view model asks for it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateSubTitle();
        if (viewModel.showCoachmark()) {
            ((View) scheduleCoachmark.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the settings button is routed here, through setupSettingsButton; the other buttons use
     * method references. The edit screen receives the view model's model and answers under
     * EditDeviceActivity.editRequestCode.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.goto_editconfigs) {
            Intent intent = new Intent(getBaseContext(), EditDeviceActivity.class);
            intent.putExtra("DEVICE_PARAM", viewModel.getModel());
            startActivityForResult(intent, EditDeviceActivity.editRequestCode);
        }
    }

    /**
     * With changes, the activity finishes with RESULT_OK and the current model so the caller can
     * refresh. Otherwise the default back behaviour runs and the caller gets no result data.
     */
    @Override
    public void onBackPressed() {
        if (hasChanges) {
            Intent i = new Intent();
            i.putExtra("DEVICE_PARAM", viewModel.getModel());
            setResult(Activity.RESULT_OK, i);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only user toggles reach this method, because bindDevice detaches the listener while it sets
     * the checked state. The switch is swapped for a progress bar until the next bindDevice call
     * hides the bar again.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean switchedOn) {
        showSwitchProgress();
        viewModel.changeRelayState(switchedOn);
    }

    private void showSwitchProgress() {
        mSwitchDevice.setVisibility(View.GONE);
        mSwitchDeviceProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only RESULT_OK results act. An edited device comes back as a string under DEVICE_PARAM and
     * is reloaded through initModule. The new-rule screen and every rule editor share
     * BaseEditProgrammingActivity.requestCode, so a save from any of them triggers a full rule
     * reload. Both cases set hasChanges.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EditDeviceActivity.editRequestCode) {
                hasChanges = true;
                String module = data.getStringExtra("DEVICE_PARAM");
                viewModel.initModule(module);
            }
            if (requestCode == BaseEditProgrammingActivity.requestCode) {
                hasChanges = true;
                viewModel.loadRules();
            }

        }

    }

    /**
     * Tapping a rule in either list opens the editor that matches its type.
     */
    @Override
    public void onProgramingListItemInteraction(int index, @NonNull RuleCommand item) {
        openEditProgramming(index, item);
    }

    /**
     * Fades run for 50 ms. If the shadow is showing and the view is back at scrollY 0, the shadow
     * and scrolled toolbar fade out and the title and subtitle fade in. If the shadow is not
     * showing, any scroll event fades it in and the title out. Example: scrolling 0 to 10 shows
     * the shadow, 10 to 40 does nothing, and 40 to 0 hides it again.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int w, int h) {
        if (shadowVisible && scrollY == 0) {
            ViewCompat.animate(mShadow).alpha(0.0f).setDuration(50).withLayer().start();
            ViewCompat.animate(mScrolledToolbarBg).alpha(0.0f).setDuration(50).withLayer().start();
            ViewCompat.animate(mTitle).alpha(1f).setDuration(50).withLayer().start();
            ViewCompat.animate(mSubTitle).alpha(1f).setDuration(50).withLayer().start();
            shadowVisible = false;
        } else if (!shadowVisible) {
            ViewCompat.animate(mShadow).alpha(1.0f).withLayer().setDuration(50).start();
            ViewCompat.animate(mScrolledToolbarBg).alpha(1f).withLayer().setDuration(50).start();
            ViewCompat.animate(mTitle).alpha(0.0f).setDuration(50).withLayer().start();
            ViewCompat.animate(mSubTitle).alpha(0.0f).setDuration(50).withLayer().start();
            shadowVisible = true;
        }
    }

    /**
     * Binding is posted with runOnUiThread, so the view model may report from any thread.
     */
    @Override
    public void populate(@NotNull Device module) {
        bindDeviceOnUiThread(module);
    }

    /**
     * The flag is set before the dialog is shown, so it is already in place when onDialogDismissed
     * runs.
     */
    @Override
    public void errorOnLoadModule() {
        closeOnDialogDismissed = true;
        showMessageDialogByResId(R.string.app_name_label, R.string.error_has_ocurred);

    }

    /**
     * Unlike errorOnLoadModule, this leaves closeOnDialogDismissed alone, so the screen stays open
     * after the dialog.
     */
    @Override
    public void errorOnChangeRelayState() {
        showMessageDialogByResId(R.string.app_name_label, R.string.error_has_ocurred);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_detail_nopower;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    /**
     * Dismissing the dialog shown after a module load error also closes the screen.
     */
    @Override
    public void onDialogDismissed() {
        super.onDialogDismissed();
        if (closeOnDialogDismissed) {
            finish();
        }
    }

    /**
     * Has the View-parameter signature of a click handler. It stores the display flag as true for
     * the current user id, then hides the coachmark's parent container that onResume may have
     * shown.
     */
    public void proceedCoachmark(View view) {
        EdpRedyApplication.getSettingsRepository().setDisplayFlag(EdpRedyApplication.getSettingsRepository().getUserId(), true);
        ((View) scheduleCoachmark.getParent()).setVisibility(View.GONE);
    }

    /**
     * Without a DEVICE_PARAM extra there is no device to show, so the activity finishes. Otherwise
     * the module and its rules are requested, and the view model answers through the navigator
     * methods below.
     */
    private void loadDeviceFromIntent() {
        if(getIntent() != null && getIntent().hasExtra(	"DEVICE_PARAM")) {
            viewModel.initModule(getIntent().getStringExtra("DEVICE_PARAM"));
            viewModel.loadRules();
        }else{
            finish();
        }
    }

    /**
     * When getExtraPadding returns a positive amount, that many pixels are added to the top
     * padding of the toolbar wrapper, the scrolled toolbar background and the header that holds
     * the initials. The last two also grow in height by the same amount so their content keeps its
     * room. Example: padding 24 on a background 56 high gives a height of 80 with top padding 24.
     */
    private void setupViews() {
        int padding = getExtraPadding();
        if (padding > 0) {
            View toolbarWrapper = findViewById(R.id.toolbar_wrapper);
            toolbarWrapper.setPadding(toolbarWrapper.getPaddingLeft(), padding, toolbarWrapper.getPaddingRight(), toolbarWrapper.getPaddingBottom());
            mScrolledToolbarBg.getLayoutParams().height += padding;
            mScrolledToolbarBg.setPadding(mScrolledToolbarBg.getPaddingLeft(), padding, mScrolledToolbarBg.getPaddingRight(), mScrolledToolbarBg.getPaddingBottom());
            View parent = (View)mInitialsTextViewPlus.getParent();
            parent.getLayoutParams().height += padding;
            parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop()+padding, parent.getPaddingRight(), parent.getPaddingBottom());
        }
        // The toolbar becomes the support action bar before the listeners and lists are wired.
        setSupportActionBar(mToolbar);
        setupSettingsButton();
        mScrollContent.setOnScrollChangeListener(this);
        mProgrammingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgrammingRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Each list receives its concrete adapter with this activity as listener, so later
        // callbacks can cast getAdapter() to ActiveProgrammingAdapter or
        // InactiveProgrammingAdapter. The inactive list starts hidden until rules arrive.
        mProgrammingRecyclerView.setAdapter(new ActiveProgrammingAdapter(this,false));
        mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
        mProgrammingInactiveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgrammingInactiveRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mProgrammingInactiveRecyclerView.setAdapter(new InactiveProgrammingAdapter(this,false));
        mInactiveInfo.setOnClickListener(this::onInactiveInfoClicked);
        backButton.setOnClickListener(this::onBackClicked);
    }

    private void onInactiveInfoClicked(View view) {
        showMessageDialog(getString(R.string.inactive_info_title), getString(R.string.inactive_info_message));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void bindDeviceOnUiThread(Device module) {
        runOnUiThread(()-> {
            bindDevice(module);

        });
    }

    /**
     * The checked listener is removed first so the setChecked call below does not fire
     * onCheckedChanged and send a relay command; it is reattached at the end. A device without a
     * switch hides the whole switch container. An offline device shows the out-of-order view
     * instead of the switch. Otherwise the switch is shown, disabled when the device is locked and
     * checked to match the relay.
     */
    private void bindDevice(Device module) {
        mSwitchDevice.setOnCheckedChangeListener(null);
        boolean isLocked = module.isLocked();
        boolean isON = module.isRelayOn();
        boolean isProduction = viewModel.isProduction()  ;
        boolean hasSwitch = viewModel.hasSwitch();
        boolean isOffline = module.isOffline();
        boolean hasPower = viewModel.hasPowerMeter();
        mInitialsTextViewPlus.setText(module.getDescription());
        mDeviceNameTextViewPlus.setText(module.getName());
        mSwitchInitialsTextViewPlus.setText(module.getDescription());
        mSwitchDeviceNameTextViewPlus.setText(module.getName());
        if (hasSwitch) {
            if (isOffline) {
                mSwitchDevice.setVisibility(View.GONE);
                mSwitchOutOfOrder.setVisibility(View.VISIBLE);
            } else {
                mSwitchDevice.setVisibility(View.VISIBLE);
                mSwitchOutOfOrder.setVisibility(View.GONE);
                mSwitchContainerRelativeLayout.setVisibility(View.VISIBLE);
                mSwitchDevice.setEnabled(!isLocked);
                mSwitchDevice.setChecked(isON);
            }
        } else {
            mSwitchContainerRelativeLayout.setVisibility(View.GONE);
        }
        // This hides the progress bar from showSwitchProgress in every case, ending the wait for a
        // pending relay change.
        mSwitchDeviceProgressBar.setVisibility(View.GONE);
        // Both initials views get the same four state flags, and refreshDrawableState makes each
        // one recompute its drawable state from them.
        mInitialsTextViewPlus.setIsProduction(isProduction);
        mInitialsTextViewPlus.setOffline(isOffline);
        mInitialsTextViewPlus.setON(isON);
        mInitialsTextViewPlus.setHasPower(hasPower);
        mInitialsTextViewPlus.refreshDrawableState();
        mSwitchInitialsTextViewPlus.setIsProduction(isProduction);
        mSwitchInitialsTextViewPlus.setOffline(isOffline);
        mSwitchInitialsTextViewPlus.setON(isON);
        mSwitchInitialsTextViewPlus.setHasPower(hasPower);
        mSwitchInitialsTextViewPlus.refreshDrawableState();
        mSwitchDevice.setOnCheckedChangeListener(this);
    }

    /**
     * A fixed screen label, kept separate from the TAG that getScreenName returns.
     */
    @Override
    public String getCustomScreenName() {
        return "Detalhe de Equipamento";
    }

    private void setupSettingsButton() {
        mSettingsImageButton.setOnClickListener(this);
    }

    /**
     * observeLifecycle and setNavigator run before any load is started, so the view model has a
     * target for its callbacks. The use cases are passed by setter because the view model comes
     * from the provider and not from injection.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(NoPowerDeviceDetailViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.setUseCaseGetAllScheduleRule(useCaseGetAllScheduleRule);
        viewModel.setUseCaseEnableRule(useCaseEnableRule);
        viewModel.setUseCaseGetRuleById(useCaseGetRuleById);
        viewModel.setUseCasePutRetryRule(useCasePutRetryRule);
        viewModel.setUseCaseGetModule(useCaseGetModule);
    }

    /**
     * Rebuilds both lists from the view model's current rules. It clears both adapters and hides
     * every section, then shows each non-empty list with its label and items; when both lists are
     * empty only the empty-state view shows. Example: 2 active and 0 inactive rules show the
     * active label and list and leave the inactive section hidden. The add button is shown in
     * every case.
     */
    @Override
    public void onRulesLoaded() {
        ActiveProgrammingAdapter activeAdapter = (ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter();
        InactiveProgrammingAdapter inactiveAdapter = (InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter();
        activeAdapter.clear();
        inactiveAdapter.clear();
        List<RuleCommand> instances = viewModel.getActiveRules();
        List<RuleCommand> inactive = viewModel.getInactiveRules();
        hideProgrammingViews();
        if (instances.size() <= 0 && inactive.size() <= 0) {
            mProgrammingLabel.setVisibility(View.GONE);
            mProgrammingInactiveLabel.setVisibility(View.GONE);
            mProgrammingRecyclerView.setVisibility(View.GONE);
            mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
            mEmptyPrograming.setVisibility(View.VISIBLE);

        } else {
            if (instances.size() > 0) {
                mProgrammingLabel.setVisibility(View.VISIBLE);
                mProgrammingRecyclerView.setVisibility(View.VISIBLE);
                activeAdapter.setItems(instances);
            }
            if (inactive.size() > 0) {
                mProgrammingInactiveLabel.setVisibility(View.VISIBLE);
                mProgrammingInactiveRecyclerView.setVisibility(View.VISIBLE);
                inactiveAdapter.setItems(inactive);
            }
            mEmptyPrograming.setVisibility(View.GONE);
        }
        mAddProgramingBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Moves one updated rule between the lists by correlation id instead of reloading. A rule
     * found in the inactive list is refreshed in place when it has desired rules and moved to the
     * active list otherwise. A rule found in the active list is updated in place when it has no
     * desired rules and moved to the inactive list otherwise. A rule in neither list changes
     * nothing. Section visibility is then recomputed from the adapters' item counts.
     */
    @Override
    public void onRuleUpdated(@Nullable RuleCommand rule) {
        ActiveProgrammingAdapter activeAdapter = (ActiveProgrammingAdapter) mProgrammingRecyclerView.getAdapter();
        InactiveProgrammingAdapter inactiveAdapter = (InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter();
        int indexActive = activeAdapter.indexOf(rule.getCorrelationId());
        int indexInactive = inactiveAdapter.indexOf(rule.getCorrelationId());
        // a rule whose status carries an error belongs to the inactive list
        if(indexInactive != -1){
            if (rule.getRules().getDesired().getRules() != null) {
                inactiveAdapter.refreshItem(indexInactive);
            } else {
                inactiveAdapter.removeItem(indexInactive);
                activeAdapter.addItem(rule);

            }
        }else if(indexActive != -1){
            if (rule.getRules().getDesired().getRules() == null) {
                activeAdapter.update(rule,indexActive);
            }else{
                activeAdapter.removeItem(indexActive);
                inactiveAdapter.addItem(rule);
            }
        }
        if (Objects.requireNonNull(activeAdapter.getItems()).size() <= 0 && Objects.requireNonNull(inactiveAdapter.getItems()).size() <= 0) {
            mProgrammingLabel.setVisibility(View.GONE);
            mProgrammingInactiveLabel.setVisibility(View.GONE);
            mProgrammingRecyclerView.setVisibility(View.GONE);
            mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
            mEmptyPrograming.setVisibility(View.VISIBLE);

        } else {
            // Unlike onRulesLoaded, this branch also hides a section that has become empty,
            // because its view may still be visible from before.
            if (activeAdapter.getItems().size() > 0) {
                mProgrammingLabel.setVisibility(View.VISIBLE);
                mProgrammingRecyclerView.setVisibility(View.VISIBLE);
            }else{
                mProgrammingLabel.setVisibility(View.GONE);
                mProgrammingRecyclerView.setVisibility(View.GONE);
                activeAdapter.clear();
            }
            if (inactiveAdapter.getItems().size() > 0) {
                mProgrammingInactiveLabel.setVisibility(View.VISIBLE);
                mProgrammingInactiveRecyclerView.setVisibility(View.VISIBLE);
            }else{
                mProgrammingInactiveLabel.setVisibility(View.GONE);
                mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
                inactiveAdapter.clear();
            }
            mEmptyPrograming.setVisibility(View.GONE);
        }
        mAddProgramingBtn.setVisibility(View.VISIBLE);
    }


    /**
     * Sets every programming section to GONE so onRulesLoaded only has to turn on the sections
     * that apply; the add button is left alone.
     */
    private void hideProgrammingViews() {
        mProgrammingLabel.setVisibility(View.GONE);
        mProgrammingInactiveLabel.setVisibility(View.GONE);
        mProgrammingRecyclerView.setVisibility(View.GONE);
        mProgrammingInactiveRecyclerView.setVisibility(View.GONE);
        mEmptyPrograming.setVisibility(View.GONE);
    }

    /**
     * Sends the device and the full rule list as Gson JSON, with SAVE_ON_EXIT_PARAM set to true.
     * The shared BaseEditProgrammingActivity.requestCode makes onActivityResult reload the rules
     * on RESULT_OK.
     */
    public void showNewPrograming(View view) {
        Intent intent = new Intent(getBaseContext(), NewProgrammingActivity.class);
        intent.putExtra("SAVE_ON_EXIT_PARAM", true);
        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(viewModel.getModule(), Device.class));
        intent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().getGson().toJson(viewModel.getRules()));
        startActivityForResult(intent, BaseEditProgrammingActivity.requestCode);
    }

    /**
     * The editor is chosen from the rule's type string; any unlisted type falls back to the on/off
     * schedule editor, the same one "schedule" uses.
     */
    public void openEditProgramming(int index, RuleCommand item) {

        Intent intent;
        switch (item.getType()) {
            case "standByKiller":
                intent = new Intent(getBaseContext(), EditStandByKillerProgrammingActivity.class);
                break;

            case "schedule":
                intent = new Intent(getBaseContext(), EditOnOffProgrammingActivity.class);
                break;

            case "lowCostTariff":
                intent = new Intent(getBaseContext(), EditDeviceEconomicTariffProgrammingActivity.class);
                break;

            default:
                intent = new Intent(getBaseContext(), EditOnOffProgrammingActivity.class);
                break;
        }
        // Each editor receives the device, all rules and the chosen rule as JSON, plus the index
        // the tapping list reported under EDIT_MACRO_INDEX_PARAM.
        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(viewModel.getModule(), Device.class));
        intent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().getGson().toJson(viewModel.getRules()));
        intent.putExtra("RULE_PARAM", EdpRedyApplication.getInstance().getGson().toJson(item));
        intent.putExtra("EDIT_MACRO_INDEX_PARAM", index);
        intent.putExtra("SAVE_ON_EXIT_PARAM", true);
        startActivityForResult(intent, BaseEditProgrammingActivity.requestCode);

    }

    /**
     * The subtitle names the current house only when the user has more than one house; with one or
     * none, both subtitle views are hidden. If no house id matches the current one, the name stays
     * empty but both views are still shown.
     */
    private void updateSubTitle() {
        final List<HouseInfo> houses = EdpRedyApplication.getSettingsRepository().getHouses();
        if (houses.size() > 1) {
            String housename = "";
            for (HouseInfo house : houses) {
                if (EdpRedyApplication.getSettingsRepository().getCurrentHouseId().equals(house.getHouseId())) {
                    housename = house.name;
                    break;
                }
            }
            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.VISIBLE);
                mScrolledSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(housename);
                mScrolledSubTitle.setText(housename);
            }
        } else {
            if (mSubTitle != null) {
                mSubTitle.setVisibility(View.GONE);
                mScrolledSubTitle.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Retry is requested by correlation id; when the view model reports back, onRuleRetried
     * refreshes the matching row.
     */
    @Override
    public void onRetry(@NotNull RuleCommand item) {
        viewModel.retry(item.getCorrelationId());
    }

    /**
     * Toggling a rule's switch passes the rule and its new checked state to the view model, which
     * enables or disables it.
     */
    @Override
    public void onSwitch(@NotNull RuleCommand item, boolean checked) {
        viewModel.enableSchedule(item, checked);
    }

    /**
     * Here error_has_ocurred is the dialog title, unlike the other error dialogs, and the screen
     * stays open.
     */
    @Override
    public void onEnableScheduleFailed() {
        showMessageDialogByResId(R.string.error_has_ocurred, R.string.error_programming_404);
    }

    /**
     * Only the inactive list is searched; an id that is not found there is ignored.
     */
    @Override
    public void onRuleRetried(@NotNull String id) {
        InactiveProgrammingAdapter inactiveAdapter = (InactiveProgrammingAdapter) mProgrammingInactiveRecyclerView.getAdapter();
        int indexInactive = inactiveAdapter.indexOf(id);
        if (indexInactive != -1) {
            inactiveAdapter.refreshItem(indexInactive);
        }
    }

}

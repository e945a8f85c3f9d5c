/*
 * Screen for renaming a device, choosing its category and subcategory, and toggling its lock.
 * onCreate injects the EditDeviceViewModel, wires the views and asks the view model to load the
 * device named by the DEVICE_PARAM extra. The view model answers through EditDeviceNavigator
 * callbacks such as showDevice and onCategoriesLoaded, which move their view work onto the UI
 * thread. The chosen indices live in selectedCategory and selectedSubCategory, and saveConfig
 * sends them with the name and lock state. onModuleUpdated returns the updated model to the caller
 * and closes the screen.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import dagger.android.AndroidInjection;

import java.util.List;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.fragment.dialog.ListSelectorDialogFragment;
import pt.edp.redy.models.category.Categories;
import pt.edp.redy.ui.views.DeviceInitialsView;
import pt.edp.redy.ui.views.EditTextUtils;
import pt.edp.redy.utils.FormatUtils;

public class EditDeviceActivity extends BaseActivity implements EditDeviceNavigator {

    private static final String TAG = "EditDeviceActivity";

    public static int editRequestCode = 107;

    @BindView(R.id.edit_device_name)
    public EditText mDeviceNameView;
    @BindView(R.id.initials)
    public DeviceInitialsView mInitialsView;
    @BindView(R.id.selected_category)
    public TextView mSelectedCategoryView;
    @BindView(R.id.selected_sub_category)
    public TextView mSelectedSubCategoryView;
    @BindView(R.id.switch_device_lock)
    public SwitchCompat lockSwitch;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.loading)
    public View mProgressView;
    @BindView(R.id.progress_img)
    public View mProgressSpinner;
    @BindView(R.id.save_button)
    public ImageButton saveButton;

    /**
     * Spins mProgressSpinner endlessly while progress is shown. It is built in setupViews, so
     * showProgress must not run before onCreate.
     */
    private ObjectAnimator spinnerAnimator;

    /**
     * Indices into the view model's category list and into the selected category's subcategory
     * list; saveConfig sends them as they stand.
     */
    private int selectedCategory;
    private int selectedSubCategory;

    @javax.inject.Inject
    EditDeviceViewModel viewModel;

    /**
     * Looked up by id in setupViews rather than bound; it shows the module's local id.
     */
    private TextView macView;
    /**
     * Both are assigned only in bindDevice, so the pickers carry them only after a device has been
     * shown.
     */
    private ListSelectorDialogFragment.OptionSelectedListener categoryListener;
    private ListSelectorDialogFragment.OptionSelectedListener subCategoryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection comes before super.onCreate, so viewModel is already set when the rest of
        // onCreate and any early callback use it.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        setupViews();

        // Without a DEVICE_PARAM extra there is nothing to edit, so the screen closes; setupViews
        // has already run by then.
        if (getIntent() != null && getIntent().hasExtra("DEVICE_PARAM")) {
            String deviceId = getIntent().getStringExtra("DEVICE_PARAM");
            viewModel.initModule(deviceId);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it is cancelled here to keep it from running past the
        // screen's life.
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showDevice(@org.jetbrains.annotations.NotNull Device device) {
        // The view model may call this off the main thread, and bindDevice touches views, so the
        // work is posted with runOnUiThread.
        runOnUiThread(() -> bindDevice(device));
    }

    // UI
    private void bindDevice(Device device){
        // The switch shows as on only when the relay is on and the device is online; an offline
        // device with its relay on shows as off.
        final boolean isSwitchOn = device.isRelayOn() && device.isOnline();
        final boolean isProduction = viewModel.hasPowerMeter();
        final boolean isLocked = device.isLocked();
        final boolean isOffline = !device.isOnline();

        macView.setText(device.getModuleLocalId());
        mInitialsView.setText(device.getDescription());
        mInitialsView.setIsProduction(isProduction);
        mInitialsView.setOffline(isOffline);
        mInitialsView.setHasPower(viewModel.hasMetering());
        mInitialsView.setON(isSwitchOn);

        if (device.getName() != null) {
            mDeviceNameView.setText(device.getName());
        }

        // The lock row is shown only for devices with a switch and no power meter; otherwise its
        // parent row is hidden with GONE.
        if (viewModel.hasSwitch() && !isProduction) {
            ((View) lockSwitch.getParent()).setVisibility(View.VISIBLE);
            lockSwitch.setChecked(isLocked);
        } else {
            ((View) lockSwitch.getParent()).setVisibility(View.GONE);
        }

        String deviceCategory = viewModel.getCategory();
        // The index is looked up first. When the stored category name is empty, both the label and
        // the index are replaced by the GROUP_OTHER group.
        selectedCategory = viewModel.getCategoryIndexByName(deviceCategory);
        if (deviceCategory.isEmpty()) {
            mSelectedCategoryView.setText(getString(Categories.GROUP_OTHER.getNameResId()));
            selectedCategory = Categories.GROUP_OTHER.getGroupId();
        } else {
            mSelectedCategoryView.setText(viewModel.getCategoryByIndex(this, selectedCategory));
        }

        String deviceSubCategory = viewModel.getSubCategory();
        // Uses selectedCategory as just set, so for an empty category name the subcategory is
        // looked up within GROUP_OTHER; these two blocks must keep this order.
        selectedSubCategory = viewModel.getSubCategoryIndexByName(selectedCategory, deviceSubCategory);
        if (deviceSubCategory.isEmpty()) {
            mSelectedSubCategoryView.setText(getString(Categories.TYPE_OTHER.getNameResId()));
            selectedSubCategory = Categories.TYPE_OTHER.getTypeId();
        } else {
            mSelectedSubCategoryView.setText(viewModel.getSubCategoryByIndex(this, selectedCategory, selectedSubCategory));
        }
        categoryListener = this::onCategoryChosen;
        subCategoryListener = this::onSubCategoryChosen;
    }

    /**
     * A new category has its own subcategory list, which the old subcategory index may not fit.
     * The subcategory therefore resets to index 0 of the new list, and its label is updated to
     * match.
     */
    private void onCategoryChosen(int index) {
        selectedCategory = index;
        String category = viewModel.getCategoryByIndex(this, selectedCategory);
        mSelectedCategoryView.setText(category);
        //reset subcategory
        String subCategory = viewModel.getSubCategoryByIndex(this, selectedCategory, 0);
        selectedSubCategory = 0;
        mSelectedSubCategoryView.setText(subCategory);
    }

    private void onSubCategoryChosen(int index) {
        selectedSubCategory = index;
        String subCategory = viewModel.getSubCategoryByIndex(this, selectedCategory, selectedSubCategory);
        mSelectedSubCategoryView.setText(subCategory);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down outside the focused EditText's on-screen rectangle, focus is dropped
        // and the keyboard is hidden. For example, with the field spanning raw y 200 to 320, a
        // touch at y 500 closes the keyboard and a touch at y 250 does not. The event still goes
        // to super, so the tapped view receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    assert imm != null;
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCategoriesLoaded() {
        // Category controls and their divider lines stay hidden while viewModel.hasProductionMeter() is
        // true.
        runOnUiThread(this::applyCategoryVisibility);
    }

    /**
     * Sets all five views every time, so it gives the right result if categories load more than
     * once.
     */
    private void applyCategoryVisibility() {
        if (viewModel.hasProductionMeter()) {
            findViewById(R.id.change_category).setVisibility(View.GONE);
            findViewById(R.id.change_subcategory).setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
            findViewById(R.id.line3).setVisibility(View.GONE);

        } else {
            findViewById(R.id.change_category).setVisibility(View.VISIBLE);
            findViewById(R.id.change_subcategory).setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);
            findViewById(R.id.line2).setVisibility(View.VISIBLE);
            findViewById(R.id.line3).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void nameCannotBeEmpty() {
        showMessageDialogByResId(R.string.app_name_label, R.string.error_field_required);
    }

    @Override
    public void onModuleUpdated() {
        // The updated model goes back under the same DEVICE_PARAM key used for input, with
        // RESULT_OK, before the screen closes.
        Intent data = new Intent();
        data.putExtra("DEVICE_PARAM", viewModel.getModel());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onUpdateError() {
        showMessageDialogByResId(R.string.app_name_label, R.string.error_has_ocurred);
    }

    @Override
    public void showProgress(final boolean show) {

        // The toolbar is dimmed to a translucent black while busy and restored to the primary
        // colour afterwards.
        if (show) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black_alpha_30));
        } else {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is set at once and again by the listener when the alpha animation ends, so
        // the view settles in the requested state.
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show){
            spinnerAnimator.start();
        } else {
            // end() jumps the spinner to its final rotation and stops the infinite repeat.
            spinnerAnimator.end();
        }

        mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setupViews() {
        // The bound toolbar becomes the action bar, with a close icon as its up button and no
        // title. The assert below only documents that getSupportActionBar is non-null after this
        // call.
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.btn_close_menu);
        mToolbar.setContentInsetsAbsolute(0, 0);
        FormatUtils.tintBackground(mDeviceNameView, ContextCompat.getColor(this, R.color.red_selected_pressed));

        macView = findViewById(R.id.device_mac);

        //Change Category Action
        findViewById(R.id.change_category).setOnClickListener(this::onChangeCategoryClicked);

        //Change Subcategory Action
        findViewById(R.id.change_subcategory).setOnClickListener(this::onChangeSubCategoryClicked);

        // The watcher shows the save button only while the name is non-empty; the filters limit
        // what can be typed.
        mDeviceNameView.addTextChangedListener(new DeviceNameWatcher());
        mDeviceNameView.setFilters(EditTextUtils.DeviceNameFilters.getFilters());

        //Progress spinner
        spinnerAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360f).setDuration(1000);
        // One full turn to 360 degrees every 1000 ms, restarting from 0 and repeating without end.
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinnerAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinnerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    private void onChangeCategoryClicked(View v) {
        showCategoryPicker();
    }

    private void onChangeSubCategoryClicked(View v) {
        showSubCategoryPicker();
    }

    /**
     * Reads the current name, lock state and the two selected indices and hands them to
     * viewModel.changeModule.
     */
    public void saveConfig(View v) {
        String name = mDeviceNameView.getText().toString();
        boolean deviceLock = lockSwitch.isChecked();
        viewModel.changeModule(name, selectedCategory, selectedSubCategory, deviceLock);
    }

    /**
     * Posts to the UI thread, so it can be called from any thread.
     */
    private void setSaveButtonEnabled(boolean enabled) {
        runOnUiThread(() -> applySaveButtonState(enabled));
    }

    private void applySaveButtonState(boolean enabled) {
        if (enabled) {
            saveButton.setEnabled(true);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setEnabled(false);
            // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not
            // shift.
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    public void showSubCategoryPicker() {

        // The list depends on selectedCategory, so it matches the category currently shown, and
        // the current subcategory index is preselected.
        List<String> items = viewModel.getSubCategoriesListString(this, selectedCategory);
        String[] itemsArray = new String[items.size()];
        for (int i = 0; i < items.size(); i++){
            itemsArray[i] = items.get(i);
        }

        showOptionsDialog(subCategoryListener, itemsArray, selectedSubCategory);
    }

    public void showCategoryPicker() {
        List<String> items = viewModel.getCategoriesListString(this);
        String[] itemsArray = new String[items.size()];
        for (int i = 0; i < items.size(); i++){
            itemsArray[i] = items.get(i);
        }

        showOptionsDialog(categoryListener, itemsArray, selectedCategory);
    }

    /**
     * Each call shows a new dialog tagged with TAG, and the chosen index goes to the given
     * listener.
     */
    private void showOptionsDialog(ListSelectorDialogFragment.OptionSelectedListener listener, String[] options, int selectedIndex) {
        ListSelectorDialogFragment categoriesDialog = ListSelectorDialogFragment.newInstance(options, selectedIndex);
        categoriesDialog.setOnOptionSelectedListener(listener);
        categoriesDialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Editar Equipamento";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_device;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    public class DeviceNameWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit: a zero-length name disables and hides save, and any other
            // length restores it.
            setSaveButtonEnabled(s.length() > 0);
        }
    }
}

/*
 * Lets the user rename an air-conditioner device and pick its brand and model, then returns the
 * updated device to the caller as JSON. onCreate injects two use cases, hands them to
 * EditACDeviceViewModel with this activity as navigator, and passes on the device JSON from the
 * DEVICE_PARAM extra. The view model calls back through showModule, showBrands, setLoading and the
 * error and success methods. The chosen brand and model are kept as indices into the view model's
 * brand list and read back in saveConfig.
 */
package pt.edp.redy.view.equipments.detail.ac;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.DeviceBrand;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModels;
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;
import pt.edp.redy.fragment.dialog.ListSelectorDialogFragment;
import pt.edp.redy.fragment.dialog.ListSelectorDialogFragment.OptionSelectedListener;
import pt.edp.redy.ui.views.DeviceInitialsView;
import pt.edp.redy.ui.views.EditTextUtils;
import pt.edp.redy.utils.FormatUtils;

public class EditACDeviceActivity extends BaseActivity
        implements EditACDeviceNavigator {

    private static final String TAG = "EditACDeviceActivity";
    public static int requestCode = 107;
    @BindView(R.id.save_button)
    public ImageButton saveButton;
    @BindView(R.id.selected_brand_model)
    public TextView mSelectedBrandModelView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.edit_device_name)
    public EditText mDeviceNameView;
    @BindView(R.id.initials)
    public DeviceInitialsView mInitialsView;
    @BindView(R.id.selected_brand)
    public TextView mSelectedBrandView;
    @BindView(R.id.loading)
    public View mProgressView;
    @BindView(R.id.progress_img)
    public View mProgressSpinner;
    private EditACDeviceViewModel viewModel;
    private OptionSelectedListener brandSelectionListener;
    private OptionSelectedListener modelSelectionListener;
    private ObjectAnimator progressAnimator;
    /**
     * Indices into the selected brand's model list and into the view model's brand list. Both
     * start at 0, are set from the device in showBrands, and are then changed by the pickers.
     */
    private int selectedModelIndex;
    private int selectedBrandIndex;
    private TextView deviceMacView;
    @Inject
    UseCaseGetAcModels brandCatalog;
    @Inject
    UseCaseUpdateModuleInfo deviceRepository;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before setupViewModel, which hands brandCatalog and deviceRepository
        // to the view model; otherwise the view model would receive null use cases.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupViews();

        // Without the DEVICE_PARAM extra there is nothing to edit, so the screen closes at once.
        // Otherwise the view model receives the JSON string and drives the rest through the
        // navigator callbacks.
        if (getIntent() != null && getIntent().hasExtra("DEVICE_PARAM")) {
            String deviceJson = getIntent().getStringExtra("DEVICE_PARAM");
            viewModel.initModule(deviceJson);
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // The spinner animation repeats indefinitely, so it is cancelled here to stop it when the
        // activity goes away.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showModule(@NotNull final Device device) {

        boolean on = device.isOnline();
        boolean isProduction = viewModel.isProduction();
        deviceMacView.setText(viewModel.getAddress());
        mInitialsView.setText(device.getDescription());
        mInitialsView.setIsProduction(isProduction);
        mInitialsView.setOffline(device.isRelayOff());
        mInitialsView.setHasPower(viewModel.hasPower());
        mInitialsView.setON(on);
        // A null name leaves the field untouched, so it keeps whatever text it already shows.
        if (device.getName() != null) {
            mDeviceNameView.setText(device.getName());
        }
        String deviceBrand = viewModel.getBrand();
        String deviceModel = viewModel.getBrandModelName();
        mSelectedBrandView.setText(deviceBrand);
        mSelectedBrandModelView.setText(deviceModel);
    }

    @Override
    public void showBrands(@NotNull List<? extends DeviceBrand> brands) {
        String deviceBrand = viewModel.getBrand();
        String deviceModel = viewModel.getBrandModelName();

        // Finds the device's current brand and model by string match. Example: with brands [A, B],
        // B's models [x, y], device brand B and model y, this gives selectedBrandIndex 1 and
        // selectedModelIndex 1. With no match both indices keep their previous values, and if
        // names repeat the last match wins.
        for (int i = 0; i < brands.size(); i++) {
            DeviceBrand currentBrand = brands.get(i);
            if (currentBrand.getBrand().equals(deviceBrand)) {
                selectedBrandIndex = i;
                for (int j = 0; j < currentBrand.getModels().size(); j++) {
                    if (deviceModel.equals(currentBrand.getModels().get(j))) {
                        selectedModelIndex = j;
                    }
                }
            }
        }

        // The picker listeners are created only here, once the brand list has arrived from the
        // view model.
        brandSelectionListener = index -> selectBrand(index);
        modelSelectionListener = index -> selectModel(index);

    }

    /**
     * Changing brand resets the model to the first model of the new brand, because the old model
     * index may not exist in the new list. A brand with no models would make get(0) throw.
     */
    private void selectBrand(int index) {
        this.selectedBrandIndex = index;
        DeviceBrand selectedBrand = viewModel.getBrand(index);
        mSelectedBrandView.setText(selectedBrand.getBrand());
        this.selectedModelIndex = 0;
        mSelectedBrandModelView.setText(selectedBrand.getModels().get(0));
    }

    private void selectModel(int index) {
        // Looks up the model in the currently selected brand, so the index is only meaningful for
        // the brand set by selectBrand or showBrands.
        DeviceBrand selectedBrand = viewModel.getBrand(selectedBrandIndex);
        this.selectedModelIndex = index;
        String selectedModel = selectedBrand.getModels().get(index);
        mSelectedBrandModelView.setText(selectedModel);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new touch outside the focused text field, focus is cleared and the keyboard is
        // hidden. The check compares the raw touch coordinates with the field's global visible
        // rectangle.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    assert imm != null;
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it after the
        // keyboard is dismissed.
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void setLoading(boolean show) {
        // Relies on setupViews having created progressAnimator. Visibility switches at once, the
        // spinner starts or jumps to its end, and the alpha fade that follows resets visibility
        // when it ends.
        final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            progressAnimator.start();
        } else {
            progressAnimator.end();
        }
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onUpdateError() {
        showMessageDialogByResId(R.string.app_name_label, R.string.error_has_ocurred);
    }

    /**
     * Both error callbacks only show a dialog titled with the app name and leave the screen open
     * for another attempt.
     */
    @Override
    public void onInvalidName() {
        showMessageDialogByResId(R.string.app_name_label, R.string.error_field_required);
    }

    @Override
    public void onModuleUpdated() {
        // Serializes the view model's updated device with the application's Gson under the same
        // DEVICE_PARAM key that onCreate reads, then closes with RESULT_OK.
        Intent data = new Intent();
        String deviceJson = EdpRedyApplication.getInstance().getGson().toJson(viewModel.getModule());
        data.putExtra("DEVICE_PARAM", deviceJson);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void setupViews() {

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.btn_close_menu);

        //Toolbar must have no insets
        mToolbar.setContentInsetsAbsolute(0, 0);

        FormatUtils.tintBackground(mDeviceNameView, ContextCompat.getColor(this, R.color.red_selected_pressed));
        deviceMacView = findViewById(R.id.device_mac);

        // The change_brand row opens the brand list through showModelPicker, and change_model
        // opens the model list through nameCannotBeEmpty.
        findViewById(R.id.change_brand).setOnClickListener(this::onChangeBrandClicked);
        findViewById(R.id.change_model).setOnClickListener(this::onChangeModelClicked);

        mDeviceNameView.addTextChangedListener(new SaveButtonTextWatcher());

        setupProgressAnimator();

        mDeviceNameView.setFilters(EditTextUtils.DeviceNameFilters.getFilters());
    }

    private void onChangeBrandClicked(View view) {
        showModelPicker();
    }

    private void onChangeModelClicked(View view) {
        nameCannotBeEmpty();
    }

    private void setupProgressAnimator() {
        // Rotates from the current angle to 360 degrees over 1000 ms and restarts without end;
        // setLoading starts and ends it.
        progressAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360).setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setRepeatMode(ObjectAnimator.RESTART);
        progressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    public void nameCannotBeEmpty() {
        DeviceBrand selectedBrand = viewModel.getBrand(selectedBrandIndex);
        // Copies the selected brand's model list into an array for the dialog and preselects the
        // current model index.
        String[] models = new String[selectedBrand.getModels().size()];
        for (int i = 0; i < selectedBrand.getModels().size(); i++) {
            models[i] = selectedBrand.getModels().get(i);
        }
        showPickerDialog(modelSelectionListener, models, selectedModelIndex);
    }

    public void showModelPicker() {
        // Brand names keep the view model's order, so the index the dialog returns maps straight
        // back to viewModel.getBrand(index).
        String[] brandsNames = new String[viewModel.getBrands().size()];
        for (int i = 0; i < brandsNames.length; i++) {
            brandsNames[i] = viewModel.getBrands().get(i).getBrand();
        }
        showPickerDialog(brandSelectionListener, brandsNames, selectedBrandIndex);
    }

    private void showPickerDialog(OptionSelectedListener optionSelectedListener, String[] options, int selectedIndex) {
        // The same dialog serves both pickers; only the options, the preselected index and the
        // listener differ.
        ListSelectorDialogFragment dialog = ListSelectorDialogFragment.newInstance(options, selectedIndex);
        dialog.setOnOptionSelectedListener(optionSelectedListener);
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Sends the raw name text and the brand and model the two indices point to. No check on the
     * name is made here.
     */
    public void saveConfig(View button) {
        String moduleName = mDeviceNameView.getText().toString();
        DeviceBrand selectedBrand = viewModel.getBrand(selectedBrandIndex);
        String moduleModel = selectedBrand.getModels().get(selectedModelIndex);
        viewModel.updateModule(
                moduleName,
                selectedBrand.getBrand(),
                moduleModel);
    }

    private void setupViewModel() {
        // ViewModelProviders keeps the view model across configuration changes, so the navigator
        // and use cases are set again on every onCreate to point at the current activity instance.
        viewModel = ViewModelProviders.of(this)
                .get(EditACDeviceViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.setUseCaseGetAcModels(brandCatalog);
        viewModel.setUseCaseUpdateModuleInfo(deviceRepository);
    }

    private void updateSaveButton(boolean isNameValid) {
        // Routed through runOnUiThread so the button is only changed on the main thread.
        runOnUiThread(() -> setSaveButtonState(isNameValid));
    }

    private void setSaveButtonState(boolean isNameValid) {
        if (isNameValid) {
            // Name is valid
            saveButton.setEnabled(true);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setEnabled(false);
            // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does
            // not shift.
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_ac_device;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Editar Equipamento";
    }

    public class SaveButtonTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Any non-empty text counts as valid, so a name of only spaces, such as "  " with
            // length 2, still enables saving.
            updateSaveButton(s.length() > 0);
        }
    }
}

/*
 * Screen that lists alert settings, either house alerts or equipment alerts depending on a boolean
 * extra, with the list itself rendered by an embedded ManageAlertsFragment. Dagger fills the
 * use-case fields before creation. obtainViewModel hands one of them to AlertsActivityViewModel,
 * and the fragment copies the other nine into its own view model. On each resume the activity asks
 * its view model to load alerts, and the view model answers through the AlertsNavigator methods,
 * which toggle the progress bar, forward alerts to the fragment and reveal the save button. An OK
 * result from ManageAlertActivity reloads the same alert kind.
 */
package pt.edp.redy.view.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.alerts.HouseAlerts;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.fragment.dialog.MessageDialogFragment;
import pt.edp.redy.databinding.ActivityAlertsBinding;
import pt.edp.redy.domain.usecase.alerts.UseCaseCreateUnusualConsumptionAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteEquipmentLeftTooLongAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeletePossiblePowerFailureAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteProductionFailureAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteUnusualConsumptionAlert;
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlerts;
import pt.edp.redy.domain.alerts.UseCaseConfigureBudgetControl;
import pt.edp.redy.domain.alerts.UseCaseCreateEquipmentLeftTooLongAlert;
import pt.edp.redy.domain.alerts.UseCaseCreatePossiblePowerFailureAlert;
import pt.edp.redy.domain.alerts.UseCaseCreateProductionFailureAlert;
import pt.edp.redy.ui.dialogs.AlertsPopUp;
import pt.edp.redy.view.base.BaseMVVMActivity;
import pt.edp.redy.view.base.BaseViewModel;

public class AlertsActivity extends BaseMVVMActivity<ActivityAlertsBinding, AlertsActivityViewModel> implements AlertsNavigator {

    /**
     * Extra key written by start and read in onResume and onActivityResult. An intent without it
     * falls back to equipment alerts (false).
     */
    private static String showHouseAlertsKey = "SHOW_HOUSE_ALERTS";

    @Inject
    UseCaseGetAlerts alertsUseCase;
    /**
     * Not read by this class. ManageAlertsFragment.initViewModel copies this field and the next
     * eight into its view model, so they must be injected before the fragment's onCreate runs.
     */
    @Inject
    UseCaseCreatePossiblePowerFailureAlert houseAlertsUseCase;
    @Inject
    UseCaseDeletePossiblePowerFailureAlert deviceAlertsUseCase;
    @Inject
    UseCaseCreateEquipmentLeftTooLongAlert costAlertsUseCase;
    @Inject
    UseCaseDeleteEquipmentLeftTooLongAlert alertRuleUseCase;
    @Inject
    UseCaseCreateUnusualConsumptionAlert meterAlertsUseCase;
    @Inject
    UseCaseDeleteUnusualConsumptionAlert fridgeAlertsUseCase;
    @Inject
    UseCaseCreateProductionFailureAlert budgetAlertsUseCase;
    @Inject
    UseCaseDeleteProductionFailureAlert limitAlertsUseCase;
    @Inject
    UseCaseConfigureBudgetControl alertSettingsUseCase;

    /**
     * Null when the layout has no fragment with id manageAlertFragment. updateLoading and
     * loadHouseAlert then skip their fragment calls.
     */
    ManageAlertsFragment manageAlertsFragment;
    /**
     * Assigned only in obtainViewModel. onResume, onActivityResult and onOpenOptionsClicked
     * dereference it, so getViewModel must have run before any of them.
     */
    private AlertsActivityViewModel viewModel;
    /**
     * Null until the first onResume, so getAnalyticsScreenName returns null before then.
     */
    String title;

    @Override
    public AlertsActivityViewModel getViewModel() {
        return obtainViewModel();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * Starts AlertActivity
     * @param ctx   the context
     * @param showHouseAlerts   if is to display house alerts.
     */
    public static void start(Context ctx, boolean showHouseAlerts) {
        Intent alertsIntent = new Intent(ctx, AlertsActivity.class);
        alertsIntent.putExtra(showHouseAlertsKey, showHouseAlerts);
        ctx.startActivity(alertsIntent);
    }

    public AlertsActivityViewModel obtainViewModel() {
        // ViewModelProviders returns the same instance for this activity on later calls, so each
        // call re-registers the lifecycle observer and navigator and reassigns the use case on
        // that one object.
        viewModel = ViewModelProviders.of(this).get(AlertsActivityViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.useCaseGetAlerts = alertsUseCase;
        return viewModel;
    }

    //----------------//
    // Override         //
    //----------------//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so that the use-case fields are already set when
        // the fragment copies them from this activity.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setupToolbar();

        initViews();

        setupHouseName();
    }

    @Override
    protected void onResume() {
        // The extra is read on every resume, so coming back from another screen reloads the list.
        // For example, start(ctx, true) sets the house_alerts subtitle and calls loadView(true).
        boolean showHouseAlerts = getIntent().getBooleanExtra(showHouseAlertsKey, false);
        if (showHouseAlerts) {
            getViewDataBinding().subtitle.setText(R.string.house_alerts);
            viewModel.loadView(true);
            title = "Alertas - Alertas Casa";
        } else {
            getViewDataBinding().subtitle.setText(R.string.device_alerts);
            viewModel.loadView(false);
            title = "Alertas - Alertas Equipamento";
        }
        // title is assigned before super.onResume, so getAnalyticsScreenName already returns the
        // new value while the base resume runs.
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alerts;
    }

    @Override
    public String getAnalyticsScreenName() {
        return title;
    }

    public int getRequestCode() {
        return 10;
    }

    //----------------//
    // AlertsNavigator  //
    //----------------//

    @Override
    public void showHouseList(boolean loading) {
        // runOnUiThread lets the navigator call this from any thread. It runs the view change at
        // once when already on the main thread and posts it otherwise.
        runOnUiThread(() -> this.updateLoading(loading));
    }

    /**
     * Start/Stop progress bar animation
     * @param loading   if is to show
     */
    private void updateLoading(boolean loading) {
        // With loading true, the progress bar shows and the fragment hides its stage view; false
        // reverses both. When the fragment is missing, nothing changes, not even the progress bar.
        if (manageAlertsFragment != null) {
            if (loading) {
                getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
            } else {
                getViewDataBinding().progressBar.setVisibility(View.GONE);
            }
            manageAlertsFragment.setLoading(loading);
        }
    }
    @Override
    public void loadHouseAlert(@NotNull HouseAlerts houseAlert, boolean shouldLoad) {
        // The alerts go through the fragment to its view model's buildList. The save button is
        // shown even when there is no fragment to receive them.
        if (manageAlertsFragment != null) {
            manageAlertsFragment.applyAlertChange(houseAlert, shouldLoad);
        }
        getViewDataBinding().saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void noHouseAlerts() {
        // Shows a generic error titled with the app name and still reveals the save button, so the
        // options popup remains reachable.
        showMessageDialog(getString(R.string.app_name), getString(R.string.error_has_ocurred));
        getViewDataBinding().saveButton.setVisibility(View.VISIBLE);
    }

    //----------------//
    // Callback         //
    //----------------//

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for ManageAlertActivity.REQUEST_CODE reloads. The alert kind is read
        // again from the launching intent, so it matches what onResume loaded.
        if (RESULT_OK == resultCode && requestCode == ManageAlertActivity.REQUEST_CODE) {
            timber.log.Timber.e("onActivityResult loadView");
            viewModel.loadView(getIntent().getBooleanExtra(showHouseAlertsKey, false));
        }
    }

    //-----------------------//
    // Private               //
    //-----------------------//

    private void initViews() {
        manageAlertsFragment =
                (ManageAlertsFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.manageAlertFragment);

        getViewDataBinding().backButton.setOnClickListener(this::onCloseClicked);
        getViewDataBinding().saveButton.setOnClickListener(this::onOpenOptionsClicked);
    }

    private void onCloseClicked(View view) { finish(); }

    private void onOpenOptionsClicked(View view) {
        // The save button opens AlertsPopUp with the view model's current house-alert flag and
        // supported value.
        AlertsPopUp.Companion.showIt(this, viewModel.getShouldLoadHouseAlerts(), viewModel.getSupported());
    }

    private void setupToolbar() { setSupportActionBar(getViewDataBinding().toolbar); }

    private void setupHouseName() {
        List<HouseInfo> houses = EdpRedyApplication.getSettingsRepository().getHouses();
        // With zero or one house, the title is hidden. With more, it shows the name of the house
        // whose id equals the selected house id, or empty text when no house matches.
        if(houses.size() > 1) {
            String houseName = "";
            for (HouseInfo house: houses) {
                if (EdpRedyApplication.getSettingsRepository().getSelectedHouseId().equals(house.getHouseId())) {
                    houseName = house.name;
                    break;
                }
            }

            if(getViewDataBinding() != null) {
                getViewDataBinding().title.setVisibility(View.VISIBLE);
                getViewDataBinding().title.setText(houseName);
            }
        }else {
            getViewDataBinding().title.setVisibility(View.GONE);
        }
    }

    //-----------------------//
    // Public                //
    //-----------------------//

    public ManageAlertsFragment getManageAlertsFragment() {
        return manageAlertsFragment;
    }

    public void showMessageDialog(String title, String message) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DIALOG_TITLE_ARGUMENT", title);
        bundle.putString("MESSAGE_ARGUMENT", message);
        dialog.setArguments(bundle);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, in which case it is not restored. Each call adds another dialog under the same
        // tag.
        getSupportFragmentManager().beginTransaction().add(dialog, "MessageDialog").commitAllowingStateLoss();
    }

    public void showResourceMessageDialog(int titleResId, int messageResId) {
        showMessageDialog(getString(titleResId), getString(messageResId));
    }
}

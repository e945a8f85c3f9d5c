/*
 * Fragment inside AlertsActivity that renders alert items in a RecyclerView and turns row taps,
 * toggles and budget dialog answers into calls on ManageAlertsFragmentViewModel. It must be hosted
 * by AlertsActivity, whose injected use cases it copies into the view model in onCreate. Data
 * arrives when the activity calls applyAlertChange: the view model builds the list and calls back
 * showAlerts, and later callbacks update or remove single rows found by equality. Each change to
 * alerts here is followed by an adapter notification, except in showAlerts while detached. A
 * budget control edit keeps its item in pendingAlert from opening the dialog until ok or cancel.
 */
package pt.edp.redy.view.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.dialogs.BudgetControlDialog;
import pt.edp.redy.ui.dialogs.BudgetControlDialogListener;
import pt.edp.redy.utils.AlertMessageType;
import pt.com.calrozo.redydata.alerts.HouseAlerts;

public class ManageAlertsFragment extends Fragment
        implements BudgetControlDialogListener, ManageAlertsView {

    private RecyclerView recyclerView;
    private AlertsAdapter adapter;
    private RelativeLayout stageView;
    private ManageAlertsFragmentViewModel viewModel;

    private BudgetControlDialog budgetDialog;

    List<AlertItem> alerts;
    /**
     * The item whose budget dialog is open. It is set in showBudgetControlDialog, read by ok and
     * cancel, and never cleared.
     */
    private AlertItem pendingAlert;

    public static ManageAlertsFragment newInstance() {
        return new ManageAlertsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getHostActivity casts the activity, so an AlertsActivity host is a precondition. Any
        // other host throws ClassCastException here.
        initViewModel();
        // Created here, before onCreateView, because setupRecycler clears this list and hands it
        // to the adapter.
        alerts = new ArrayList<>();

    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ManageAlertsFragmentViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.useCaseCreatePossiblePowerFailureAlert = getHostActivity().houseAlertsUseCase;
        viewModel.useCaseDeletePossiblePowerFailureAlert = getHostActivity().deviceAlertsUseCase;
        viewModel.useCaseCreateEquipmentLeftTooLongAlert = getHostActivity().costAlertsUseCase;
        viewModel.useCaseDeleteEquipmentLeftTooLongAlert = getHostActivity().alertRuleUseCase;
        viewModel.useCaseCreateUnusualConsumptionAlert = getHostActivity().meterAlertsUseCase;
        viewModel.useCaseDeleteUnusualConsumptionAlert = getHostActivity().fridgeAlertsUseCase;
        viewModel.useCaseCreateProductionFailureAlert = getHostActivity().budgetAlertsUseCase;
        viewModel.useCaseDeleteProductionFailureAlert = getHostActivity().limitAlertsUseCase;
        viewModel.useCaseConfigureBudgetControl = getHostActivity().alertSettingsUseCase;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_manage_alerts, container, false);
        stageView = root.findViewById(R.id.stage);

        setupRecycler(root);

        return root;
    }

    private void setupRecycler(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(root.getContext(), DividerItemDecoration.VERTICAL));
        // Nested scrolling is disabled so the RecyclerView does not take part in nested scroll
        // gestures with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // Clearing on every view creation means a recreated view starts empty until the view model
        // calls showAlerts again.
        alerts.clear();
        adapter = new AlertsAdapter(alerts);
        adapter.setItemListener(new AlertsAdapter.ItemListener() {
            @Override
            public void onItemClicked(@NotNull View view, AlertItem item) {
                // A budget control row opens the value dialog only when the item is enabled. Taps
                // on disabled budget rows are ignored.
                if (item.getType() == AlertMessageType.BudgetControl) {
                    if (item.isEnabled()) {
                        showBudgetControlDialog(item);
                    }
                } else {
                    openAlertDetail(item);
                }
            }

            @Override
            public void onItemToggled(@NotNull View view, AlertItem item, boolean enable) {
                // indexOf uses equals, so a toggle on an item that has since left the list is
                // dropped instead of being sent to the view model.
                int index = alerts.indexOf(item);
                if (index != -1) {
                    viewModel.switchAction(item, enable);
                }
            }

            @Override
            public void onItemSelected(AlertItem item) { }
        });
        recyclerView.setAdapter(adapter);
    }

    //----------------//
    // Navigators       //
    //----------------//

    public void openAlertDetail(AlertItem item) {
        AlertMessageType type = item.getType();
        // Only these three types open a detail screen, so taps on any other non-budget type do
        // nothing. requireNonNull throws if the fragment is detached at tap time.
        if (type == AlertMessageType.HighConsumption ||
                type == AlertMessageType.FridgeOff ||
                type == AlertMessageType.OutOfEconomic) {
            ManageAlertActivity.Companion
                    .start(Objects.requireNonNull(getActivity()), item.getType());
        }
    }

    public void applyAlertChange(HouseAlerts houseAlerts, boolean shouldUpdate) {
        viewModel.buildList(houseAlerts, shouldUpdate);
    }

    //----------------//
    // Callbacks        //
    //----------------//

    @Override
    public void onAlertUpdated(@NotNull AlertItem item) {
        if (recyclerView != null) {
            // Posting to the RecyclerView defers the row change to a later main-thread message.
            // The update is skipped entirely when the view was never created.
            recyclerView.post(() -> this.refreshAlert(item));
        }
    }

    private void refreshAlert(AlertItem item) {
        // The item replaces the equal entry at the same position. An item no longer in the list
        // is skipped.
        int index = alerts.indexOf(item);
        if (index != -1) {
            alerts.set(index, item);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void removeItem(@NotNull AlertItem item) {
        // Only the first equal item is removed. For example, with [A, B, C], removing B takes
        // index 1, and notifyItemRemoved(1) lets C move up to index 1.
        int index = alerts.indexOf(item);
        if (index != -1) {
            alerts.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    //----------------//
    // View Model       //
    //----------------//

    @Override
    public void setLoading(boolean loading) {
        // Loading hides the stage view and finishing shows it again. AlertsActivity.updateLoading
        // calls this together with its own progress bar change.
        if (loading) {
            stageView.setVisibility(View.GONE);
        } else {
            stageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAlerts(@NotNull List<AlertItem> items) {
        alerts.clear();
        alerts.addAll(items);
        // When detached, the list contents still change, but the adapter is not notified and
        // loading is not ended. Otherwise showHouseList(false) makes the activity call
        // setLoading(false) back here.
        if (getActivity() != null) {
            adapter.notifyDataSetChanged();

            getHostActivity().showHouseList(false);
        }
    }

    @Override
    public void showDeleteError(AlertItem item) {
        // All three error callbacks show the same cannot-save message with the app name as title,
        // and none of them uses the item.
        getHostActivity().showResourceMessageDialog(R.string.app_name, R.string.error_cant_save);
    }

    @Override
    public void showUpdateError(AlertItem item) {
        getHostActivity().showResourceMessageDialog(R.string.app_name, R.string.error_cant_save);
    }

    @Override
    public void showSaveError(AlertItem item) {
        getHostActivity().showResourceMessageDialog(R.string.app_name, R.string.error_cant_save);
    }

    @Override
    public void onError(Throwable error) { }

    @Override
    public void onLoadFinished() { }

    @Override
    public void onDataChanged() {
    }

    //-----------------------//
    // Public                //
    //-----------------------//

    public List<AlertItem> getAlerts() {
        return alerts;
    }

    //-----------------------//
    // Private               //
    //-----------------------//

    private AlertsActivity getHostActivity() { return (AlertsActivity) getActivity(); }

    @Override
    public void showBudgetControlDialog(@NotNull AlertItem item) {
        pendingAlert = item;
        budgetDialog = new BudgetControlDialog();
        // The item's subtitle is passed as the dialog's "value" argument. setCancelable(false)
        // means the dialog closes only through ok or cancel.
        Bundle args = new Bundle(); args.putString("value", item.getSubTitle());
        budgetDialog.setArguments(args);
        budgetDialog.setListener(this);
        budgetDialog.setCancelable(false);
        budgetDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "BudgetControlDialog");
    }

    @Override
    public void ok(String value) {
        // The dialog is dismissed and released before validation, so both outcomes leave no dialog
        // open.
        budgetDialog.dismiss();
        budgetDialog = null;

        // A valid value is written into the pending item's subtitle before
        // actionOnBudgetItem(true) is called, so the view model receives the new value. An invalid
        // value shows the error and redraws the row from the unchanged item.
        if (viewModel.validateValue(value)) {
            pendingAlert.setSubTitle(value);
            viewModel.actionOnBudgetItem(true, pendingAlert);
        } else {
            getHostActivity().showResourceMessageDialog(R.string.app_name, R.string.error_cant_save);
            onAlertUpdated(pendingAlert);
        }
    }

    @Override
    public void cancel() {
        budgetDialog.dismiss();
        budgetDialog = null;

        // Redraws the pending item's row from its unchanged data without calling the view model.
        onAlertUpdated(pendingAlert);
    }

}

/*
 * Shows the selected device's name and instant power in a dashboard cell, and shows or hides the
 * cell's top and bottom view groups depending on the dashboard model. Device updates come in
 * through onDataReceived and are posted to the UI thread before they are bound. The showDetails
 * flag, set from onEquipmentsStateChanged, decides whether those updates are drawn at all. Views
 * are looked up in onViewCreated, so binding relies on that having run first.
 */
package pt.edp.redy.view.dashboard.cell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.models.DashboardDataModel;
import pt.edp.redy.view.dashboard.DashboardActivity;
import pt.edp.redy.view.dashboard.routines.DashboardRoutinesFragment;
import pt.edp.redy.view.utils.PowerFormatter;

public class ControlProfileFragment extends DashboardRoutinesFragment {

    private TextView powerView;
    private TextView powerLabelView;
    private TextView nameView;
    private Group topGroup, bottomGroup;

    /**
     * Starts true so device data is drawn until an equipment-state update reports every module
     * offline.
     */
    private boolean showDetails = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cell_controle_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        powerView = view.findViewById(R.id.selected_device_power);
        powerLabelView = view.findViewById(R.id.selected_device_power_label);
        nameView = view.findViewById(R.id.selected_device_name);

        topGroup = view.findViewById(R.id.group_top);
        bottomGroup = view.findViewById(R.id.group_bottom);

        ImageView questionMarkView = view.findViewById(R.id.control_profile_question_mark);
        questionMarkView.setOnClickListener(ControlProfileFragment::onQuestionMarkClicked);
    }

    private static void onQuestionMarkClicked(View view) {
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    /**
     * Does nothing while the fragment has no activity; otherwise binding is posted to the UI
     * thread so the views are only touched there.
     */
    public void onDataReceived(@Nullable Device device) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> bindDevice(device));
    }

    private void bindDevice(Device device) {
        // Skipping here keeps the "equipments off" label set by onEquipmentsStateChanged from
        // being replaced by the consumption label on the next device update.
        if (!showDetails) return;
        if (device == null) return;

        boolean deviceOn = device.isRelayOn();

        // The relay state is passed along with the A+ active power, so the formatted text can
        // depend on whether the device is switched on.
        String activePowerPlusFormatted = PowerFormatter.formatPowerOptional(device.getActivePowerAPlus().floatValue(), deviceOn);
        powerView.setText(activePowerPlusFormatted);
        nameView.setText(device.getName());

        powerLabelView.setText(R.string.instant_consumption_label);
    }

    /**
     * title and message are string resource ids; requireNonNull throws NullPointerException if
     * this runs while the fragment has no view.
     */
    public void showConfirmation(int title, int message, Runnable onYes) {
        if (getActivity() == null) {
            return;
        }

        ((DashboardActivity) getActivity()).showConfirmDialog(
            getString(title),
            getString(message),
            onYes,
            ControlProfileFragment::scheduleReload,
            Objects.requireNonNull(getView())
        );
    }

    private static void scheduleReload() {
    }

    @Override
    public void onDataModelChanged(@Nullable DashboardDataModel dataModel) {
    }

    @Override
    public void onEquipmentsStateChanged(@Nullable DashboardDataModel model) {
        // A null model leaves both the flag and the label as they were.
        if (model != null) {
            if (model.allModulesOffline()) {
                setShowDetails(false);
                // The label is null before onViewCreated, so only the flag changes in that case.
                if (powerLabelView != null) {
                    powerLabelView.setText(R.string.equipments_off);
                }
            } else {
                setShowDetails(true);
            }
        }
    }

    @Override
    public void onDataModelReceived(@Nullable DashboardDataModel model) {
        super.onDataModelReceived(model);

        // The superclass still sees a null model before this early return.
        if (model == null) {
            return;
        }

        // Without a device both groups are hidden; with one they are shown.
        if (!model.hasDevice()) {
            viewVisibility(View.GONE);
        } else {
            if (model.shouldShowNoBox()) {
                viewVisibility(View.VISIBLE);
            } else {
                viewVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void viewVisibility(int visibility) {
        super.viewVisibility(visibility);

        // Before onViewCreated the groups are null, so only the superclass call takes effect.
        if (topGroup != null && bottomGroup != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> showWarningInfo(visibility));
        }
    }

    private void showWarningInfo(int visibility) {
        topGroup.setVisibility(visibility);
        bottomGroup.setVisibility(visibility);
    }
}

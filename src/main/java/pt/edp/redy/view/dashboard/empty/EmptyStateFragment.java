/*
 * Runs a dashboard chart cell for the empty state, switching between the chart, an empty view and
 * an offline message box according to the data source's model. loadChartData sets the production
 * power level when a self-consumption smart meter is present, then refreshChart updates the chart
 * and the visibility. When a device exists but the chart is idle, control goes to the
 * DashboardActivity's performClickAndHideTabs instead of showing the empty view. clearChart posts
 * showEmptyState to the UI thread, and the try-again button asks the activity to reload.
 */
package pt.edp.redy.view.dashboard.empty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blissapplications.android.views.TextViewPlus;
import com.github.mikephil.charting.utils.Utils;

import org.jetbrains.annotations.NotNull;

import pt.edp.edpc.redy.R;
import pt.edp.redy.fragment.base.BaseChartFragment;
import pt.edp.redy.models.DashboardDataModel;
import pt.edp.redy.utils.extensions.AndroidExtensionsKtKt;
import pt.edp.redy.view.dashboard.DashboardActivity;

public class EmptyStateFragment extends BaseChartFragment {
    private LinearLayout emptyListView;
    private LinearLayout offlineMessageBox;

    @Override
    public float getChartScale() {
        // 20 dp converted to pixels for the device's screen density.
        return Utils.convertDpToPixel(20F);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_cell, container, false);
        this.setupViews(view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get views for empty list state
        emptyListView = view.findViewById(R.id.empty_list_view);
        offlineMessageBox = view.findViewById(R.id.box_offline_message);

        TextViewPlus offline_text = view.findViewById(R.id.box_offline_message_textView);
        // getActivity() is not null-checked here; the fragment is expected to be attached during
        // onViewCreated.
        String text = getActivity().getResources().getString(R.string.box_offline_text);
        offline_text.withText(AndroidExtensionsKtKt.getContactsBasedOnServiceProvider(text));

        Button tryAgainButton = view.findViewById(R.id.try_again_button);
        tryAgainButton.setOnClickListener(view1 -> onTryAgainClicked(view1));
    }

    private void onTryAgainClicked(View view) {
        if (getActivity() != null) {
            ((DashboardActivity) getActivity()).reload();
        }
    }

    @Override
    public void loadChartData() {
        // A null dataSource means there is nothing to draw yet.
        if (dataSource == null) return;

        DashboardDataModel model = dataSource.getModel();

        if (model.hasSelfConsumptionSmartMeter()) {
            this.chartView.setPowerLevel(model.getProductionPowerProduced());
        }

        refreshChart();
    }

    @Override
    public void clearChart() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showEmptyState());
        }
    }

    /**
     * Stops and disables the chart and shows the empty view; its text is left as set in the
     * layout.
     */
    private void showEmptyState() {
        this.chartView.setRunning(false);
        this.chartView.setEnabled(false);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void refreshChart() {
        if (dataSource == null) return;

        DashboardDataModel model = dataSource.getModel();
        boolean hasDevice = model.hasDevice();

        // Enabled state is set from the model even when the fragment has no activity.
        chartView.setEnabled(hasDevice);

        if (getActivity() != null) {
            // When the activity can handle flows and cells, the chart runs only if it is not idle
            // and the data source holds zero items; otherwise it runs whenever it is not idle.
            if (((DashboardActivity) getActivity()).canHandlerFlowsAndCells()) {
                int count = dataSource.getCount();
                chartView.setRunning(!chartView.isIdle() && count == 0);
            } else {
                chartView.setRunning(!chartView.isIdle());
            }

            ((DashboardActivity) getActivity()).updateDeviceConnectionVisibility();

            if (hasDevice) {

                // An idle chart with a device is handed to the activity, and the empty view keeps
                // whatever visibility it already had.
                if (this.chartView.isIdle()) {
                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).performClickAndHideTabs();
                    }
                } else {
                    // Hide the special empty view
                    emptyListView.setVisibility(View.GONE);
                }
                // Hide the offline message
                offlineMessageBox.setVisibility(View.GONE);
            } else {
                // bringToFront moves the box to the end of its parent's child list so it is drawn
                // above its siblings.
                offlineMessageBox.bringToFront();
                offlineMessageBox.setVisibility(View.VISIBLE);
                emptyListView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Runs a chart cell on the dashboard that switches between the live chart, an error message and an
 * offline message box according to the data source's model. loadChartData sets the production
 * power level when a self-consumption smart meter is present, updates visibility through
 * refreshChart, and then, for an offline model, calls clearChart. clearChart posts showError to
 * the UI thread, which stops and disables the chart and shows the error text. The try-again button
 * asks the DashboardActivity to reload. Views are cached in onViewCreated and used by all later
 * methods.
 */
package pt.edp.redy.view.dashboard.empty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blissapplications.android.views.TextViewPlus;
import com.github.mikephil.charting.utils.Utils;

import org.jetbrains.annotations.NotNull;

import pt.edp.edpc.redy.R;
import pt.edp.redy.fragment.base.BaseChartFragment;
import pt.edp.redy.models.DashboardDataModel;
import pt.edp.redy.ui.cell.CellAutoScreen;
import pt.edp.redy.ui.cell.CellScreen;
import pt.edp.redy.utils.extensions.AndroidExtensionsKtKt;
import pt.edp.redy.view.dashboard.DashboardActivity;

public class EmptyErrorFragment extends BaseChartFragment {
    private LinearLayout emptyListView;
    private TextView emptyListViewText;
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
    protected CellScreen createChartView() {
        return new CellAutoScreen(getChartScale());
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
        emptyListViewText = view.findViewById(R.id.empty_list_view_text);
        offlineMessageBox = view.findViewById(R.id.box_offline_message);

        // The chart starts non-interactive as soon as the view exists.
        chartView.setInteractive(false);

        TextViewPlus offline_text = view.findViewById(R.id.box_offline_message_textView);
        // getActivity() is not null-checked here; the fragment is expected to be attached during
        // onViewCreated.
        String text = getActivity().getResources().getString(R.string.box_offline_text);
        // The offline text goes through getContactsBasedOnServiceProvider before it is shown.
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
        // dataSource comes from the base class; while it is null there is nothing to draw.
        if (dataSource == null) return;

        DashboardDataModel model = dataSource.getModel();

        if (model.hasSelfConsumptionSmartMeter()) {
            this.chartView.setPowerLevel(model.getProductionPowerProduced());
        }

        // refreshChart runs first, so for an offline model it hides the empty view and then the
        // posted showError shows it again with the error text.
        refreshChart();

        if (!model.isOnline()) {
            clearChart();
        }
    }

    @Override
    public void clearChart() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showError());
        }
    }

    private void showError() {
        if (chartView != null) {
            // setOfflineMode(false) calls setInteractive(true) before running and enabled are
            // switched off.
            setOfflineMode(false);
            chartView.setRunning(false);
            chartView.setEnabled(false);
        }

        // emptyListView is not null-checked, unlike the text view below.
        emptyListView.setVisibility(View.VISIBLE);

        if (emptyListViewText != null) {
            emptyListViewText.setText(getString(R.string.error_has_ocurred));
        }
    }

    public void setOfflineMode(boolean isOfflineMode) {
        if (chartView != null) {
            // Interactivity is the inverse of the flag: offline means non-interactive.
            chartView.setInteractive(!isOfflineMode);
        }
    }

    private void refreshChart() {
        if (dataSource == null) return;

        DashboardDataModel model = dataSource.getModel();

        if (getActivity() != null) {
            boolean hasDevice = model.hasDevice();
            // For an offline model only the empty view is hidden; the chart's running and enabled
            // state stay as they were.
            if (!model.isOnline()) {
                emptyListView.setVisibility(View.GONE);
            } else {
                chartView.setEnabled(hasDevice);

                // When the activity can handle flows and cells, the chart runs only if it is not
                // idle and the data source holds zero items; for example, not idle with a count of
                // 3 leaves it stopped.
                if (((DashboardActivity) getActivity()).canHandlerFlowsAndCells()) {
                    chartView.setRunning(!chartView.isIdle() && dataSource.getCount() == 0);
                } else {
                    chartView.setRunning(!chartView.isIdle());
                }

                ((DashboardActivity) getActivity()).updateDeviceConnectionVisibility();

                // With a device, an idle chart shows the empty view and a busy one hides it; the
                // offline box is hidden in both cases.
                if (hasDevice) {

                    if (this.chartView.isIdle()) {
                        emptyListView.setVisibility(View.VISIBLE);
                    } else {
                        // Hide the special empty view
                        emptyListView.setVisibility(View.GONE);
                    }
                    // Hide the offline message
                    offlineMessageBox.setVisibility(View.GONE);
                } else {
                    // Without a device the chart is stopped and the offline box replaces the empty
                    // view.
                    chartView.setRunning(false);
                    offlineMessageBox.setVisibility(View.VISIBLE);
                    emptyListView.setVisibility(View.GONE);
                }
            }
        }
    }
}

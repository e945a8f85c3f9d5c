/*
 * Hosts a libGDX CellScreen chart inside a fragment and fills it from the hosting activity's
 * dashboard model. onAttach takes the activity as both data provider and event listener, and
 * subclasses call setupViews from their onCreateView to build the scene. setupViews embeds the
 * scene with an antialiasing level based on device RAM. Each onResume reapplies the model through
 * applyDataSourceSettings and then asks the subclass to load its data. onDetach drops the provider
 * and listener again.
 */
package pt.edp.redy.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

import java.util.Objects;

import pt.edp.edpc.redy.R;
import pt.edp.redy.models.DashboardDataModel;
import pt.edp.redy.callbacks.DataProvider;
import pt.edp.redy.ui.cell.CellScreen;
import pt.edp.redy.utils.DeviceMemory;

public abstract class BaseChartFragment extends AndroidFragmentApplication {

    /**
     * RAM thresholds of 512 MiB, 1 GiB, 1.5 GiB and 2 GiB. The larger two use long arithmetic,
     * because 2048 * 1024 * 1024 overflows an int.
     */
    private static final long MEMORY_TIER_1 = 512 * 1024 * 1024;
    private static final long MEMORY_TIER_2 = 1024 * 1024 * 1024;
    private static final long MEMORY_TIER_3 = 1536L * 1024 * 1024;
    private static final long MEMORY_TIER_4 = 2048L * 1024 * 1024;

    protected TextView titleText;
    /**
     * Returns null until setupViews has run.
     */
    public FrameLayout getNetworkHolder() {
        return networkHolder;
    }
    private FrameLayout networkHolder;
    private CellScreen.CellEventListener chartListener;
    protected CellScreen chartView;
    protected DataProvider dataSource;

    public String getChartTitle() {
        return "Entrada - Bolha";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses supply the scale through getChartScale, so the scene size is fixed when the view
     * is created.
     */
    protected CellScreen createChartView(){
        return new CellScreen(getChartScale());
    }

    /**
     * The listener comes from onAttach(Context). It is set here when that ran before the view existed,
     * and there otherwise.
     */
    protected void setupViews(ViewGroup layout){
        networkHolder = layout.findViewById(R.id.device_network_holder);

        chartView = createChartView();
        // Settings are applied before initializeForView, so the first rendered frame already has
        // the devices and power levels.
        applyDataSourceSettings();
        if (chartListener != null) {
            chartView.setListener(chartListener);
        }

        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();

        configuration.useAccelerometer = false;
        configuration.useCompass = false;
        configuration.useGLSurfaceView20API18 = true;

        // Throws when the fragment has no activity. Example: a device with 3 GiB of RAM falls past
        // every tier and gets 4 samples, and exactly 1.5 GiB gets 2.
        long memory = DeviceMemory.getTotalRam(Objects.requireNonNull(getActivity()));

        if (memory <= MEMORY_TIER_1) {
            configuration.numSamples = 0;
        } else if (memory <= MEMORY_TIER_2) {
            configuration.numSamples = 1;
        } else if (memory <= MEMORY_TIER_3) {
            configuration.numSamples = 2;
        } else if (memory <= MEMORY_TIER_4) {
            configuration.numSamples = 3;
        } else {
            configuration.numSamples = 4;
        }

        networkHolder.addView(initializeForView(chartView, configuration));
    }

    public abstract float getChartScale();

    /**
     * Does nothing before onAttach or after onDetach, because dataSource is null then.
     */
    public void applyDataSourceSettings() {
        if (dataSource == null ) return;

        DashboardDataModel dashboardData = dataSource.getModel();

        if (dashboardData.hasNonProductionModules()) {
            chartView.setDevices(dashboardData.getNonProductionModules());
        }

        // Production modules set the power level from produced power, and a null reading leaves
        // the current level unchanged.
        if (dashboardData.hasProductionModules()) {
            Float production = dashboardData.getProductionPowerProduced();
            if (production != null) {
                chartView.setPowerLevel(production);
            }
        }

        // A null reading counts as 0 here. Example: self-consumption 1.5 with production 3.0 gives
        // a drag ratio of 0.5.
        if (dashboardData.hasProductionSmartMeter()) {
            Float production = dashboardData.getProductionPowerProduced();
            Float consumption = dashboardData.getSelfConsumption();
            if (consumption == null) consumption = 0.0f;
            if (production == null) production = 0.0f;

            try {
                // With production 0 the ratio would be Infinity or NaN, since float division does
                // not throw, so that case takes the zero state.
                if (production == 0.0f) {
                    chartView.setDragState(0, 0, null);
                } else {
                    chartView.setDragState(consumption / production, production, dashboardData.getProductionModule());
                }
            } catch (Exception ignored) {
                chartView.setDragState(0, 0, null);
            }
        }
    }

    @Override
    public abstract View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Reapplies the source settings and reloads the data every time onResume() runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshChart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context must implement both interfaces. Otherwise dataSource and the listener stay
        // null and the chart gets no data.
        if (context instanceof CellScreen.CellEventListener && context instanceof DataProvider) {
            this.dataSource = (DataProvider) context;
            this.chartListener = (CellScreen.CellEventListener) context;
            // If the scene already exists, the listener is handed over now. Otherwise setupViews
            // picks it up from chartListener.
            if (chartView != null) {
                chartView.setListener((CellScreen.CellEventListener) context);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping these references means a later applyDataSourceSettings call does nothing and
        // the chart makes no callbacks into the detached activity.
        this.dataSource = null;
        this.chartListener = null;
        chartView.setListener(null);
    }

    /**
     * The model is applied before loadChartData, so the subclass loads onto a scene that already
     * holds the current devices.
     */
    private void refreshChart() {
        applyDataSourceSettings();
        loadChartData();
    }

    public abstract void loadChartData();

    public abstract void clearChart();
}

package pt.edp.redy.interfaces;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.redy.models.DashboardDataModel;

/**
 * What the dashboard's cell and chart fragments ask of the dashboard screen.
 */
public interface IDashboardCallbacks {

    DashboardDataModel getData();

    int getVisibleTabId();

    void showDetails(Device module);

    void updateControlProfileLabels(Device device);

    void launchConsumptionChart();

    void launchProductionChart();

    void showEmptyDevicesToast();
}

/*
 * Declares what the metering device detail screen shows: the device and its header, chart lines or
 * a chart error, progress, errors, and the schedule list and dialogs.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;
import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.edp.redy.view.equipments.detail.BaseDetailNavigator;

/**
 * Screen contract of the metering device detail. The schedule callbacks of BaseDetailNavigator
 * map onto the screen's own names.
 */
public interface DeviceDetailView extends BaseDetailNavigator {
    void showDevice(@NotNull Device device);

    void showProgress();

    void showError();

    void onDeviceUpdated(@NotNull Device device);

    void showDeviceHeader(@NotNull String deviceName, @NotNull String deviceDescription, boolean isLocked);

    void loadLineData(@NotNull EnergyChartResponse chartRecords);

    void showChartError();

    void refreshProgrammings();

    void showNotificationDialog(@Nullable RuleCommand rule);

    void removeInactiveProgramming(@NotNull String correlationId);

    void showProgrammingError();

    /**
     * A finished rules load just refreshes the schedule list.
     */
    @Override
    default void onRulesLoaded() {
        refreshProgrammings();
    }

    /**
     * A failed enable or disable shows the schedule error.
     */
    @Override
    default void onEnableScheduleFailed() {
        showProgrammingError();
    }

    /**
     * The rule may be null and reaches the dialog as it is.
     */
    @Override
    default void onRuleUpdated(@Nullable RuleCommand rule) {
        showNotificationDialog(rule);
    }

    /**
     * The retried rule's correlation id removes its inactive entry from the list.
     */
    @Override
    default void onRuleRetried(@NotNull String correlationId) {
        removeInactiveProgramming(correlationId);
    }
}

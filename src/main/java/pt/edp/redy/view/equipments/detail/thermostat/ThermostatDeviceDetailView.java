/*
 * The thermostat detail screen's contract: it extends ThermostatControlNavigator with one call
 * that shows a RuleCommand status and three handlers that receive the tapped View.
 */
package pt.edp.redy.view.equipments.detail.thermostat;

import android.view.View;

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;
import pt.edp.redy.view.equipments.detail.BaseDetailNavigator;

public interface ThermostatDeviceDetailView extends ThermostatControlNavigator {
    void showThermostatStatus(RuleCommand status);

    void openWeeklyPrograming(View v);

    void showEditConfigs(View v);

    void showNewPrograming(View v);
}

/*
 * Callback for a lost connection and for loaded energy balance, flagged as comparison data or not.
 */
package pt.edp.redy.view.energy.base;

import pt.com.calrozo.redydata.model.consumption.EnergyBalance;

public interface EnergyChartCallback {

    void connectionHasBeenLost();
    void onDataLoaded(EnergyBalance chartData, boolean isComparison);
}

/*
 * Extends Navigator with a deferred-run hook, power-chart data with extra text, and a signal that
 * no data is available.
 */
package pt.edp.redy.view.energy.base;

import pt.com.calrozo.redydata.model.power.PowerChart;
import pt.edp.redy.view.base.Navigator;

/**
 * View contract for energy charts.
 */

public interface EnergyChartNavigator
        extends Navigator {

    void runWhenReady(Runnable toRun);

    void onDataInfo(PowerChart data, String additionalInfo);

    void onDataUnavailable();
}

package pt.edp.redy.view.energy.base;

/**
 * View contract of the tabbed energy chart screens: the reloads of the selected tab.
 */
public interface EnergyChartView {

    void refreshChart2();

    void loadChart();
}

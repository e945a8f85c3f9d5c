/*
 * Holds one finished snapshot of the self-consumption chart, as preformatted total strings, a unit
 * symbol, bar data, x-axis labels, legend entries and a maximum value. It serves the chart parts
 * through the ChartDataSource interface: getChartData returns barData, getLegendData returns
 * xLabels, getLabels returns labels, and getTotalValue returns maxValue rather than any of the
 * total strings.
 */
package pt.edp.redy.view.energy.selfconsumption;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import java.util.ArrayList;

import pt.edp.redy.fragment.base.BaseBarLineChartFragment;

public class SelfConsumptionChartData implements BaseBarLineChartFragment.ChartDataSource {
    public String totalValue;
    public String suppliedToGridValue;
    public String producedValue;
    public String selfConsumedValue;
    public String solarSavingValue;
    /**
     * Filled only for the energy-value unit (index 1), where the activity writes the grid share
     * with its percentage; the cost unit uses gridConsumedValue instead.
     */
    public String gridConsumedValue;
    public String solarConsumedValue;
    public String gridValue;
    /**
     * Unit symbol that the activity compares with the selected unit label before it writes these
     * totals to the screen.
     */
    public String unit;
    /**
     * Starts empty so getLegendData returns an array even before setXLabels is called.
     */
    public String[] xLabels = {};

    public BarData barData;
    public ArrayList<String> labels;
    /**
     * Sum of the per-series maxima read while the series were built, reported to the chart as its
     * total value.
     */
    public float maxValue;

    @Override
    public BarLineScatterCandleBubbleData getChartData() {
        return getBarData();
    }

    @Override
    public String[] getLegendData() {
        return xLabels;
    }

    public void setXLabels(String[] xLabels) {
        this.xLabels = xLabels;
    }

    public BarData getBarData() {
        return barData;
    }

    @Override
    public ArrayList<String> getLabels() {
        return labels;
    }

    @Override
    public float getTotalValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setBarData(BarData barData) {
        this.barData = barData;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

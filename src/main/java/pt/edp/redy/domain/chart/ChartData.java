/*
 * Holds the bar data, x-axis labels, legend labels, maximum Y value, a caption and an accumulating
 * offset that a bar/line chart fragment reads through the ChartDataSource interface. Callers fill
 * it through the setters. The interface getters hand back the same stored references, so later
 * changes to the list or arrays show up in the chart source.
 */
package pt.edp.redy.domain.chart;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import java.util.ArrayList;

import pt.edp.redy.fragment.base.BaseBarLineChartFragment.ChartDataSource;

public class ChartData implements ChartDataSource {
    private BarData barData;
    private ArrayList<String> labels;
    /**
     * Also reported as the chart's total value. It can be replaced with setValueOffset or grown
     * with addValueOffset.
     */
    private float valueOffset;
    private float maxY;
    private String label;
    /**
     * Starts as an empty array, so getLegendData returns null only after setLegendLabels(null).
     */
    private String[] legendLabels = new String[0];

    @Override
    public BarLineScatterCandleBubbleData getChartData() {
        // The chart source only sees the BarData, exposed as its wider chart-data supertype.
        return getBarData();
    }

    public float getMaxY() {
        return maxY;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String[] getLegendData() {
        return legendLabels;
    }

    public BarData getBarData() {
        return barData;
    }

    @Override
    public ArrayList<String> getLabels() {
        return labels;
    }

    public float getValueOffset() {
        return valueOffset;
    }

    @Override
    public float getTotalValue() {
        // Returns the offset. For example, setValueOffset(10) followed by addValueOffset(2.5f)
        // makes the total 12.5.
        return valueOffset;
    }

    public void setLegendLabels(String[] legendLabels) {
        this.legendLabels = legendLabels;
    }

    /**
     * Returns the same reference as getBarData.
     */
    public BarData getBarDataValue() {
        return barData;
    }

    /**
     * Returns the same list reference as getLabels.
     */
    public ArrayList<String> getLabelList() {
        return labels;
    }

    public void setBarData(BarData barData) {
        this.barData = barData;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public void setValueOffset(float valueOffset) {
        this.valueOffset = valueOffset;
    }

    /**
     * Adds to the current offset instead of replacing it, so repeated calls accumulate. Call
     * setValueOffset first to start again from a known value.
     */
    public void addValueOffset(float offset) {
        this.valueOffset += offset;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

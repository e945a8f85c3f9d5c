/*
 * Holds the bar data, x-axis labels, legend names, label text and spacing value that a bar/line
 * chart fragment reads through its ChartDataSource interface. Callers fill it with the setters,
 * and the fragment then reads it back through the interface getters.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import java.util.ArrayList;

import pt.edp.redy.fragment.base.BaseBarLineChartFragment;

public class ChartDataHolder implements BaseBarLineChartFragment.ChartDataSource {

    public BarData barData;
    private ArrayList<String> xLabels;
    /**
     * Starts as an empty array, so getLegendData returns no null before setLegendNames is called
     * unless null is passed in.
     */
    private String[] legendNames = new String[]{};

    public String label;
    public float barSpacing;

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public BarLineScatterCandleBubbleData getChartData() {
        // Returns the same BarData given to setBarData, and null until then.
        return getBarData();
    }

    @Override
    public ArrayList<String> getLabels() {
        return xLabels;
    }

    @Override
    public String[] getLegendData() {
        return legendNames;
    }

    @Override
    public float getTotalValue() {
        return barSpacing;
    }

    public void setBarSpacing(float barSpacing) {
        this.barSpacing = barSpacing;
    }

    public void setLegendNames(String[] legendNames){
        this.legendNames = legendNames;
    }

    public BarData getBarData() {
        return barData;
    }

    public void setBarData(BarData barData) {
        this.barData = barData;
    }

    public void setXLabels(ArrayList<String> xLabels) {
        this.xLabels = xLabels;
    }
}

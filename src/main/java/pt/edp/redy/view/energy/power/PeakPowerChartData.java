/*
 * Holds one computed peak-power series for LineChartFragment. onDataInfo fills the public fields,
 * getValue returns the maximum and getTotalValue the summed demand, and the legend is always an
 * empty array.
 */
package pt.edp.redy.view.energy.power;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;

import pt.edp.redy.fragment.LineChartFragment;

public class PeakPowerChartData implements LineChartFragment.LineDataSource {
    public LineData lineData;
    public ArrayList<String> labels;
    public float maximum;
    public float total;
    public String unit;

    @Override
    public BarLineScatterCandleBubbleData getChartData() {
        return lineData;
    }

    @Override
    public ArrayList<String> getLabels() {
        return labels;
    }

    @Override
    public String[] getLegendData() {
        return new String[0];
    }

    @Override
    public float getTotalValue() {
        return total;
    }

    @Override
    public float getValue() {
        return maximum;
    }
}

/*
 * Holds one built consumption chart and exposes it through the fragment's ChartDataSource
 * contract: bar data, x labels, overall total, unit, and per-tariff labels and totals. The
 * activity fills the public fields. getChartData returns the bar data and getLegendData returns
 * the tariff labels.
 */
package pt.edp.redy.view.energy.consumption;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import java.util.ArrayList;

import pt.edp.redy.fragment.base.BaseBarLineChartFragment;

/**
 * Chart source data for the consumption screen.
 */

public class ConsumptionChartData implements BaseBarLineChartFragment.ChartDataSource {
    public BarData barData;
    public ArrayList<String> xLabels;
    public float total;
    public String unit;
    public String[] tariffLabels;
    public float[] tariffTotals;

    public ConsumptionChartData() {
        // Empty arrays rather than null, so legend length checks work on unfilled data; barData,
        // xLabels and unit stay null until set.
        tariffLabels = new String[]{};
        tariffTotals = new float[]{};
    }

    @Override
    public BarLineScatterCandleBubbleData getChartData() {
        return getBarData();
    }

    @Override
    public String[] getLegendData() {
        return tariffLabels;
    }

    public BarData getBarData() {
        return barData;
    }

    @Override
    public ArrayList<String> getLabels() {
        return xLabels;
    }

    @Override
    public float getTotalValue() {
        return total;
    }
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): bar data with its bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData() { super(); }

    public BarData(IBarDataSet... sets) { super(sets); }

    public BarData(List<IBarDataSet> sets) { super(sets); }

    public float getBarWidth() { return barWidth; }

    public void setBarWidth(float width) { barWidth = width; }

    public String[] getDataSetLabels() {
        String[] labels = new String[getDataSetCount()];
        for (int i = 0; i < labels.length; i++) labels[i] = getDataSetByIndex(i).getLabel();
        return labels;
    }
}

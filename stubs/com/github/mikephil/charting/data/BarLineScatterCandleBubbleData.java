// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): data for bar/line charts.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class BarLineScatterCandleBubbleData<T extends IDataSet<? extends Entry>> extends ChartData<T> {
    public BarLineScatterCandleBubbleData() { super(); }

    @SafeVarargs
    public BarLineScatterCandleBubbleData(T... sets) { super(sets); }

    public BarLineScatterCandleBubbleData(List<T> sets) { super(sets); }
}

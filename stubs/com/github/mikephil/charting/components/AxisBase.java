// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): an axis: range (custom or from the data), formatter, limit lines, draw flags.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    protected boolean drawLabels = true;
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected int gridColor = 0xFFA0A0A0;
    protected float gridLineWidth = 1f;
    protected float granularity = 1f;
    protected float spaceMin;
    protected float spaceMax;
    private Float customMaximum;
    private Float customMinimum;
    protected float dataMin;
    protected float dataMax;

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    /** The formatter set, or one printing the value with at most one decimal. */
    public IAxisValueFormatter getValueFormatter() {
        // A new lambda is built on each call; the library keeps a default formatter whose decimal
        // digits follow the axis's computed decimals.
        if (valueFormatter == null) {
            return (value, axis) -> value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.ROOT, "%.1f", value);
        }
        return valueFormatter;
    }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setGridColor(int color) { gridColor = color; }

    public void setGridLineWidth(float width) { gridLineWidth = width; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setSpaceMin(float space) { spaceMin = space; }

    public void setSpaceMax(float space) { spaceMax = space; }

    public void setAxisMaximum(float max) { customMaximum = max; }

    public void resetAxisMaximum() { customMaximum = null; }

    public void setAxisMinimum(float min) { customMinimum = min; }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }

    public void removeAllLimitLines() { limitLines.clear(); }

    public List<LimitLine> getLimitLines() { return limitLines; }

    /** Called by the chart with the range of its data. */
    public void calculate(float min, float max) {
        // A zero-width range stays that way here, e.g. min = max = 5 gives an axis from 5 to 5;
        // the library widens it by one on each side.
        dataMin = min;
        dataMax = max;
    }

    public float getAxisMinimum() { return customMinimum != null ? customMinimum : dataMin - spaceMin; }

    public float getAxisMaximum() { return customMaximum != null ? customMaximum : dataMax + spaceMax; }

    /** Label 0 is the axis minimum, label 1 its maximum; other indices give "". */
    public String getFormattedLabel(int index) {
        // The library instead formats its computed label entries by index.
        if (index == 0) return getValueFormatter().getFormattedValue(getAxisMinimum(), this);
        if (index == 1) return getValueFormatter().getFormattedValue(getAxisMaximum(), this);
        return "";
    }
}

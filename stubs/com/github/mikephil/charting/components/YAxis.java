// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): a y axis; with no custom maximum it leaves spaceTop percent of the range above the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private float spaceTop = 10f;
    private boolean drawZeroLine;
    private int zeroLineColor = 0xFF808080;

    public YAxis(AxisDependency dependency) { this.dependency = dependency; }

    public AxisDependency getAxisDependency() { return dependency; }

    public void setSpaceTop(float percent) { spaceTop = percent; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public void setZeroLineColor(int color) { zeroLineColor = color; }

    @Override
    public void calculate(float min, float max) {
        super.calculate(min, max + Math.abs(max - min) / 100f * spaceTop);
    }
}

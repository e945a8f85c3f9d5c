// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): a line data set.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Only stores what it is given; the library's setLineWidth clamps the width and converts it from
 * dp to pixels, this one keeps it unchanged.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private boolean drawCircles = true;
    private boolean drawHighlightIndicators = true;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

    public Drawable getFillDrawable() { return fillDrawable; }

    public void setLineWidth(float width) { lineWidth = width; }

    public float getLineWidth() { return lineWidth; }
}

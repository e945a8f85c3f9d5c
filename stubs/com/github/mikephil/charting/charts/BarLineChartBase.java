// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): a chart with x and two y axes; draws bars, lines and x labels plainly in the colours it is given, highlights the nearest x on tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean drawGridBackground;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    /**
     * These setters only store flags: this stub never drags, scales, zooms, highlights on drag or
     * fills a grid background, as MPAndroidChart does.
     */
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (data == null) return;
        // Both axes take their lower bound from the overall minimum clamped to at most zero, where
        // MPAndroidChart uses each axis's own minimum.
        axisLeft.calculate(Math.min(0f, data.getYMin()), data.getYMax(YAxis.AxisDependency.LEFT));
        axisRight.calculate(Math.min(0f, data.getYMin()), data.getYMax(YAxis.AxisDependency.RIGHT));
    }

    private float xToPixel(float x) {
        float min = xAxis.getAxisMinimum() - 0.5f, max = xAxis.getAxisMaximum() + 0.5f;
        float width = getWidth() - offsetLeft - offsetRight;
        return offsetLeft + (x - min) / Math.max(max - min, 1e-6f) * width;
    }

    private float yToPixel(float y, YAxis axis) {
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        float height = getHeight() - offsetTop - offsetBottom;
        return offsetTop + height - (y - min) / Math.max(max - min, 1e-6f) * height;
    }

    private YAxis axisOf(IDataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<? extends BarLineScatterCandleBubbleData<?>> parts = data instanceof CombinedData
                ? ((CombinedData) data).getAllData() : java.util.Collections.singletonList(data);
        // Every part that is not LineData is drawn as bars.
        for (BarLineScatterCandleBubbleData<?> part : parts) {
            if (part instanceof LineData) drawLines(canvas, (LineData) part);
            else drawBars(canvas, part);
        }
        // Only left-axis limit lines are drawn, and no y-axis labels or grid lines appear.
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            float y = yToPixel(line.getLimit(), axisLeft);
            canvas.drawLine(offsetLeft, y, getWidth() - offsetRight, y, paint);
            if (line.getLabel() != null) canvas.drawText(line.getLabel(), offsetLeft, y - 4, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextSize(xAxis.getTextSize());
            labelPaint.setTypeface(xAxis.getTypeface());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            // MPAndroidChart spaces x labels by label count and granularity; here the step comes
            // from label width alone, e.g. a widest label of 50px at 20px per unit gives
            // ceil(60/20)=3.
            float first = (float) Math.ceil(xAxis.getAxisMinimum());
            float widest = 0f;
            for (float x = first; x <= xAxis.getAxisMaximum(); x += 1f) {
                widest = Math.max(widest, labelPaint.measureText(xAxis.getValueFormatter().getFormattedValue(x, xAxis)));
            }
            // Every label that fits side by side: a step of as many x units as the widest label needs.
            float step = Math.max(1f, (float) Math.ceil(widest * 1.2f / Math.max(xToPixel(1f) - xToPixel(0f), 1f)));
            for (float x = first; x <= xAxis.getAxisMaximum(); x += step) {
                String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
                canvas.drawText(label, xToPixel(x), getHeight() - offsetBottom / 3f, labelPaint);
            }
        }
        Highlight[] highlighted = getHighlighted();
        // Only the first highlight gets a marker, placed by the left axis whatever the entry's
        // axis.
        if (drawMarkers && marker != null && highlighted != null) {
            Entry e = data.getEntryForHighlight(highlighted[0]);
            if (e != null) {
                marker.refreshContent(e, highlighted[0]);
                marker.draw(canvas, xToPixel(e.getX()), yToPixel(e.getY(), axisLeft));
            }
        }
    }

    private void drawBars(Canvas canvas, BarLineScatterCandleBubbleData<?> part) {
        float barWidth = part instanceof BarData ? ((BarData) part).getBarWidth() : 0.85f;
        paint.setStyle(Paint.Style.FILL);
        for (Object o : part.getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            YAxis axis = axisOf(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getX() - barWidth / 2f), right = xToPixel(e.getX() + barWidth / 2f);
                float[] stack = e instanceof BarEntry && ((BarEntry) e).isStacked() ? ((BarEntry) e).getYVals() : new float[]{e.getY()};
                float base = 0f;
                for (int s = 0; s < stack.length; s++) {
                    paint.setColor(set.getColor(s));
                    canvas.drawRect(left, yToPixel(base + stack[s], axis), right, yToPixel(base, axis), paint);
                    base += stack[s];
                }
            }
        }
    }

    private void drawLines(Canvas canvas, LineData part) {
        paint.setStyle(Paint.Style.STROKE);
        // A fixed 3px width and the set's first colour, with no circles or fill.
        paint.setStrokeWidth(3f);
        for (Object o : part.getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            YAxis axis = axisOf(set);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(xToPixel(e.getX()), yToPixel(e.getY(), axis));
                else path.lineTo(xToPixel(e.getX()), yToPixel(e.getY(), axis));
            }
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    /** A tap highlights the entry nearest to it (first data set that has one) and tells the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts, and nearness is by x pixel alone, with no drag or zoom handling.
        if (!highlightPerTapEnabled || data == null || event.getAction() != MotionEvent.ACTION_UP) return true;
        float bestDistance = Float.MAX_VALUE;
        Highlight best = null;
        List<? extends BarLineScatterCandleBubbleData<?>> parts = data instanceof CombinedData
                ? ((CombinedData) data).getAllData() : java.util.Collections.singletonList(data);
        for (int p = 0; p < parts.size(); p++) {
            List<?> sets = parts.get(p).getDataSets();
            for (int d = 0; d < sets.size(); d++) {
                IDataSet<?> set = (IDataSet<?>) sets.get(d);
                if (!set.isHighlightEnabled()) continue;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float distance = Math.abs(xToPixel(set.getEntryForIndex(i).getX()) - event.getX());
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = new Highlight(set.getEntryForIndex(i).getX(), d, -1);
                        best.setDataIndex(p);
                    }
                }
            }
        }
        highlightValue(best, true);
        return true;
    }
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): a View holding ChartData, highlights and a marker; subclasses draw it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    public static final int PAINT_INFO = 7;

    protected T data;
    protected final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    /**
     * Plain default paint here, so the no-data text is left-aligned and starts at the view centre;
     * MPAndroidChart's info paint centres that text.
     */
    protected Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected MarkerView marker;
    protected boolean drawMarkers = true;
    protected boolean highlightPerTapEnabled = true;
    protected Highlight[] indicesToHighlight;
    protected OnChartValueSelectedListener selectionListener;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return data; }

    /** Recomputes the axis ranges from the data. */
    public void notifyDataSetChanged() {
        if (data == null) return;
        float minX = 0f, maxX = 0f;
        boolean first = true;
        for (Object o : data.getDataSets()) {
            com.github.mikephil.charting.interfaces.datasets.IDataSet<?> set = (com.github.mikephil.charting.interfaces.datasets.IDataSet<?>) o;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                minX = first ? x : Math.min(minX, x);
                maxX = first ? x : Math.max(maxX, x);
                first = false;
            }
        }
        xAxis.calculate(minX, maxX);
        invalidate();
    }

    public void clear() {
        data = null;
        indicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() { return data == null || data.getEntryCount() <= 0; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setDescription(Description description) { this.description = description; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    /**
     * Only PAINT_INFO is honoured and any other value is ignored; the library also accepts its
     * description paint constant here.
     */
    public void setPaint(Paint paint, int which) {
        if (which == PAINT_INFO) infoPaint = paint;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        // This stub also links the marker back to the chart; the library's setMarker only stores
        // it, so callers there must call setChartView themselves.
        if (marker != null) marker.setChartView(this);
    }

    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }

    /** No animation here: the chart is redrawn at once. */
    public void animateY(int durationMillis) { invalidate(); }

    public Highlight[] getHighlighted() { return indicesToHighlight; }

    public void highlightValues(Highlight[] highs) {
        indicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void highlightValue(Highlight high) { highlightValue(high, false); }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || data == null ? null : data.getEntryForHighlight(high);
        if (e == null) {
            indicesToHighlight = null;
            if (callListener && selectionListener != null) selectionListener.onNothingSelected();
        } else {
            indicesToHighlight = new Highlight[]{high};
            if (callListener && selectionListener != null) selectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with zero entries also shows the no-data text here; MPAndroidChart shows it only
        // when the data is null.
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}

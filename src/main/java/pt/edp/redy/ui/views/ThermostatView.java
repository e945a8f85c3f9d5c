/*
 * Draws a 280-degree gauge arc with major ticks every step, optional minor ticks and
 * converter-formatted labels, a progress arc up to value, a highlighted segment from value to a
 * higher selectedValue, a draggable thumb at selectedValue and an icon label showing value. Range
 * or size changes run updateGeometry, which recomputes the per-step sweeps and nulls the bounds so
 * onDraw rebuilds them. The progress arc and thumb are drawn only once animateRangeThen has set
 * animating. Dragging near the last drawn thumb maps the touch angle to a rounded selectedValue,
 * reports it through ValueListener and commits on release.
 */
package pt.edp.redy.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import java.util.Locale;

import timber.log.Timber;
import pt.edp.edpc.redy.R;

public class ThermostatView extends View {

    /**
     * Receives rounded values: onRangeChanged gets (value, selectedValue) from setters and
     * animations but the selection twice while dragging, and onSelectionCommitted fires when a
     * drag is released, with updateValue true.
     */
    public interface ValueListener {
        void onRangeChanged(final int minValue, final int maxValue);

        void onSelectionCommitted(final int value, final boolean updateValue);
    }

    /**
     * Called once per major tick while drawing, with that tick's value and maxValue; the returned
     * text is drawn beside the tick, turned to run along the arc.
     */
    public interface LabelConverter {
        String format(double value, double maxValue);
    }
    //region Constants

    // Values
    public static final float MIN_DEFAULT = 0;

    public static final float MAX_DEFAULT = 100;

    public static final double DEFAULT_STEP           = 1;
    public static final int    DEFAULT_MINOR_TICKS    = 0;
    /**
     * Canvas angle, clockwise from 3 o'clock, where the arc begins; adding the 280-degree sweep
     * ends it at 410, that is 50 degrees, leaving an 80-degree gap centred on 6 o'clock.
     */
    public static final int    ARC_START_ANGLE        = 130;
    public static final int    ARC_SWEEP_ANGLE        = 280;
    public static final boolean DEFAULT_OPTION        = false;
    public static final int   DEFAULT_SIZE_PX         = 2;
    public static final int   DEFAULT_TICKS_LENGTH    = 5;
    public static final int   DEFAULT_LINE_WIDTH      = 5;
    public static final int   DEFAULT_LABEL_SIZE      = 12;
    public static final int   DEFAULT_THUMB_SIZE      = 24;
    public static final int   DEFAULT_LABELS_COLOR    = Color.RED;
    public static final int   DEFAULT_TICKS_COLOR     = Color.RED;
    public static final int   DEFAULT_LINE_COLOR      = Color.GRAY;
    public static final int   DEFAULT_SECONDARY_COLOR = Color.RED;

    /**
     * Animations last 100 ms per unit of distance from the current selection to the target, never
     * under 500 ms; startAnimation derives the duration.
     */
    private static final int  DURATION_PER_UNIT          = 100;
    private static final int  MIN_DURATION_MS            = 500;

    /**
     * Inner bounds and the tick radius are both 85% of the outer square, so ticks and thumb sit on
     * the progress arc.
     */
    private static final float INNER_RADIUS_RATIO      = 0.85f;

    public static final  int DEFAULT_GRAY_COLOR       = Color.rgb(173, 173, 173);
    public static final  int DEFAULT_SELECTED_COLOR   = Color.argb(128, 255, 0, 0);

    //endregion

    private boolean      dragging        = false;
    private int          viewWidth;
    private int          viewHeight;
    private RectF        outerBounds;
    private RectF        innerBounds;
    private LabelConverter labelConverter;
    private ValueListener    valueListener;
    private float        radius;
    /**
     * Degrees between two major ticks and between two minor ticks, set by updateGeometry from step
     * and the value range.
     */
    private float        sweepPerStep;
    private float        sweepPerMinorTick;
    private Paint        linePaint;
    private Paint        ticksPaint;
    private Paint        labelPaint;
    private Paint        selectedTickPaint;
    private Paint        valueTextPaint;

    //region Values
    private float  minValue;

    private float  maxValue;

    /**
     * value drives the progress arc and the label; selectedValue drives the thumb, and the span
     * between them is highlighted only when selectedValue is larger.
     */
    private double value;

    private double selectedValue;

    private double step            = DEFAULT_STEP;
    private int    minorTicks      = DEFAULT_MINOR_TICKS;
    private boolean showBackground = DEFAULT_OPTION;
    //endregion

    //region Ticks
    private float                majorTicksWidth;

    private float                majorTicksLength;

    /**
     * When true, minor ticks get half the major length; updateGeometry copies the choice into
     * tickLength.
     */
    private boolean              tickHalfLength = false;

    private float                tickLength;

    private float                lineWidth;

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    private float                labelTextSize;

    private int                  ticksColor;

    private int                  valueColor;

    private int                  lineColor;

    private int                  labelsColor;

    private int                  selectedTickColor;
    private boolean              showLabel                   = false;
    /**
     * Pixel width of the sample text "24º" at labelTextSize, used to offset the value text and
     * label box.
     */
    private int                  valueTextWidth;
    private Drawable             thumbDrawable;

    /**
     * Centre of the thumb from the last drawThumb call; onTouchEvent hit-tests against it, so
     * before the first thumb draw it stays at 0,0.
     */
    private int                  thumbX, thumbY;
    private int                  thumbSize;
    private int                  labelX, labelY;
    /**
     * Set by the first animateRangeThen and not cleared anywhere here; until then neither the
     * progress arc nor the thumb is drawn.
     */
    private boolean              animating                   = false;
    private int                  selectedRangeColor;
    /**
     * Loaded when the view is created, before initAttributes runs, and drawn by drawThumbLabel.
     */
    private Drawable             labelIcon                   = getResources().getDrawable(R.drawable.ic_sensor_default);
    private int                  labelBoxSize;
    private int                  labelTextColor              = Color.BLACK ;
    private int                  labelPadding;
    /**
     * The one animator shared by every animate method; startAnimation cancels it before replacing
     * it, so only one animation runs at a time.
     */
    private ValueAnimator        animator;
    //endregion

    //region Construction

    public ThermostatView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public ThermostatView(Context context, @SuppressWarnings("NullableProblems") @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ThermostatView(Context context, @SuppressWarnings("NullableProblems") @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }
    //endregion

    private void initAttributes(Context context, @SuppressWarnings("NullableProblems") @Nullable AttributeSet attrs, int defStyleAttr) {
        // Styled attributes are read once; a missing attribute falls back to the constants above,
        // with dimension defaults converted from dp to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThermostatView, defStyleAttr, 0);
        TypedArray fontStyle = context.obtainStyledAttributes(attrs, R.styleable.Font);
        String fontName = null;

        //region Values
        minValue                = a.getFloat(R.styleable.ThermostatView_min_value,MIN_DEFAULT);;
        maxValue                = a.getFloat(R.styleable.ThermostatView_max_value,MAX_DEFAULT);
        value                   = a.getFloat(R.styleable.ThermostatView_value, 0);
        selectedValue           = a.getFloat(R.styleable.ThermostatView_selectedValue, 0);
        showBackground          = a.getBoolean(R.styleable.ThermostatView_showBackground, DEFAULT_OPTION);
        majorTicksWidth         = a.getDimensionPixelSize(R.styleable.ThermostatView_majorTicksWidth, (int) dpToPx(DEFAULT_SIZE_PX, context));
        majorTicksLength        = a.getDimensionPixelSize(R.styleable.ThermostatView_majorTicksLength, (int) dpToPx(DEFAULT_TICKS_LENGTH, context));
        lineWidth               = a.getDimensionPixelSize(R.styleable.ThermostatView_lineWidth, (int) dpToPx(DEFAULT_LINE_WIDTH, context));
        labelTextSize           = a.getDimensionPixelSize(R.styleable.ThermostatView_labelTextSize, (int) dpToPx(DEFAULT_LABEL_SIZE, context));
        thumbDrawable           = a.getDrawable(R.styleable.ThermostatView_thumbDrawable);
        thumbSize               = a.getDimensionPixelSize(R.styleable.ThermostatView_thumbSize, (int) dpToPx(DEFAULT_THUMB_SIZE, context));
        labelsColor             = a.getColor(R.styleable.ThermostatView_labelsColor, DEFAULT_LABELS_COLOR);
        ticksColor              = a.getColor(R.styleable.ThermostatView_ticksColor, DEFAULT_TICKS_COLOR);
        lineColor               = a.getColor(R.styleable.ThermostatView_lineColor, DEFAULT_LINE_COLOR);
        valueColor              = a.getColor(R.styleable.ThermostatView_color, DEFAULT_GRAY_COLOR);
        selectedRangeColor      = a.getColor(R.styleable.ThermostatView_selectedColor, DEFAULT_SELECTED_COLOR);
        selectedTickColor       = a.getColor(R.styleable.ThermostatView_selectedTickColor, DEFAULT_SECONDARY_COLOR);
        showLabel               = a.getBoolean(R.styleable.ThermostatView_showLabel,false);
        labelBoxSize            = (int) dpToPx(30, context);
        labelPadding            = (int) dpToPx(4, context);
        // When present, the font family is used as a file name under the assets fonts folder.
        fontName                =  fontStyle.getString(R.styleable.Font_android_fontFamily);
        // Both arrays are recycled only after every read, since a TypedArray can't be read after
        // recycle.
        a.recycle();
        fontStyle.recycle();
        //endregion

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        ticksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ticksPaint.setStyle(Paint.Style.STROKE);
        ticksPaint.setColor(ticksColor);

        selectedTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedTickPaint.setStyle(Paint.Style.STROKE);
        selectedTickPaint.setColor(selectedTickColor);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);

        // These setters run only after all paints exist, because they write stroke widths, text
        // size and colours into them.
        setMajorTicksWidth(majorTicksWidth);
        setMajorTicksLength(majorTicksLength);
        setLineWidth(lineWidth);
        setLabelTextSize(labelTextSize);
        setLabelsColor(labelsColor);
        setTicksColor(ticksColor);
        setLineColor(lineColor);

        Typeface font = (fontName != null)
                ? Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" +fontName)
                : Typeface.DEFAULT;

        Rect bounds = new Rect();
        valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valueTextPaint.setColor(labelTextColor);
        valueTextPaint.setTextAlign(Paint.Align.CENTER);
        valueTextPaint.setTextSize(labelTextSize);
        // Measured on a three-character sample, so the label layout keeps a fixed width whatever
        // value is shown.
        valueTextPaint.getTextBounds("24º",0,3,bounds);
        valueTextPaint.setTypeface(font);

        valueTextWidth = bounds.width();
    }

    /**
     * Sets both bounds before a single geometry update; min must be below max, since
     * updateGeometry and the drawing code divide by their difference.
     */
    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        updateGeometry();
        requestLayout();
    }

    public boolean isDragging() {
        return dragging;
    }
    //region ValueField Properties



    /**
     * @return the minimum value for this arc
     */
    public double getMinValue() {
        return minValue;
    }

    /**
     * Sets the minimum value for this arc
     *
     * @param min the new minimum value for this arc
     * @see #getMinValue()
     */
    public void setMinValue(float min) {
        minValue = min;
        updateGeometry();
        requestLayout();
    }

    /**
     * @return the maximum value for this arc
     */
    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the maximum value for this arc
     *
     * @param max the new maximum value for this arc
     * @see #getMaxValue()
     */
    public void setMaxValue(float max) {
        maxValue = max;
        updateGeometry();
        requestLayout();
    }

    public void updateValue(double value, final boolean fromUser) {
        // The selection follows the value only while the two are equal and the change comes from
        // the user, so no highlighted range opens. E.g. value 20, selection 20, updateValue(22,
        // true) moves both to 22, while a selection of 25 stays put.
        if (this.selectedValue == this.value && fromUser) {
           selectedValue = value;
        }
        this.value = value;
        invalidate();

        // Only user changes are reported, unlike setValueAndNotify, which always reports.
        if (valueListener != null && fromUser) {
            valueListener.onRangeChanged((int)Math.round(value), (int)Math.round(selectedValue));
        }
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        // fromUser is false, so the selection never follows, yet the listener is still notified.
        setValueAndNotify(value, false);
    }

    private void setValueAndNotify(double value, final boolean fromUser) {
        // Same follow rule as updateValue, but the listener is told whatever the source;
        // animateRangeThen uses it on every frame.
        if (selectedValue == this.value && fromUser) {
            this.selectedValue = value;
        }
        this.value = value;
        invalidate();

        if (valueListener != null) {
            valueListener.onRangeChanged((int)Math.round(value), (int)Math.round(selectedValue));
        }
    }

    public ValueAnimator animateSelectedValue(double newValue, Runnable onComplete) {
        // Animates from the current selection and throws IllegalArgumentException if newValue is
        // outside the range; each frame goes through setSelectedValue, which notifies the
        // listener.
        this.animator = startAnimation(getSelectedValue(), newValue, onComplete);
        this.animator.addUpdateListener(animation -> {
            // The animator is built with ofFloat, so the animated value is a Float.
            Float value = (Float) animation.getAnimatedValue();

            if (value != null) {
                setSelectedValue(value);
            }
        });
        this.animator.start();
        return animator;
    }

    public double getSelectedValue() {
        return this.selectedValue;
    }

    public void setSelectedValue(double selectedDegrees) {
        // No clamping to the range here; drawProgress and drawThumb use the value as given.
        selectedValue = selectedDegrees;
        invalidate();

        if (valueListener != null) {
            valueListener.onRangeChanged((int)Math.round(value), (int)Math.round(selectedValue));
        }
    }

    public ValueAnimator animateValue(double to, Runnable onComplete) {
        // Each frame goes through setValue, which never moves the selection.
        this.animator = startAnimation(getValue(), to, onComplete);
        this.animator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();

            if (value != null) {
                setValue(value);
            }
        });
        this.animator.start();
        return this.animator;
    }

    public ValueAnimator animateSelectedValueTo(double degrees) {
        return animateSelectedValue(degrees, null);
    }
    //endregion

    //region Actions (Area zone)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // updateGeometry nulls the bounds and they are rebuilt here from the latest size; radius
        // equals the inner arc's radius, so ticks and thumb sit on that arc.
        if (outerBounds == null || innerBounds == null) {
            outerBounds = computeBounds(1);
            innerBounds = computeBounds(INNER_RADIUS_RATIO);
            radius      = (outerBounds.width() * INNER_RADIUS_RATIO) / 2f;
        }
        canvas.drawColor(Color.TRANSPARENT);

        // Drawn first, so the ticks appear on top of the arc and the thumb on top of both.
        if (animating) {
            drawProgress(canvas);
        }
        drawTicks(canvas);

        if (animating) {
            drawThumb(canvas);
        }

        if (showLabel) {
            drawThumbLabel(canvas);
        }
    }

    public ValueAnimator animateRange(double currentValue, double newValue) {
        return animateRangeThen(currentValue, newValue, null);
    }

    public ValueAnimator animateRangeThen(double currentValue, double newValue, Runnable runnable) {
        // Once animating, the value animates to currentValue and, when that ends, the selection
        // animates to newValue; the animator returned is the first of the two.
        if (animating) {
            return animateValue(currentValue, new Runnable() {
                @Override
                public void run() {
                    animateSelectedValue(newValue, runnable);
                }
            });
        }
        // The first run sweeps from minValue up to the larger of the two targets, filling value
        // and selection together.
        animating = true;
        animator = startAnimation(minValue, Math.max(currentValue, newValue), runnable);

        animator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();

            if (value != null) {
                // Frames below currentValue, or above newValue, go through setValueAndNotify, and
                // the selection follows while updateValue holds. E.g. min 5, current 18, new 22: 5
                // to 18 moves both, then 18 to 22 pins value at 18 and moves the selection,
                // leaving 18 to 22 highlighted. With current 22 and new 18, frames past 18 move
                // only the value, ending at value 22 and selection 18, so nothing is highlighted.
                boolean updateValue = value <= newValue;

                if (value < currentValue || !updateValue) {
                    setValueAndNotify(value, updateValue);
                }
                else {
                    // Snaps value to currentValue in case frames jumped over it, so the highlight
                    // starts exactly there.
                    if (this.value < currentValue) {
                        this.value = currentValue;
                    }
                    setSelectedValue(value);
                }
            }
        });
        animator.start();

        return animator;
    }

    private ValueAnimator startAnimation(double currentValue, double newValue, Runnable onComplete) {
        // Targets outside the range are rejected before the running animation is touched.
        if (newValue < minValue || newValue > maxValue)
            throw new IllegalArgumentException(String.format(
                    "Value (%f) is not between the minimum (%f) and maximum (%f) specified.",
                    newValue, minValue, maxValue));
        // Cancelling calls onAnimationEnd, which can run a chained onComplete that starts another
        // animation in this field; the loop keeps cancelling until none is running.
        while (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Duration is measured from the current selection, not from currentValue: selection 20 to
        // target 23 gives 300 ms, raised to 500, and to 30 gives 1000 ms.
        final long duration = (long) Math.max(Math.abs(newValue - selectedValue) * DURATION_PER_UNIT,
                                              MIN_DURATION_MS);
        animator = ValueAnimator.ofFloat((float) currentValue, (float) newValue);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // onComplete also runs when the animation is cancelled, since cancel ends it.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });

        return animator;
    }

    public boolean hasSelectedRange() {
        // A disabled view never shows a selected range, neither in the arc nor in the value tick
        // colour.
        return this.selectedValue > this.value && isEnabled();
    }

    public LabelConverter getLabelConverter() {
        return labelConverter;
    }

    public void setLabelConverter(LabelConverter labelConverter) {
        this.labelConverter = labelConverter;
        invalidate();
    }

    public float getMajorTicksWidth() {
        return majorTicksWidth;
    }

    public void setMajorTicksWidth(float majorTicksWidth) {
        // One width for both tick paints, so the value tick keeps its width when its colour
        // switches.
        this.majorTicksWidth = majorTicksWidth;
        this.ticksPaint.setStrokeWidth(majorTicksWidth);
        this.selectedTickPaint.setStrokeWidth(majorTicksWidth);
        invalidate();
    }

    public float getMajorTicksLength() {
        return majorTicksLength;
    }

    public void setMajorTicksLength(float majorTicksLength) {
        this.majorTicksLength = majorTicksLength;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        this.linePaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public float getLabelTextSize() {
        return labelTextSize;
    }

    public void setLabelTextSize(float labelTextSize) {
        this.labelTextSize = labelTextSize;
        this.labelPaint.setTextSize(labelTextSize);
        invalidate();
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    public void setLabelsColor(int labelsColor) {
        // Colours the tick labels only; the value text keeps labelTextColor.
        this.labelsColor = labelsColor;
        this.labelPaint.setColor(labelsColor);
        invalidate();
    }

    public int getTicksColor() {
        return ticksColor;
    }

    public void setTicksColor(int ticksColor) {
        this.ticksColor = ticksColor;
        this.ticksPaint.setColor(ticksColor);
        invalidate();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.linePaint.setColor(lineColor);
        invalidate();
    }

    public ValueListener getOnThermostatValueChangedListener() {
        return valueListener;
    }

    public void setOnThermostatValueChangedListener(ValueListener valueListener) {
        // Only one listener is kept; null turns callbacks off, as every call site checks for it.
        this.valueListener = valueListener;
    }
    //endregion

    //region Size measurement & tracking
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = -1;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            height = heightSize;
        } else {
            height = Math.max(width, getSuggestedMinimumHeight());
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // computeBounds reads these sizes, and updateGeometry nulls the bounds so the next draw
        // rebuilds them.
        viewWidth  = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
        updateGeometry();
    }

    private void updateGeometry() {
        // E.g. min 5, max 35, step 1: 1/30 of 280 gives about 9.33 degrees per major tick, and
        // with minorTicks 0 the minor sweep equals it.
        sweepPerStep      = (float) ((step / (maxValue - minValue)) * ARC_SWEEP_ANGLE);
        sweepPerMinorTick = sweepPerStep / (minorTicks + 1);
        tickLength        = tickHalfLength ? majorTicksLength / 2f : majorTicksLength;
        outerBounds       = null;
        innerBounds       = null;
    }
    //endregion

    //region Draw methods
    private void drawProgress(Canvas canvas) {
        // The full-length background arc is drawn first, so the value arc covers its start.
        if (showBackground) {
            linePaint.setColor(lineColor);
            canvas.drawArc(innerBounds, ARC_START_ANGLE, ARC_SWEEP_ANGLE, false, linePaint);
        }
        double startAngle;
        double sweepAngle;
        // The value is clamped at maxValue but not at minValue. E.g. min 5, max 35, value 20 gives
        // a 140-degree sweep from 130.
        double startValue = Math.min(value, maxValue);

        startAngle = ARC_START_ANGLE;
        sweepAngle = ((startValue - minValue) / (maxValue - minValue)) * ARC_SWEEP_ANGLE;
        linePaint.setColor(valueColor);
        canvas.drawArc(innerBounds, (float) startAngle, (float) sweepAngle, false, linePaint);

        if (this.hasSelectedRange()) {
            // The highlight starts at the value's angle and sweeps the share of selectedValue
            // minus value.
            startAngle = ((value - minValue) / (maxValue - minValue)) * ARC_SWEEP_ANGLE + ARC_START_ANGLE;
            sweepAngle = ((selectedValue - value) / (maxValue - minValue)) * ARC_SWEEP_ANGLE;
            linePaint.setColor(selectedRangeColor);
            canvas.drawArc(innerBounds, (float) startAngle, (float) sweepAngle, false, linePaint);
        }

    }

    private void drawTicks(Canvas canvas) {
        // Tick angles here count clockwise from 9 o'clock, that is canvas angle minus 180, which
        // is why x uses cos(180 - a) and y subtracts sin(a); -50 is the arc start and 230 its end.
        float startAngle = ARC_START_ANGLE - 180;
        double currentValue = minValue;
        while (startAngle <= (ARC_START_ANGLE - 180 + ARC_SWEEP_ANGLE)) {
            // Each major tick is centred on the radius, reaching half its length inside and half
            // outside.
            canvas.drawLine(
                    (float) (outerBounds.centerX() + Math.cos(Math.toRadians(180 - startAngle)) * (radius - majorTicksLength / 2)),
                    (float) (outerBounds.centerY() - Math.sin(Math.toRadians(startAngle)) * (radius - majorTicksLength / 2)),
                    (float) (outerBounds.centerX() + Math.cos(Math.toRadians(180 - startAngle)) * (radius + majorTicksLength / 2)),
                    (float) (outerBounds.centerY() - Math.sin(Math.toRadians(startAngle)) * (radius + majorTicksLength / 2)),
                    ticksPaint);

            //------------- draw minor ticks -------------
            int minorTick = 1;
            while (minorTick <= minorTicks) {
                float minorTickAngle = startAngle + (sweepPerMinorTick * minorTick);
                // A minor tick at or past 170 plus half a minor sweep is not drawn, and the
                // remaining minor ticks for this step are skipped.
                if (minorTickAngle >= ((sweepPerMinorTick / 2) + 170)) {
                    break;
                }
                // Minor ticks start on the radius and reach tickLength outward.
                canvas.drawLine(
                        (float) (outerBounds.centerX() + Math.cos(Math.toRadians(180 - minorTickAngle)) * radius),
                        (float) (outerBounds.centerY() - Math.sin(Math.toRadians(minorTickAngle)) * radius),
                        (float) (outerBounds.centerX() + Math.cos(Math.toRadians(180 - minorTickAngle)) * (radius + tickLength)),
                        (float) (outerBounds.centerY() - Math.sin(Math.toRadians(minorTickAngle)) * (radius + tickLength)),
                        ticksPaint);
                ++minorTick;
            }
            if (labelConverter != null) {
                canvas.save();
                // Rotating by the tick angle plus 180 turns the tick's direction into the x axis,
                // so the label sits 12 px past the tick's outer end; the extra 90-degree turn runs
                // the text along the arc, and restore undoes both for the next tick.
                canvas.rotate(startAngle + 180, outerBounds.centerX(), outerBounds.centerY());
                float x = outerBounds.centerX() + radius + (majorTicksLength / 2) + 12;
                float y = outerBounds.centerY();
                canvas.rotate(90, x, y);
                canvas.drawText(labelConverter.format(currentValue, maxValue), x, y, labelPaint);
                canvas.restore();
            }

            // Angle and value advance together, so each label shows the value at its own tick.
            startAngle += sweepPerStep;
            currentValue += step;
        }

        // Redraws the start tick at -50 and, in the next call, the end tick at 230, both reaching
        // a full tick length outside the radius instead of half.
        canvas.drawLine(
                (float) (outerBounds.centerX() + Math.cos(Math.toRadians(ARC_START_ANGLE + 100)) * (radius - majorTicksLength / 2)),
                (float) (outerBounds.centerY() - Math.sin(Math.toRadians(ARC_START_ANGLE - 180)) * (radius - majorTicksLength / 2)),
                (float) (outerBounds.centerX() + Math.cos(Math.toRadians(ARC_START_ANGLE + 100)) * (radius + majorTicksLength)),
                (float) (outerBounds.centerY() - Math.sin(Math.toRadians(ARC_START_ANGLE - 180)) * (radius + majorTicksLength)),
                ticksPaint);

        canvas.drawLine(
                (float) (outerBounds.centerX() + Math.cos(Math.toRadians(ARC_START_ANGLE - 180)) * (radius - majorTicksLength / 2)),
                (float) (outerBounds.centerY() - Math.sin(Math.toRadians(ARC_START_ANGLE + 100)) * (radius - majorTicksLength / 2)),
                (float) (outerBounds.centerX() + Math.cos(Math.toRadians(ARC_START_ANGLE - 180)) * (radius + majorTicksLength)),
                (float) (outerBounds.centerY() - Math.sin(Math.toRadians(ARC_START_ANGLE + 100)) * (radius + majorTicksLength)),
                ticksPaint);

        if (showLabel) {
            // Marks the value's position with a longer tick, in the selected colour while a range
            // is highlighted.
            float currentRotation = (float) (((value - getMinValue()) / (getMaxValue() - getMinValue()))
                                     * ARC_SWEEP_ANGLE);
            float newRotation     = currentRotation + (ARC_START_ANGLE - 180);

            canvas.drawLine(
                    (float) (outerBounds.centerX() + Math.cos(Math.toRadians(180 - newRotation)) * (radius - majorTicksLength / 2)),
                    (float) (outerBounds.centerY() - Math.sin(Math.toRadians(newRotation)) * (radius - majorTicksLength / 2)),
                    (float) (outerBounds.centerX() + Math.cos(Math.toRadians(180 - newRotation)) * (radius + majorTicksLength)),
                    (float) (outerBounds.centerY() - Math.sin(Math.toRadians(newRotation)) * (radius + majorTicksLength)),
                    hasSelectedRange() ? selectedTickPaint : ticksPaint);
        }
    }

    private void drawThumb(Canvas canvas) {
        if (thumbDrawable == null) {
            return;
        }
        // E.g. min 5, max 35, selection 20 gives a rotation of 140, which is 90 here, so the thumb
        // is centred straight above the centre, on the radius.
        float  currentRotation      = (float) (((selectedValue - getMinValue()) / (getMaxValue() - getMinValue()))
                                      * ARC_SWEEP_ANGLE);
        float  newRotation          = currentRotation + (ARC_START_ANGLE - 180);
        // Kept in fields for the touch hit test.
        thumbX = (int) (outerBounds.centerX() + Math.cos(Math.toRadians(180 - newRotation)) * radius);
        thumbY = (int) (outerBounds.centerY() - Math.sin(Math.toRadians(newRotation)) * radius);
        thumbDrawable.setBounds(thumbX - thumbSize / 2, thumbY - thumbSize / 2, thumbX + thumbSize / 2, thumbY + thumbSize / 2);
        thumbDrawable.draw(canvas);
    }

    private void drawThumbLabel(Canvas canvas) {
        // The value label is drawn only when a thumb drawable is configured, even though it draws
        // labelIcon.
        if (thumbDrawable == null) {
            return;
        }

        float currentRotation   = (float) (((value - getMinValue()) / (getMaxValue() - getMinValue()))
                                  * ARC_SWEEP_ANGLE);
        float newRotation       = currentRotation + (ARC_START_ANGLE - 180);

        // The icon sits outside the radius along the value's direction; x and y are pushed out by
        // different distances, box plus padding for x and text width plus box for y, each divided
        // by 1.3.
        labelX = (int) (outerBounds.centerX() + Math.cos(Math.toRadians(180 - newRotation))
                        * (radius + (labelBoxSize + labelPadding) / 1.3f));

        labelY = (int) (outerBounds.centerY() - Math.sin(Math.toRadians(newRotation))
                        * (radius + (valueTextWidth + labelBoxSize) / 1.3f));


        labelIcon.setBounds(labelX - labelBoxSize / 2,
                            labelY - labelBoxSize / 2,
                            labelX + labelBoxSize / 2,
                            labelY + labelBoxSize / 2);

        labelIcon.draw(canvas);
        // The value is shown rounded to a whole number followed by º, in the default locale.
        String valueToShow = String.format(Locale.getDefault(), "%1$.0f\u00BA", value);

        canvas.drawText(valueToShow,
                        labelX + (labelBoxSize / 2 - (valueTextWidth / 2)) - labelPadding,
                        labelY + (labelBoxSize / 2 + valueTextWidth / 2),
                        valueTextPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still consumes every event but ignores it.
        if (!isEnabled()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x   = (int) event.getX();
                int y   = (int) event.getY();
                // The hit area is a square reaching thumbSize to either side of the last drawn
                // thumb centre, twice the size of the drawn thumb.
                if (x < thumbX + thumbSize && x > thumbX - thumbSize) {
                    if (y < thumbY + thumbSize && y > thumbY - thumbSize) {
                        // Stops a scrolling parent from taking the gesture while the thumb is
                        // dragged.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        dragging     = true;
                        updateFromTouch(x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    updateFromTouch((int) event.getX(), (int) event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released on every up or cancel, whether or not a drag started.
                getParent().requestDisallowInterceptTouchEvent(false);
                // Commits, with the rounded selection, only a drag that started on the thumb.
                if (dragging) {
                    dragging = false;
                    if (valueListener != null) {
                        int    value   = (int) Math.round(selectedValue);
                        valueListener.onSelectionCommitted(value, true);
                    }
                }
                break;
            default: // DO NOTHING
        }
        // Every event redraws and returns true, so the view keeps receiving the gesture.
        invalidate();
        return true;
    }

    private void updateFromTouch(int xPos, int yPos) {
        try {
            int   xFromCenter         = (int) ((float) xPos - outerBounds.centerX());
            int   yFromCenter         = (int) ((float) yPos - outerBounds.centerY());
            // atan2 on screen coordinates, where y grows downward, gives canvas angles from -180
            // to 180, clockwise from 3 o'clock.
            double degreesRotation    = Math.toDegrees(Math.atan2(yFromCenter, xFromCenter));

            // Shifts so the arc start reads 0, and adding 360 keeps the result non-negative. E.g.
            // a touch straight above the centre gives -90, then 140, which with min 5 and max 35
            // maps to 20.
            degreesRotation = (degreesRotation + 360 - ARC_START_ANGLE) % 360;
            if (degreesRotation > ARC_SWEEP_ANGLE) {
                // Touches in the 80-degree gap snap to the nearer end: up to 320 to the arc end,
                // beyond that to the start.
                if (degreesRotation > (ARC_SWEEP_ANGLE + 40)) {
                    degreesRotation = 0;
                } else {
                    degreesRotation = ARC_SWEEP_ANGLE;
                }
            }
            double newSelectedDegrees = (degreesRotation * (getMaxValue() - getMinValue()) / ARC_SWEEP_ANGLE) + getMinValue();

            if (newSelectedDegrees < getMinValue()) {
                newSelectedDegrees = getMinValue();
            }
            if (newSelectedDegrees > getMaxValue()) {
                newSelectedDegrees = getMaxValue();
            }
            // After a drag, selections are always whole numbers.
            newSelectedDegrees = Math.round(newSelectedDegrees);
            selectedValue      = newSelectedDegrees;
            if (valueListener != null) {
                int value = (int) Math.round(selectedValue);
                // Both arguments carry the selection, not value.
                valueListener.onRangeChanged(value, value);
            }
        }
        catch (Exception e) {
            // Failures such as null outerBounds, after a geometry change with no redraw yet, are
            // only logged, so the drag just skips that point.
            Timber.e("avoid errors on moving view");
        }
    }
    //endregion

    //region Helpers
    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    private RectF computeBounds(float radiusRatio) {
        // The square's side comes from width alone and is centred within the padded area. E.g.
        // width 400, no padding, ratio 0.85: side 340, offset 30 on x.
        int desiredWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        int desiredHeight = viewHeight - getPaddingTop() - getPaddingBottom();
        RectF rect = new RectF(0, 0, desiredWidth * radiusRatio, desiredWidth * radiusRatio);
        rect.offset((desiredWidth - rect.width()) / 2 + getPaddingLeft(), (desiredHeight - rect.height()) / 2 + getPaddingTop());

        return rect;
    }

    private float dpToPx(float dp, Context context){
        // Scales by densityDpi over 160; 24 dp at 480 dpi gives 72 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}

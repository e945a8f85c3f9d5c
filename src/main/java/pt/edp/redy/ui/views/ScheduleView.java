/*
 * Draws a scrollable week grid: a left gutter of hourly time labels, a header row of abbreviated
 * weekday names, day columns with hour lines, and rounded blocks for scheduled rules labelled with
 * their setpoint. setEvents expands each rule's schedule into one PlacedEvent per repeat day,
 * stored in minute units, and drawDays converts those to pixels using the shared scrollOffset,
 * recording on-screen bounds for hit-testing. Touches go through a gesture detector: drags and
 * flings move scrollOffset.y within fixed limits, and computeScroll copies the OverScroller's
 * position each frame. Single taps report either the tapped rule or a one-hour empty slot to the
 * listener.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.GestureDetectorCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;
import pt.com.calrozo.redydata.d.schedule.Schedule;
import pt.edp.edpc.redy.R;
import pt.edp.redy.view.utils.RedyLocate;

public class ScheduleView extends View {
    /**
     * Zero, used throughout as a loop start, an origin coordinate and the upper scroll limit.
     */
    private static final int START_INDEX = 0;
    private static final int HOURS_PER_DAY = 24;
    /**
     * Pixels added to measured text heights to get the header and event label heights.
     */
    private static final int HEADER_EXTRA = 4;
    private static final int MINUTES_PER_HOUR = 60;
    private static final int DAYS_PER_WEEK = 7;
    /**
     * Snap animation time for moving one full day width; shorter moves are scaled down
     * proportionally.
     */
    private static final int SCROLL_DURATION_MS = 250;
    private Paint backgroundPaint;
    private Paint gridPaint;
    private Paint dayBackgroundPaint;
    private Paint eventPaint;
    private TextPaint eventTextPaint;
    private Paint hourPaint;
    private Paint todayPaint;
    private Paint weekDayPaint;

    /**
     * Recomputed on every drawDays call as the widest time label plus gutterPadding on both sides.
     */
    private float gutterWidth;
    /**
     * View width left of the gutter split into seven equal columns, e.g. (1080 - 100) / 7 = 140px.
     */
    private float dayWidth;
    private float timeLabelWidth;
    /**
     * Set from integer textHeight / 2, so an odd height such as 15 gives 7.0, not 7.5.
     */
    private float halfTextHeight;
    private float headerLimit;
    private int headerHeight;
    private int dayTextHeight;
    private int textHeight;

    private GestureDetectorCompat gestureDetector;
    private OnScheduleClickListener clickListener;
    private OverScroller scroller;
    /**
     * Only y is changed by gestures; it stays between getYMinLimit() (negative) and 0, where 0
     * puts midnight at the top of the grid.
     */
    private PointF scrollOffset = new PointF(0, 0);
    /**
     * Null until setEvents is called; holds one entry per rule per repeat day.
     */
    private List<PlacedEvent> events;

    private Context context;
    private String fontPath;

    /**
     * Color defaults below are used when the matching styled attribute is absent.
     */
    private int dayBackgroundColor = 0xffffffff;
    private int backgroundColor = 0xFF444444;
    private int textColor = 0xFF000000;
    private int todayColor = 0xFFFF0000;
    private int eventTextColor = 0xFFFFFFFF;
    private int gridColor = 0xFF444444;

    /**
     * These sizes start in sp or dp units and are replaced by pixel values in the constructor.
     */
    private int textSize = 12;
    private int eventTextSize = 12;
    private int hourHeight = 40;
    private int timeOffset = 1;
    private int gridStrokeWidth = 1;
    private int gutterPadding = 5;
    private int headerPadding = 0;
    private int eventMargin = 0;
    private int eventTextPadding = 10;
    private int eventCornerRadius = 10;
    private int eventPadding = 2;

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScheduleView(Context context, @Nullable AttributeSet attributeSet, int defaultStyle){
        super(context, attributeSet, defaultStyle);
        this.context = context;

        // Attributes are read by index from the ScheduleView styleable; each default is the
        // field's initial value converted to pixels.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ScheduleView, 0, 0);
        TypedArray fontAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.Font);
        try {
            dayBackgroundColor = styledAttributes.getColor(0, dayBackgroundColor);
            backgroundColor = styledAttributes.getColor(8, backgroundColor);
            textColor = styledAttributes.getColor(10, textColor);
            todayColor = styledAttributes.getColor(14, todayColor);
            eventTextColor = styledAttributes.getColor(2, eventTextColor);
            gridColor = styledAttributes.getColor(12, gridColor);

            // The default is converted with display metrics and truncated, e.g. 12sp at a scale of
            // 2.0 gives 24px.
            textSize = styledAttributes.getDimensionPixelSize(15, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
            eventTextSize = styledAttributes.getDimensionPixelSize(7, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, eventTextSize, context.getResources().getDisplayMetrics()));
            hourHeight = styledAttributes.getDimensionPixelSize(11, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hourHeight, context.getResources().getDisplayMetrics()));
            timeOffset = styledAttributes.getDimensionPixelSize(13, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, timeOffset, context.getResources().getDisplayMetrics()));
            gridStrokeWidth = styledAttributes.getDimensionPixelSize(13, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridStrokeWidth, context.getResources().getDisplayMetrics()));
            gutterPadding = styledAttributes.getDimensionPixelSize(9, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gutterPadding, context.getResources().getDisplayMetrics()));
            eventMargin = styledAttributes.getDimensionPixelSize(5, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, eventMargin, context.getResources().getDisplayMetrics()));
            eventTextPadding = styledAttributes.getDimensionPixelSize(6, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, eventTextPadding, context.getResources().getDisplayMetrics()));
            eventCornerRadius = styledAttributes.getDimensionPixelSize(3, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, eventCornerRadius, context.getResources().getDisplayMetrics()));
            eventPadding = styledAttributes.getDimensionPixelSize(4, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, eventPadding, context.getResources().getDisplayMetrics()));

            // File name resolved under the assets fonts folder by initPaints; null selects the
            // platform default typefaces.
            fontPath = fontAttributes.getString(0);

        } finally {
            // Recycled in finally so both arrays are released even if a read throws.
            styledAttributes.recycle();
            fontAttributes.recycle();
        }
        // Must run after the attribute reads, since every paint uses the resolved sizes, colors
        // and font.
        initPaints();
    }

    /**
     * Builds the gesture detector, scroller and all paints, and derives the text metrics that
     * every layout formula depends on.
     */
    private void initPaints() {
        Typeface text;
        Typeface bold;
        if(fontPath != null) {
            text = Typeface.createFromAsset(context.getAssets(), "fonts/"+fontPath);
            // Bold face derived from the asset font rather than loaded separately.
            bold = Typeface.create(text, Typeface.DEFAULT_BOLD.getStyle());
        } else {
            text = Typeface.DEFAULT;
            bold = Typeface.DEFAULT_BOLD;
        }
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        scroller = new OverScroller(context, new androidx.interpolator.view.animation.FastOutSlowInInterpolator());

        hourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourPaint.setTextAlign(Paint.Align.RIGHT);
        hourPaint.setTextSize(textSize);
        hourPaint.setColor(textColor);
        hourPaint.setTypeface(text);
        Rect rect = new Rect();
        // "23:59" gives the label height; the width measured next is replaced by measureTimeLabels
        // with the widest real label.
        hourPaint.getTextBounds("23:59", START_INDEX, 5, rect);
        timeLabelWidth = hourPaint.measureText("23:59");
        textHeight = rect.height();
        halfTextHeight = textHeight/2;
        measureTimeLabels();

        weekDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weekDayPaint.setColor(textColor);
        weekDayPaint.setTextAlign(Paint.Align.CENTER);
        weekDayPaint.setTextSize(textSize);
        // These calls overwrite the shared rect; headerHeight below uses the bounds from the
        // todayPaint call.
        weekDayPaint.getTextBounds("23:59", START_INDEX, 5, rect);
        weekDayPaint.setTypeface(bold);

        todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayPaint.setColor(todayColor);
        todayPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setTextSize(textSize);
        todayPaint.getTextBounds("23:59", START_INDEX, 5, rect);
        todayPaint.setTypeface(bold);
        headerHeight = rect.height() + HEADER_EXTRA;

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);

        dayBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayBackgroundPaint.setColor(dayBackgroundColor);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);

        eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        eventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        eventTextPaint.setColor(eventTextColor);
        eventTextPaint.setTextAlign(Paint.Align.CENTER);
        eventTextPaint.setTextSize(eventTextSize);
        // A sample temperature label sets dayTextHeight, used to place event text vertically.
        eventTextPaint.getTextBounds("22º", START_INDEX, 3, rect);
        eventTextPaint.setTypeface(bold);
        dayTextHeight = rect.height() + HEADER_EXTRA;
    }

    /**
     * Days are drawn before the time column so the gutter background covers columns and blocks
     * that scroll beneath it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawDays(canvas);
        drawTimeColumn(canvas);
    }

    private void drawDays(Canvas canvas) {
        // Layout metrics are recomputed every frame, so size changes apply without a separate
        // measure step.
        gutterWidth =  timeLabelWidth + (gutterPadding * 2);
        dayWidth = ((getWidth() - gutterWidth) / DAYS_PER_WEEK);
        headerLimit = headerHeight;

        // Same bound as getYMinLimit: the grid bottom may not rise above the view bottom, e.g.
        // height 800, hourHeight 40 (960px for 24 hours), header 20 and text offsets 7+7 give a
        // minimum of 800 - 960 - 20 - 14 = -194.
        if (scrollOffset.y < getHeight() - (hourHeight * HOURS_PER_DAY) - headerLimit - headerPadding * 2 - halfTextHeight - (textHeight / 2))
            scrollOffset.y = getHeight() - (hourHeight * HOURS_PER_DAY) - headerLimit - headerPadding * 2 - halfTextHeight - (textHeight / 2);

        // Content may not be pulled down past its top edge.
        if (scrollOffset.y > START_INDEX)
            scrollOffset.y = START_INDEX;

        // First column index from the horizontal offset, e.g. x = -150 with dayWidth 140 gives
        // -ceil(-1.07) = 1, and startFromPixel = -150 + 140 + gutter, 10px left of the gutter.
        int leftDaysWithGaps = (int) -Math.ceil(scrollOffset.x / dayWidth);
        float startFromPixel = scrollOffset.x + (dayWidth * leftDaysWithGaps) + gutterWidth;

        if (events != null){
            // Cleared so columns not drawn this frame leave no stale tap areas; drawEvents sets
            // bounds again for visible blocks.
            for (PlacedEvent event : events) event.bounds = null;
        }

        canvas.save();
        canvas.clipRect(gutterWidth, headerLimit + headerPadding * 2 + halfTextHeight + (textHeight / 2), getWidth(), getHeight());
        canvas.restore();

        // Shared line buffer, four floats per line; it is refilled from index 0 for each column
        // using count.
        float [] hourLines = new float[((int)((getHeight() - headerLimit - headerPadding * 2 - halfTextHeight) / hourHeight) + 1) * 8 * 4];
        for (int day = leftDaysWithGaps; day <= leftDaysWithGaps + DAYS_PER_WEEK; day++) {
            // A column partly behind the gutter is drawn from the gutter edge.
            float start = (startFromPixel < gutterWidth ? gutterWidth : startFromPixel);
            // Skips columns that lie entirely left of the gutter.
            if (dayWidth + startFromPixel - start > START_INDEX) {
                canvas.drawRect(start, (headerPadding * 2) + (textHeight / 2) + halfTextHeight, startFromPixel + dayWidth, getHeight(), dayBackgroundPaint);
                canvas.drawRect(start, halfTextHeight, startFromPixel + dayWidth, getHeight(), gridPaint);
            }
            int count = START_INDEX;
            for (int i = START_INDEX; i < HOURS_PER_DAY; i++) {
                // y of hour i below the header, e.g. header 20, text offsets 14, scroll 0 and
                // hourHeight 40 put hour 3 at 20 + 14 + 120 = 154.
                float top = headerLimit + (headerPadding * 2)+ scrollOffset.y + (hourHeight * (i + START_INDEX)) + (textHeight / 2) + halfTextHeight;

                // Keeps only lines below the header, with timeOffset of tolerance, and above the
                // view bottom.
                if (top > headerLimit + ((headerPadding * 2) + (textHeight / 2)) + halfTextHeight - timeOffset && top < getHeight()) {
                    if (startFromPixel + dayWidth - start > START_INDEX) {
                        int index = count * 4;
                        hourLines[index] = start;
                        hourLines[index + 1] = top;
                        hourLines[index + 2] = dayWidth + startFromPixel;
                        hourLines[index + 3] = top;
                        count++;
                    }
                }
            }
            canvas.drawLines(hourLines, gridPaint);

            // Blocks are matched to this column by its day index and placed from its left edge.
            drawEvents(day, startFromPixel, canvas);
            startFromPixel += dayWidth;
        }

        canvas.save();
        canvas.clipRect(START_INDEX, START_INDEX, timeLabelWidth + (gutterPadding * 2), headerLimit + (headerPadding * 2));
        canvas.restore();

        // Background over the corner above the time column.
        canvas.drawRect(START_INDEX, START_INDEX, timeLabelWidth + (gutterPadding * 2), headerLimit + (headerPadding * 2), backgroundPaint);

        canvas.save();
        canvas.clipRect(gutterWidth, START_INDEX, getWidth(), headerLimit + (textHeight + (headerPadding / 2)) + (headerPadding * 2));
        canvas.restore();

        // Header strip background hides hour lines and blocks that have scrolled up under it.
        canvas.drawRect(gutterWidth, START_INDEX, getWidth(), headerLimit + (textHeight + (headerPadding / 2)) + (headerPadding * 2), backgroundPaint);

        // Second pass from the same first column so weekday labels land on top of the header
        // background.
        startFromPixel = scrollOffset.x + (dayWidth * leftDaysWithGaps) + gutterWidth;
        for (int day = leftDaysWithGaps; day <= leftDaysWithGaps + DAYS_PER_WEEK; day++) {
            String dateLabel = formatWeekDay(day);
            boolean today = isToday(day);

            // formatWeekDay returns null when formatting throws.
            if (dateLabel == null)
                throw new IllegalStateException("The weekDayInterpreter must not return a null value");

            // Label centered in its column, using the today color when isToday matches.
            canvas.drawText(dateLabel, startFromPixel + dayWidth / 2, headerHeight + (headerPadding * 2), today ? todayPaint : weekDayPaint);
            canvas.drawLine(startFromPixel, START_INDEX, startFromPixel, getHeight(), gridPaint);
            startFromPixel += dayWidth;
        }
    }

    private void drawEvents(int day, float startFromPixel, Canvas canvas) {
        if (events == null || events.size() <= START_INDEX) return;

        for (int index = START_INDEX; index < events.size(); index++) {
            // deviceId carries the repeat day set by setEvents, so it is compared with the
            // column's day index.
            if (events.get(index).occurrence.deviceId == day) {
                // Minutes from midnight become pixels, e.g. 07:30 is 450 minutes, which at
                // hourHeight 40 is 300px below the grid origin, then inset by margin and padding.
                float top = hourHeight * events.get(index).top / MINUTES_PER_HOUR + scrollOffset.y + headerLimit + (headerPadding * 2) + halfTextHeight + (textHeight / 2) + eventMargin  + (hourHeight * START_INDEX) + eventPadding;
                float bottom = hourHeight * events.get(index).bottom / MINUTES_PER_HOUR + scrollOffset.y + headerLimit + (headerPadding * 2)  + halfTextHeight + (textHeight / 2) - eventMargin  + (hourHeight * START_INDEX) - eventPadding;
                // left and right are fractions of the column width; setEvents stores 0 and 1, so a
                // block spans the whole column less padding.
                float left = startFromPixel + events.get(index).left * dayWidth;
                float right = left + events.get(index).right * dayWidth;
                left += eventPadding;
                right -= eventPadding;
                // Bounds are recorded only when the block is non-empty and overlaps the visible
                // area below the header.
                if (left < right &&
                        left < getWidth() &&
                        top < getHeight() &&
                        right > gutterWidth &&
                        bottom > headerLimit + (headerPadding * 2) + (textHeight / 2) + halfTextHeight) {
                    events.get(index).bounds = new RectF(left, top, right, bottom);
                    Schedule schedule;
                    // Desired rules take precedence over reported ones, and only the first rule's
                    // activity is used for the label.
                    if(events.get(index).occurrence.getEvent().getRules().getDesired().getRules() != null) {
                        eventPaint.setColor(ContextCompat.getColor(getContext(), R.color.not_selected_text));
                        schedule = events.get(index).occurrence.getEvent().getRules().getDesired().getRules().get(0).getActivity();
                    } else if(events.get(index).occurrence.getEvent().getRules().getReported().getRules() != null) {
                        // A reported rule is drawn in tomato only when its enabled flag is TRUE;
                        // false or null give grey.
                        if(Boolean.TRUE.equals(events.get(index).occurrence.getEvent().getRules().getReported().getEnabled()))
                            eventPaint.setColor(ContextCompat.getColor(getContext(), R.color.tomato));
                        else
                            eventPaint.setColor(ContextCompat.getColor(getContext(), R.color.title_dark_grey));
                        schedule = events.get(index).occurrence.getEvent().getRules().getReported().getRules().get(0).getActivity();
                    } else continue;
                    canvas.drawRoundRect(events.get(index).bounds, eventCornerRadius, eventCornerRadius, eventPaint);
                    // Setpoint with a degree sign, centered horizontally in the column near the
                    // block's top.
                    canvas.drawText(String.format(Locale.getDefault(), "%dº", schedule.getStartAction().getSetpoint()), left + (dayWidth / 2), top + eventTextPadding +  eventPadding + dayTextHeight - 5, eventTextPaint);
                } else
                    events.get(index).bounds = null;
            }

        }
    }

    private void drawTimeColumn(Canvas canvas) {
        // Gutter background below the header, covering columns scrolled under it.
        canvas.drawRect(START_INDEX, headerLimit + (headerPadding * 2), gutterWidth, getHeight(), backgroundPaint);
        canvas.save();
        canvas.clipRect(START_INDEX, headerLimit + (headerPadding * 2), gutterWidth, getHeight());
        canvas.restore();

        for (int period = START_INDEX; period < getNumberOfPeriods(); period++) {
            // Label top for hour period; the line below sits at top + textHeight / 2, the same y
            // drawDays uses for that hour.
            float top = hourHeight / 1f * period + scrollOffset.y + headerLimit + (headerPadding * 2) + halfTextHeight;
            // One period per hour, so hour equals period and minutes are always 0.
            int hours = (int) 1f;

            int hour = (period / hours) + START_INDEX;
            int minutes = (period % hours) * (MINUTES_PER_HOUR / hours);
            String timeString = formatTime(hour, minutes);

            if (timeString == null)
                throw new IllegalStateException("The timeInterpreter must not return a null value");

            if (top < getHeight()) {
                // hourPaint is right-aligned, so the x given is the label's right edge.
                canvas.drawText(timeString, timeLabelWidth + gutterPadding, top + textHeight - 4, hourPaint);
                canvas.drawLine(timeLabelWidth + gutterPadding + 2, top + (textHeight/2), getWidth(), top + (textHeight/2), gridPaint);
            }
        }
    }

    /**
     * Widens timeLabelWidth to the widest formatted label; minutes alternate 0 and 30 by period
     * parity, e.g. period 3 gives 03:30.
     */
    private void measureTimeLabels() {
        timeLabelWidth = 0;

        for (int period = START_INDEX; period < getNumberOfPeriods(); period++) {
            int hour = period;
            int minutes = (period % 2) * (MINUTES_PER_HOUR / 2);
            String timeString = formatTime(hour, minutes);

            if (timeString == null)
                throw new IllegalStateException("The timeInterpreter must not return a null value");

            timeLabelWidth = Math.max(timeLabelWidth, hourPaint.measureText(timeString));
        }
    }

    /**
     * Sets DAY_OF_WEEK to day + 1, so with Calendar.SUNDAY being 1, day 0 is Sunday and 6
     * Saturday; returns null if formatting throws.
     */
    public String formatWeekDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, day + 1);
        try {
            RedyLocate.Companion.getLocale();
            // The formatter uses the JVM default locale.
            Locale locale = Locale.getDefault();
            return new SimpleDateFormat("EEE", locale).format(calendar.getTime());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats hour and minute as 24-hour HH:mm on today's date, or returns null if formatting
     * throws.
     */
    public String formatTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        try {
            RedyLocate.Companion.getLocale();
            Locale locale = Locale.getDefault();
            return new SimpleDateFormat("HH:mm", locale).format(calendar.getTime());
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isToday(int day) {
        // Uses the same mapping as formatWeekDay: day 0 is today when today is Sunday.
        return (day + 1) == Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float minY = getYMinLimit();
            float maxY = getYMaxLimit();

            // distanceY is positive when the finger moves up, so subtracting it scrolls content
            // up; the result is clamped to the limits.
            if (scrollOffset.y - distanceY > maxY) {
                scrollOffset.y = maxY;
            } else if (scrollOffset.y - distanceY < minY) {
                scrollOffset.y = minY;
            } else {
                scrollOffset.y -= distanceY;
            }
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Horizontal velocity is passed as 0, so only y moves; computeScroll applies the fling
            // frame by frame.
            scroller.fling((int) scrollOffset.x, (int) scrollOffset.y, START_INDEX, (int) velocityY, START_INDEX, getWidth(), (int) getYMinLimit(), (int) getYMaxLimit());
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Blocks are hit-tested first using the bounds set in drawDays, and the first match
            // wins; otherwise the tap becomes a time slot.
            if (clickListener != null) {
                if (events != null) {
                    for (PlacedEvent event : events) {
                        if (event.occurrence != null && event.bounds != null &&
                                e.getX() > event.bounds.left &&
                                e.getX() < event.bounds.right &&
                                e.getY() > event.bounds.top &&
                                e.getY() < event.bounds.bottom) {
                            clickListener.onEventSelected(event.occurrence.getEvent());
                            return true;
                        }
                    }
                }
                TimeSlot slot = getSlotAt(e.getX(), e.getY());

                if (slot != null) {
                    // A slot starting at 23:00 ends at hour 0 after the Calendar wrap and is
                    // reported as ending at 24.
                    if(slot.endHour == 0)
                        slot.endHour = 24;
                    clickListener.onSlotSelected(slot.day, slot.startHour, slot.startMinute, slot.endHour, slot.endMinute);
                }

            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
    };
    /**
     * Negative amount the grid is taller than the view; matches the clamp in drawDays.
     */
    private float getYMinLimit() {
        return -((hourHeight * HOURS_PER_DAY + headerLimit + (headerPadding * 2) + halfTextHeight + (textHeight / 2)) - getHeight());
    }

    private float getYMaxLimit() {
        return START_INDEX;
    }

    private int getNumberOfPeriods() {
        return HOURS_PER_DAY;
    }

    /**
     * x spans 0 to 1 of a column, y is minutes from midnight, e.g. 08:15-10:00 gives top 495 and
     * bottom 600.
     */
    private RectF toRect(int startHour, int startMinutes, int endHour, int endMin) {
        return new RectF(START_INDEX, startHour * MINUTES_PER_HOUR + startMinutes, 1, endHour * MINUTES_PER_HOUR + endMin);
    }

    /**
     * Walks the columns like drawDays, then converts y to minutes below the grid top, e.g. 130px
     * at hourHeight 40 gives hour 3 and minute 15, and a slot 03:00-04:00.
     */
    private TimeSlot getSlotAt(float x, float y) {
        int leftDaysWithGaps = (int) -Math.ceil(scrollOffset.x / dayWidth);
        float startFromPixel = scrollOffset.x + (dayWidth * leftDaysWithGaps) + gutterWidth;

        for (int day = leftDaysWithGaps; day <= leftDaysWithGaps + DAYS_PER_WEEK; day++) {
            float start = (startFromPixel < gutterWidth ? gutterWidth : startFromPixel);
            if (dayWidth + startFromPixel - start > START_INDEX) {
                if (x > start && x < startFromPixel + dayWidth) {
                    float pixelsFromZero = y - scrollOffset.y - headerLimit - (headerPadding * 2) - (textHeight / 2) - halfTextHeight;
                    // Taps above the grid, in the header area, give no slot.
                    if (pixelsFromZero < START_INDEX) return null;
                    int hour = (int) (pixelsFromZero / hourHeight);
                    float minuteHeight = ((pixelsFromZero - (hour * hourHeight)) * MINUTES_PER_HOUR / hourHeight);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, (int) minuteHeight);
                    // Adding 60 minutes lets Calendar wrap 23 to 0 for the end hour.
                    calendar.add(Calendar.MINUTE, MINUTES_PER_HOUR / 1);
                    final int endHour = calendar.get(Calendar.HOUR_OF_DAY);
                    final int endMinute = START_INDEX;
                    return new TimeSlot(day, hour, START_INDEX, endHour, endMinute);
                }
            }
            startFromPixel += dayWidth;
        }
        return null;
    }

    private void snapToDay(){
        // Distance to the nearest day boundary, e.g. x = -150, dayWidth 140 rounds -1.07 to -1 and
        // gives newScroll -10.
        double q = (scrollOffset.x / dayWidth);
        double mul = Math.round(q);
        int newScroll = (int)(scrollOffset.x - (mul * dayWidth));
        boolean scrolled = (scrollOffset.x - newScroll) < getWidth() && (scrollOffset.x - newScroll) > getWidth();
        if (scrolled) {
            scroller.startScroll((int)scrollOffset.x,(int)scrollOffset.y,-newScroll,0);

            ViewCompat.postInvalidateOnAnimation(this);
        }

        if(newScroll != 0 && scrolled){
            scroller.forceFinished(true);
            // Duration scales with the fraction of a day moved, e.g. 70px of 140 takes 125 ms.
            scroller.startScroll((int)scrollOffset.x,(int)scrollOffset.y,-newScroll,0,(int) ((Math.abs(newScroll) / dayWidth) * SCROLL_DURATION_MS));

            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes through the gesture detector.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // computeScroll runs on each draw; when idle it calls snapToDay, otherwise it copies the
        // scroller position and requests another frame.
        if(scroller.isFinished()){
            snapToDay();
        } else if (scroller.computeScrollOffset()) {
            scrollOffset.y = scroller.getCurrY();
            scrollOffset.x = scroller.getCurrX();
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Mutable so the tap handler can rewrite endHour 0 as 24.
     */
    private class TimeSlot {
        int day;
        int startHour;
        int startMinute;
        int endHour;
        int endMinute;

        TimeSlot(int day, int hour, int minute, int endHour, int endMinute) {
            this.day = day;
            this.startHour = hour;
            this.startMinute = minute;
            this.endHour = endHour;
            this.endMinute = endMinute;
        }
    }

    /**
     * left and right are column fractions and top and bottom minutes; bounds starts as that minute
     * rectangle and drawDays replaces it with screen pixels or null.
     */
    private class PlacedEvent {
        public EventOccurrence occurrence;
        RectF bounds;
        public float left;
        public float right;
        public float top;
        public float bottom;

        PlacedEvent(EventOccurrence occurrence, RectF bounds) {
            this.occurrence = occurrence;
            this.bounds = bounds;
        }

    }

    /**
     * deviceId holds the repeat day index used to pick the column.
     */
    public static class EventOccurrence {
        private RuleCommand event;
        private int temperature;
        private int deviceId;

        EventOccurrence(RuleCommand event, int deviceId, int temperature) {
            this.event = event;
            this.deviceId = deviceId;
            this.temperature = temperature;
        }

        public int getTemperature() {
            return temperature;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public RuleCommand getEvent() {
            return event;
        }

        public void setEvent(RuleCommand event) {
            this.event = event;
        }
    }

    public interface OnScheduleClickListener {
        /**
         * day is the column index and hours run 0 to 24.
         */
        void onSlotSelected(int day, int startHour, int startMinutes, int endHour, int endMin);
        void onEventSelected(RuleCommand event);
    }

    public void setScheduleClickListener(OnScheduleClickListener listener) {
        clickListener = listener;
    }

    /**
     * A null list is ignored and keeps the current events; otherwise the list is rebuilt, skipping
     * rules with no rule list or no end time, and an end at hour 0 counts as 24, so 22:00-00:00
     * becomes minutes 1320-1440.
     */
    public void setEvents(List<RuleCommand> events) {
        if(events == null) return;
        this.events = new ArrayList<>();
        for (RuleCommand ruleCommand : events) {
            Schedule schedule;
            if(ruleCommand.getRules().getDesired().getRules() != null)
                schedule = ruleCommand.getRules().getDesired().getRules().get(0).getActivity();
            else if(ruleCommand.getRules().getReported().getRules() != null)
                schedule = ruleCommand.getRules().getReported().getRules().get(0).getActivity();
            else continue;

            if(schedule.getEnd() == null) continue;
            int endHour = schedule.getEnd().getHour();
            if(endHour == 0)
                endHour = 24;
            // One block per repeat day, each sharing the same rule.
            for(int day: schedule.getStartRepeat().getDaysOfWeek()) {
                EventOccurrence eventOccurrence = new EventOccurrence(ruleCommand, day, schedule.getStartAction().getSetpoint());
                RectF rect = toRect(schedule.getStart().getHour(), schedule.getStart().getMinute(), endHour, schedule.getEnd().getMinute());
                PlacedEvent event = new PlacedEvent(eventOccurrence, rect);
                event.top = rect.top;
                event.bottom = rect.bottom;
                event.right = rect.right;
                event.left = rect.left;
                event.bounds = rect;
                this.events.add(event);
            }
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Empties the list, so drawing and tap tests find no blocks.
     */
    public void clearEvents() {
        events = new ArrayList<>();
        ViewCompat.postInvalidateOnAnimation(this);
    }
}

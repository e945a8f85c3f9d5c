/*
 * Seek bar that paints marker dots at chosen progress positions, in two sets with one drawable
 * each. Every setter stores its value and invalidates, so onDraw repaints the dots before the bar
 * itself.
 */
package pt.edp.redy.ui.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

/**
 * SeekBar that draws a dot at each of the given positions: the selected dots with one drawable,
 * the unselected ones with another.
 */
public class DottedSeekBar extends AppCompatSeekBar {
    /**
     * Empty by default, so a draw before any setter runs paints no dots.
     */
    private int[] selectedDots = new int[0];
    private int[] unselectedDots = new int[0];
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    public DottedSeekBar(Context context) {
        super(context);
    }

    public DottedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DottedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectedDots(int[] dots) {
        selectedDots = dots;
        invalidate();
    }

    public void setUnselectedDots(int[] dots) {
        unselectedDots = dots;
        invalidate();
    }

    public void setSelectedDotsDrawable(@DrawableRes int resId) {
        selectedDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setUnselectedDotsDrawable(@DrawableRes int resId) {
        unselectedDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        drawDots(canvas, unselectedDots, unselectedDrawable);
        // Unselected dots are painted first, so a selected dot at the same position covers one.
        // super.onDraw runs last, so the track and thumb sit on top of every dot.
        drawDots(canvas, selectedDots, selectedDrawable);
        super.onDraw(canvas);
    }

    private void drawDots(Canvas canvas, int[] dots, Drawable drawable) {
        // With no drawable, or a max of zero or less, nothing is drawn; a zero max would otherwise
        // divide by zero below.
        if (drawable == null || getMax() <= 0) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int half = Math.max(drawable.getIntrinsicWidth(), 1) / 2;
        int halfHeight = Math.max(drawable.getIntrinsicHeight(), 1) / 2;
        int centerY = getHeight() / 2;
        for (int dot : dots) {
            // Maps progress onto the padded width. With paddingLeft 10, a padded width of 200 and
            // max 4, dot 1 lands at x = 10 + 200*1/4 = 60.
            int x = getPaddingLeft() + width * dot / getMax();
            drawable.setBounds(x - half, centerY - halfHeight, x + half, centerY + halfHeight);
            drawable.draw(canvas);
        }
    }
}

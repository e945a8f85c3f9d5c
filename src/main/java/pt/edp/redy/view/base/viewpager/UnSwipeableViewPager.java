/*
 * Stops the user from swiping between a ViewPager's pages, so page changes come only from code.
 */
package pt.edp.redy.view.base.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes: pages change only through setCurrentItem.
 */
public class UnSwipeableViewPager extends ViewPager {
    public UnSwipeableViewPager(Context context) {
        super(context);
    }

    public UnSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false means the pager never takes touches away from its children, so widgets
     * inside the pages still get them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Drags that reach the pager itself are not consumed either.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

/*
 * A ViewPager subtype with only the two standard constructors and no behaviour of its own, so it
 * pages exactly like ViewPager.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager for the new-programming tabs.
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

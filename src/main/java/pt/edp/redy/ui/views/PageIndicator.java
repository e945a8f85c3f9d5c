/*
 * Keeps a row of dot views in step with a ViewPager. The constructor registers this object as a
 * page listener, setAdapter sets the adapter and inflates one dot per page, and onPageSelected
 * moves the selection. The listener set through setOnPageChangeListener receives each page
 * callback too.
 */
package pt.edp.redy.ui.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pt.edp.redy.models.error.ParseError;

/**
 * Dots for the pages of a ViewPager: one view inflated from dotLayout per page into the container,
 * the current page's dot selected. Page changes are passed on to the listener set here.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {
    private final ViewPager pager;
    private final ViewGroup container;
    private final int dotLayout;
    private ViewPager.OnPageChangeListener listener;

    public PageIndicator(ViewPager pager, ViewGroup container, @LayoutRes int dotLayout) {
        this.pager = pager;
        this.container = container;
        this.dotLayout = dotLayout;
        pager.addOnPageChangeListener(this);
    }

    /** @throws ParseError for a null adapter (NullAdapterException). */
    public void setAdapter(PagerAdapter adapter) throws ParseError {
        if (adapter == null) {
            // A null adapter is rejected before the pager or the dots are touched.
            throw new ParseError();
        }
        pager.setAdapter(adapter);
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // The number of dots is the adapter's count at this call; only another setAdapter call
        // rebuilds them.
        for (int i = 0; i < adapter.getCount(); i++) {
            inflater.inflate(dotLayout, container, true);
        }
        // Selects the dot of the page the pager shows once the adapter is in place.
        select(pager.getCurrentItem());
    }

    public PagerAdapter getAdapter() {
        return pager.getAdapter();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // Selects the dot at position and clears every other child; a position past the last
            // dot leaves none selected.
            container.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}

/*
 * Does the snapping work behind GravitySnapHelper: it picks which visible item of a
 * LinearLayoutManager or GridLayoutManager list to settle on, and how far to scroll so that item's
 * edge meets the padding edge for the chosen gravity. GravitySnapHelper forwards findSnapView and
 * calculateDistanceToFinalSnap here and calls attachToRecyclerView first, which clears the fling
 * listener and records isRtl; until then isRtl stays false. With a callback, a scroll listener
 * reports the snapped position when scrolling goes idle. Orientation helpers are built lazily and
 * then reused.
 */
package pt.edp.redy.ui.views;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

import java.util.Locale;

class GravitySnapDelegate
{

    /**
     * Exactly one of Gravity START, END, TOP or BOTTOM; it picks both the axis and the edge that
     * views snap to.
     */
    private int gravity;
    private GravitySnapHelper.OnSnapPositionListener callback;
    /**
     * When true, a list that has reached its far end still snaps to the candidate child instead of
     * yielding no view.
     */
    private boolean snapToEnd;

    /**
     * Set only for START or END gravity. For TOP and BOTTOM it stays false, so vertical distances
     * and fractions are never mirrored.
     */
    private boolean isRtl;

    /**
     * Set by findSnapView to whether a view was found, and cleared when a fling starts settling.
     */
    private boolean snapFound;

    /**
     * Each helper is built from the layout manager passed on first use, and that same helper is
     * returned on every later call.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
            // The listener fires each time scrolling becomes idle, even when the position is
            // unchanged. NO_POSITION is not reported.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING)
                snapFound = false;
            if (newState == RecyclerView.SCROLL_STATE_IDLE && callback != null)
            {
                int position = getSnapPosition(recyclerView);
                if (position != RecyclerView.NO_POSITION)
                    callback.onSnapPositionChange(position);
            }
        }
    };

    /**
     * Creates a new helper for the given gravity.
     *
     * @param gravity       The gravity for the helper, must be one of {@link Gravity#START}, {@link Gravity#END},
     *                      {@link Gravity#TOP}, or {@link Gravity#BOTTOM}.
     * @param snapToEnd     Set {@code true} to force always snap to last element if it's partially
     *                      scrolled.
     * @param callback      The callback to be notified when RecyclerView is scrolled to new snap position.
     * @throws IllegalArgumentException If invalid gravity is provided.
     * @see GravitySnapHelper#GravitySnapHelper(int, boolean, GravitySnapHelper.OnSnapPositionListener)
     */
    public GravitySnapDelegate(int gravity, boolean snapToEnd, @Nullable GravitySnapHelper.OnSnapPositionListener callback)
    {
        // Combined flags such as START | TOP match none of the four values and throw.
        if (gravity != Gravity.START && gravity != Gravity.END
                && gravity != Gravity.BOTTOM && gravity != Gravity.TOP)
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");

        this.snapToEnd = snapToEnd;
        this.gravity = gravity;
        this.callback = callback;
    }

    /**
     * Attaches the {@link RecyclerView} to the helper.
     *
     * @param recyclerView RecyclerView to which Snap Helper should be attached to.
     */
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
    {
        if (recyclerView != null)
        {
            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if a fling
            // listener is already set. Clearing it here, before GravitySnapHelper calls super,
            // lets the snap helper install its own.
            recyclerView.setOnFlingListener(null);
            if (gravity == Gravity.START || gravity == Gravity.END)
            {
                isRtl = isRtl();
            }
            if (callback != null)
            {
                // The listener is added only when a callback exists; a null recyclerView skips
                // everything.
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    private boolean isRtl()
    {
        boolean isRtl;
        // Below API 17 the layout is always treated as left-to-right.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            isRtl = false;
        }
        else
        {
            // Reads the default locale, not the RecyclerView's own layout direction.
            int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        }
        return isRtl;
    }

    /**
     * Calculates the vector of the distance from the given target view
     * to the position where the view should rest.
     *
     * @param layoutManager RecyclerView layout manager
     * @param targetView    View for which the distance calculations should be performed.
     * @return Vector with initial view to snap x = distanceToStart, y = distanceToEnd
     */
    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView)
    {
        // out[0] is the x distance and out[1] the y distance. An axis is 0 unless canScrollHorizontally() or canScrollVertically()
        // allows it, and any gravity other than START or TOP uses distanceToEnd.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally())
        {
            // START gravity aligns the view's start with the padded start, e.g. decorated start 30
            // and padding 16 gives a scroll of 14.
            if (gravity == Gravity.START)
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), false);
            else
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager), false);
        }
        else
        {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically())
        {
            if (gravity == Gravity.TOP)
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), false);
            else
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager), false);
        }
        else
        {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Finds the view that should become the snap target.
     *
     * @param layoutManager The associated {@link RecyclerView.LayoutManager}.
     *
     * @return The View that is to become the snap target view.
     */
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager)
    {
        // A layout manager that is not a LinearLayoutManager always gets null, which leaves no
        // snap target.
        View saved = null;
        if (layoutManager instanceof LinearLayoutManager)
        {
            if (gravity == Gravity.TOP)
            {
                saved = findStartView(layoutManager, getVerticalHelper(layoutManager));
            }
            else if (gravity == Gravity.BOTTOM)
            {
                saved = findEndView(layoutManager, getVerticalHelper(layoutManager));
            }
            else if (gravity == Gravity.START)
            {
                saved = findStartView(layoutManager, getHorizontalHelper(layoutManager));
            }
            else if (gravity == Gravity.END)
            {
                saved = findEndView(layoutManager, getHorizontalHelper(layoutManager));
            }
        }
        snapFound = saved != null;
        return saved;
    }

    public void setSnapToEnd(boolean enable)
    {
        snapToEnd = enable;
    }

    private int distanceToStart(View targetView, @NonNull OrientationHelper helper, boolean forceHorizontal)
    {
        // In RTL the start of the row is the physical end edge. Passing forceHorizontal as true
        // keeps distanceToEnd from bouncing back here.
        if (isRtl && !forceHorizontal)
        {
            return distanceToEnd(targetView, helper, true);
        }
        else
        {
            // Positive when the view starts past the padded edge, e.g. 30 - 16 = 14 pixels to
            // scroll forward.
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
    }

    private int distanceToEnd(View targetView, @NonNull OrientationHelper helper, boolean forceHorizontal)
    {
        if (isRtl && !forceHorizontal)
        {
            return distanceToStart(targetView, helper, true);
        }
        else
        {
            // Negative when the view ends short of the padded end, e.g. 980 - 1000 = -20 scrolls
            // back 20 pixels.
            return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
    }

    @Nullable
    private View findStartView(RecyclerView.LayoutManager layoutManager, @NonNull OrientationHelper helper)
    {
        if (layoutManager instanceof LinearLayoutManager)
        {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
            int firstChild;
            // A reversed layout swaps which of findFirstVisibleItemPosition() and findLastVisibleItemPosition() gives the candidate position.
            boolean isLayoutReverse = linearLayoutManager.getReverseLayout();
            if (isLayoutReverse)
            {
                firstChild = linearLayoutManager.findLastVisibleItemPosition();
            }
            else
            {
                firstChild = linearLayoutManager.findFirstVisibleItemPosition();
            }
            int span = 1;
            if (layoutManager instanceof GridLayoutManager)
            {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                // The -1 + 1 cancels, so span equals getSpanCount(). With getSpanCount() = 3 the fallback candidate is
                // three positions away, one full row.
                span = manager.getSpanCount() - 1 + 1;
            }
            // With no visible item there is nothing to snap to.
            if (firstChild == RecyclerView.NO_POSITION)
            {
                return null;
            }
            View child = layoutManager.findViewByPosition(firstChild);
            float decoratedStart;
            if (isRtl)
            {
                // In RTL the visible part is measured from the child's start to the far side of
                // the total space.
                decoratedStart = (float) (helper.getTotalSpace() - helper.getDecoratedStart(child));
            }
            else
            {
                // In LTR the child's decorated end shows how far it reaches past the start edge.
                decoratedStart = helper.getDecoratedEnd(child);
            }
            float decoratedEnd = helper.getDecoratedMeasurement(child);
            // The fraction of the first child still on screen, e.g. an end of 60 on a 100-pixel
            // child gives 0.6.
            float decoratedFraction = decoratedStart / decoratedEnd;
            boolean isEndReached;
            if (!isLayoutReverse)
            {
                // "End reached" means the last item is fully visible; a reversed layout checks
                // that item 0 is fully visible instead.
                isEndReached = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            }
            else
            {
                isEndReached = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }
            // The checks run in this order. Over half visible and not at the end returns this
            // child (0.6). At the end, the child is returned only with snapToEnd, otherwise null.
            // Otherwise (e.g. 0.4) the next row's view is returned.
            if (decoratedFraction > 0.5f && !isEndReached)
            {
                return child;
            }
            else if (snapToEnd && isEndReached)
            {
                return child;
            }
            else if (!isEndReached)
            {
                // The view one span further on can be null if it is not laid out.
                return isLayoutReverse ? layoutManager.findViewByPosition(firstChild - span) : layoutManager.findViewByPosition(firstChild + span);
            }
        }
        return null;
    }

    @Nullable
    private View findEndView(RecyclerView.LayoutManager layoutManager, @NonNull OrientationHelper helper)
    {
        if (layoutManager instanceof LinearLayoutManager)
        {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
            int firstChild;
            boolean isLayoutReverse = linearLayoutManager.getReverseLayout();
            if (isLayoutReverse)
            {
                // Mirrors findStartView: the candidate is the last visible item, or the first one
                // in a reversed layout.
                firstChild = linearLayoutManager.findFirstVisibleItemPosition();
            }
            else
            {
                firstChild = linearLayoutManager.findLastVisibleItemPosition();
            }
            int span = 1;
            if (layoutManager instanceof GridLayoutManager)
            {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                span = manager.getSpanCount() - 1 + 1;
            }
            if (firstChild == RecyclerView.NO_POSITION)
            {
                return null;
            }
            View child = layoutManager.findViewByPosition(firstChild);
            float decoratedStart;
            if (isRtl)
            {
                decoratedStart = helper.getDecoratedEnd(child);
            }
            else
            {
                // The visible part of the last child, e.g. total space 1000 and decorated start
                // 940 give 60; on a 100-pixel child that is 0.6.
                decoratedStart = (float) (helper.getTotalSpace() - helper.getDecoratedStart(child));
            }
            float decoratedEnd = helper.getDecoratedMeasurement(child);
            float decoratedFraction = decoratedStart / decoratedEnd;
            boolean isEndReached;
            if (!isLayoutReverse)
            {
                // For end gravity, "end reached" means item 0 is fully visible, or the last item
                // in a reversed layout.
                isEndReached = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }
            else
            {
                isEndReached = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            }
            if (decoratedFraction > 0.5f && !isEndReached)
            {
                return child;
            }
            else if (snapToEnd && isEndReached)
            {
                return child;
            }
            else if (!isEndReached)
            {
                // The fallback steps back one span toward the start, since the last child is less
                // than half visible.
                return isLayoutReverse ? layoutManager.findViewByPosition(firstChild + span) : layoutManager.findViewByPosition(firstChild - span);
            }
        }
        return null;
    }

    /**
     * START and TOP report findFirstCompletelyVisibleItemPosition(), END and BOTTOM report findLastCompletelyVisibleItemPosition(). Other layout managers give NO_POSITION.
     */
    private int getSnapPosition(@NonNull RecyclerView recyclerView)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager)
        {
            // START and TOP use the first fully visible item; END and BOTTOM use the last.
            if (gravity == Gravity.START || gravity == Gravity.TOP)
                return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            else if (gravity == Gravity.END || gravity == Gravity.BOTTOM)
                return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager)
    {
        if (horizontalHelper == null)
        {
            // Not rebuilt if a different layout manager is later passed in.
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager)
    {
        if (verticalHelper == null)
        {
            // Like the horizontal helper, this is built once and then reused.
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }



}

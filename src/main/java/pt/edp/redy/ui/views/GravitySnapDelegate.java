package pt.edp.redy.ui.views;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ah;
import androidx.annotation.ai;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w;

import java.util.Locale;

/**
 * Snap logic for GravitySnapHelper, which forwards its calls here.
 */
class GravitySnapDelegate
{

    private int gravity;
    private GravitySnapHelper.OnSnapPositionListener callback;
    private boolean snapToEnd;

    private boolean isRtl;

    private boolean snapFound;

    private w verticalHelper;
    private w horizontalHelper;

    /**
     * SETTLING clears snapFound. IDLE reports the current snap position, and may repeat the
     * previous one, skipping NO_POSITION.
     */
    private RecyclerView.n scrollListener = new RecyclerView.n()
    {
        @Override
        public void a(RecyclerView recyclerView, int newState)
        {
            super.a(recyclerView, newState);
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
    public GravitySnapDelegate(int gravity, boolean snapToEnd, @ai GravitySnapHelper.OnSnapPositionListener callback)
    {
        // Gravity must equal one of the four constants exactly; combined flags are rejected.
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
    public void attachToRecyclerView(@ai RecyclerView recyclerView)
    {
        if (recyclerView != null)
        {
            // Clears any fling listener before GravitySnapHelper passes the view to its
            // superclass.
            recyclerView.setOnFlingListener(null);
            if (gravity == Gravity.START || gravity == Gravity.END)
            {
                // RTL is read once, at attach time, from the default locale rather than the view;
                // later locale changes are not seen.
                isRtl = isRtl();
            }
            if (callback != null)
            {
                // Without a callback no listener is added, so snapFound changes only in
                // findSnapView.
                recyclerView.a(scrollListener);
            }
        }
    }

    private boolean isRtl()
    {
        boolean isRtl;
        // Layout direction is unavailable before API 17, so the layout is treated as
        // left-to-right.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            isRtl = false;
        }
        else
        {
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
    @ah
    public int[] calculateDistanceToFinalSnap(@ah RecyclerView.i layoutManager, @ah View targetView)
    {
        // out[0] is the x distance and out[1] the y distance. An axis is 0 unless h() or i()
        // allows it, and any gravity other than START or TOP uses distanceToEnd.
        int[] out = new int[2];
        if (layoutManager.h())
        {
            if (gravity == Gravity.START)
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), false);
            else
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager), false);
        }
        else
        {
            out[0] = 0;
        }

        if (layoutManager.i())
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
     * @param layoutManager The associated {@link RecyclerView.i}.
     *
     * @return The View that is to become the snap target view.
     */
    @ai
    public View findSnapView(RecyclerView.i layoutManager)
    {
        View saved = null;
        // Only LinearLayoutManager and its subclasses, GridLayoutManager among them, get a snap
        // view; any other returns null.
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

    private int distanceToStart(View targetView, @ah w helper, boolean forceHorizontal)
    {
        // RTL swaps start and end. forceHorizontal stops the swapped call from swapping back,
        // which would recurse forever.
        if (isRtl && !forceHorizontal)
        {
            return distanceToEnd(targetView, helper, true);
        }
        else
        {
            return helper.a(targetView) - helper.d();
        }
    }

    private int distanceToEnd(View targetView, @ah w helper, boolean forceHorizontal)
    {
        if (isRtl && !forceHorizontal)
        {
            return distanceToStart(targetView, helper, true);
        }
        else
        {
            return helper.b(targetView) - helper.e();
        }
    }

    @ai
    private View findStartView(RecyclerView.i layoutManager, @ah w helper)
    {
        if (layoutManager instanceof LinearLayoutManager)
        {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
            int firstChild;
            // A reversed layout swaps which of t() and v() gives the candidate position.
            boolean isLayoutReverse = linearLayoutManager.l();
            if (isLayoutReverse)
            {
                firstChild = linearLayoutManager.v();
            }
            else
            {
                firstChild = linearLayoutManager.t();
            }
            int span = 1;
            if (layoutManager instanceof GridLayoutManager)
            {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                // The -1 + 1 cancels, so span equals c(). With c() = 3 the fallback candidate is
                // three positions away, one full row.
                span = manager.c() - 1 + 1;
            }
            // With no candidate position there is nothing to snap to.
            if (firstChild == RecyclerView.NO_POSITION)
            {
                return null;
            }
            View child = layoutManager.c(firstChild);
            float decoratedStart;
            if (isRtl)
            {
                decoratedStart = (float) (helper.g() - helper.a(child));
            }
            else
            {
                decoratedStart = helper.b(child);
            }
            float decoratedEnd = helper.e(child);
            // 60 / 100 = 0.6 snaps to this child. Dividing by a zero end gives infinity (snaps) or
            // NaN (does not).
            float decoratedFraction = decoratedStart / decoratedEnd;
            boolean isEndReached;
            if (!isLayoutReverse)
            {
                isEndReached = linearLayoutManager.w() == layoutManager.U() - 1;
            }
            else
            {
                isEndReached = linearLayoutManager.u() == 0;
            }
            // Order matters: over half shown wins, then snapToEnd at the end, then the next row.
            // At the end without snapToEnd, null means no snap.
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
                return isLayoutReverse ? layoutManager.c(firstChild - span) : layoutManager.c(firstChild + span);
            }
        }
        return null;
    }

    @ai
    private View findEndView(RecyclerView.i layoutManager, @ah w helper)
    {
        if (layoutManager instanceof LinearLayoutManager)
        {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
            int firstChild;
            boolean isLayoutReverse = linearLayoutManager.l();
            if (isLayoutReverse)
            {
                firstChild = linearLayoutManager.t();
            }
            else
            {
                firstChild = linearLayoutManager.v();
            }
            int span = 1;
            if (layoutManager instanceof GridLayoutManager)
            {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                span = manager.c() - 1 + 1;
            }
            if (firstChild == RecyclerView.NO_POSITION)
            {
                return null;
            }
            View child = layoutManager.c(firstChild);
            float decoratedStart;
            if (isRtl)
            {
                decoratedStart = helper.b(child);
            }
            else
            {
                decoratedStart = (float) (helper.g() - helper.a(child));
            }
            float decoratedEnd = helper.e(child);
            float decoratedFraction = decoratedStart / decoratedEnd;
            boolean isEndReached;
            if (!isLayoutReverse)
            {
                isEndReached = linearLayoutManager.u() == 0;
            }
            else
            {
                isEndReached = linearLayoutManager.w() == layoutManager.U() - 1;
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
                return isLayoutReverse ? layoutManager.c(firstChild + span) : layoutManager.c(firstChild - span);
            }
        }
        return null;
    }

    /**
     * START and TOP report u(), END and BOTTOM report w(). Other layout managers give NO_POSITION.
     */
    private int getSnapPosition(@ah RecyclerView recyclerView)
    {
        RecyclerView.i layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager)
        {
            if (gravity == Gravity.START || gravity == Gravity.TOP)
                return ((LinearLayoutManager) layoutManager).u();
            else if (gravity == Gravity.END || gravity == Gravity.BOTTOM)
                return ((LinearLayoutManager) layoutManager).w();
        }
        return RecyclerView.NO_POSITION;
    }

    @ah
    private w getHorizontalHelper(RecyclerView.i layoutManager)
    {
        // Built on first use and then cached; a different layout manager passed later still gets
        // the first helper.
        if (horizontalHelper == null)
        {
            horizontalHelper = w.a(layoutManager);
        }
        return horizontalHelper;
    }

    @ah
    private w getVerticalHelper(RecyclerView.i layoutManager)
    {
        if (verticalHelper == null)
        {
            verticalHelper = w.b(layoutManager);
        }
        return verticalHelper;
    }



}

package pt.edp.redy.ui.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * A implementation of {@link LinearSnapHelper} which snaps to a view in the direction
 * of gravity. It does not do any adjustments in the perpendicular direction.
 *
 * @see LinearSnapHelper
 */
public class GravitySnapHelper extends LinearSnapHelper
{

    /**
     * All snapping decisions come from this delegate; this class only forwards calls.
     */
    @NonNull
    private final GravitySnapDelegate helper;

    /**
     * Creates a new helper for the given gravity with {@code snapToEnd} equal to false.
     *
     * @param gravity {@link Gravity#START} or {@link Gravity#END} for horizontal {@link RecyclerView}, and
     *                {@link Gravity#TOP} or {@link Gravity#BOTTOM} for vertical {@link RecyclerView}.
     */
    public GravitySnapHelper(int gravity)
    {
        // Defaults: snapToEnd false, no callback.
        this(gravity, false, null);
    }

    /**
     * Creates a new helper for the given gravity.
     *
     * @param gravity The gravity for the helper, must be one of {@link Gravity#START}, {@link Gravity#END},
     *         {@link Gravity#TOP}, or {@link Gravity#BOTTOM}.
     * @param snapToEnd Set {@code true} to force always snap to last element if it's partially
     *         scrolled.
     */
    public GravitySnapHelper(int gravity, boolean snapToEnd)
    {
        // No callback, so no scroll listener is registered.
        this(gravity, snapToEnd, null);
    }

    /**
     * Creates a new helper for the given gravity.
     *
     * @param gravity The gravity for the helper, must be one of {@link Gravity#START}, {@link Gravity#END},
     *         {@link Gravity#TOP}, or {@link Gravity#BOTTOM}.
     * @param callback The callback to be notified when RecyclerView is scrolled to new snap position.
     */
    public GravitySnapHelper(int gravity, @Nullable OnSnapPositionListener callback)
    {
        // snapToEnd defaults to false.
        this(gravity, false, callback);
    }

    /**
     * Creates a new helper for the given gravity.
     *
     * @param gravity The gravity for the helper, must be one of {@link Gravity#START}, {@link Gravity#END},
     *         {@link Gravity#TOP}, or {@link Gravity#BOTTOM}.
     * @param snapToEnd Set {@code true} to force always snap to last element if it's partially
     *         scrolled.
     * @param callback The callback to be notified when RecyclerView is scrolled to new snap position.
     *
     * {@link #GravitySnapHelper(int)} for more information.
     * @throws IllegalArgumentException If invalid gravity is provided.
     */
    public GravitySnapHelper(int gravity, boolean snapToEnd, @Nullable OnSnapPositionListener callback)
    {
        // The delegate checks gravity, so an invalid value throws from this constructor.
        helper = new GravitySnapDelegate(gravity, snapToEnd, callback);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException
    {
        // The delegate must clear the fling listener before the superclass attaches. A null view
        // passes through, and the delegate ignores it.
        helper.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView)
    {
        // Works on both axes independently; an axis the layout manager rejects gets 0.
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager)
    {
        // A null result leaves the list unsnapped at its position.
        return helper.findSnapView(layoutManager);
    }

    /**
     * Interface definition for a callback to be invoked when the RecyclerView has been scrolled to
     * a new snap position.
     */
    public interface OnSnapPositionListener
    {
        /**
         * Called when the RecyclerView has been scrolled to a new snap position.
         *
         * @param position The current snap position.
         */
        void onSnapPositionChange(int position);
    }
}

package pt.edp.redy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider after each item, optionally after the last one too, and reserves
 * the same space for each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    private static final String TAG = "DividerItem";
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Drawable divider;
    private int orientation;
    private final boolean showLastDivider;

    /**
     * Creates a divider decoration for the given orientation, using the theme's list divider drawable.
     *
     * @param context The current context.
     * @param orientation The divider orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
     * @param showLastDivider Whether a divider is also drawn after the last item.
     */
    public DividerItemDecoration(Context context, int orientation, boolean showLastDivider)
    {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // A missing theme divider only logs; drawing is skipped and offsets stay empty until
        // setDrawable supplies one.
        if (divider == null)
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        a.recycle();
        setOrientation(orientation);

        this.showLastDivider = showLastDivider;
    }

    /**
     * Sets the orientation for this divider. This should be called if {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public void setOrientation(int orientation)
    {
        // Only 0 and 1 are accepted. The constructor calls this too, so a bad value throws there.
        if (orientation != HORIZONTAL && orientation != VERTICAL)
        {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    /**
     * Sets the {@link Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDrawable(@NonNull Drawable drawable)
    {
        // Null is rejected, so a drawable set here keeps drawing enabled.
        if (drawable == null)
        {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        // With no layout manager or no drawable, nothing is drawn.
        if (parent.getLayoutManager() == null || divider == null)
        {
            return;
        }
        if (orientation == VERTICAL)
        {
            drawVertical(c, parent);
        }
        else
        {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent)
    {
        c.save();
        final int left;
        final int right;
        //noinspection AndroidLintNewApi
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // Counts attached children only. When showLastDivider is off, the child at the final
        // adapter position is skipped, matching the offsets.
        int endChild = parent.getChildCount();
        int lastPosition = parent.getLayoutManager().getItemCount() - 1;

        for (int i = 0; i < endChild; i++) {
            final View child = parent.getChildAt(i);
            if (!showLastDivider && ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition() == lastPosition)
                continue;
            // Adding the rounded translation makes dividers follow moved items. A bottom of 300
            // with an intrinsic height of 2 gives bounds from 298 to 300.
            final int bottom = parent.getLayoutManager().getDecoratedBottom(child) + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        // Restoring undoes the clipRect applied after save.
        c.restore();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent)
    {
        c.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && parent.getClipToPadding())
        {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        }
        else
        {
            top = 0;
            bottom = parent.getHeight();
        }

        int endChild = showLastDivider ? parent.getChildCount() : parent.getChildCount() - 1;

        for (int i = 0; i < endChild; i++)
        {
            final View child = parent.getChildAt(i);
            // Same as the vertical case along x. A right of 500 with an intrinsic width of 2 gives
            // left 498.
            final int right = parent.getLayoutManager().getDecoratedRight(child) + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        if (divider == null) {
            // Without a divider no space is reserved, matching the skipped drawing.
            outRect.setEmpty();
            return;
        }

        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int itemCount = state.getItemCount();

        // the last item gets no offset unless showLastDivider is set
        if (showLastDivider)
        {
            if (orientation == VERTICAL)
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            else
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
        else
        {
            // The last item is found by comparing with state.getItemCount() - 1. Offsets go on the bottom or
            // right edge, where dividers are drawn.
            if (itemPosition == itemCount - 1)
                outRect.setEmpty();
            else
            {
                if (orientation == VERTICAL)
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                else
                    outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }
}

/*
 * Grid list whose column count follows its measured width. The constructor reads
 * android:columnWidth and installs a one-column GridLayoutManager, and each measure pass resets
 * the span count to the number of columns that fit.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView laid out as a grid with as many columns of android:columnWidth as fit its width.
 */
public class AutofitRecyclerView extends RecyclerView {
    private GridLayoutManager manager;
    /**
     * -1 means no width was given, which keeps the grid at one column.
     */
    private int columnWidth = -1;

    public AutofitRecyclerView(Context context) {
        this(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Skipped if another layout manager has replaced the one built here. At 1080 px wide with
        // 300 px columns this gives 3 spans; anything under 300 px still gives 1.
        if (columnWidth > 0 && getLayoutManager() == manager) {
            manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}

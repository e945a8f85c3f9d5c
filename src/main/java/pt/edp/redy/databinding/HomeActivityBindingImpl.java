/*
 * Fills the home layout's view fields and tracks a single dirty bit. With no variables, listeners
 * or expressions, a binding pass only resets that bit.
 */
package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.edp.edpc.redy.R;

public class HomeActivityBindingImpl extends HomeActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * The flag starts at -1, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cellFragmentHolder, 1);
        sViewsWithIds.put(R.id.activity_content, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.activity_name, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.message_counter, 6);
        sViewsWithIds.put(R.id.pageIndicatorView, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.activity_switch, 9);
        sViewsWithIds.put(R.id.btn_cell, 10);
        sViewsWithIds.put(R.id.btn_flow, 11);
    }

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree once, putting the root in slot 0 by its tag and the eleven
        // ids from sViewsWithIds in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds: for example, slot 2 (activity_content) becomes the
        // RelativeLayout activityContent and slot 0 becomes the FrameLayout rootLayout. A view of
        // a different type in the layout would throw ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[9], (android.widget.Button) bindings[10], (android.widget.Button) bindings[11], (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[5], (android.view.View) bindings[6], (com.rd.PageIndicatorView) bindings[7], (android.widget.FrameLayout) bindings[0], (androidx.appcompat.widget.Toolbar) bindings[3], (androidx.viewpager.widget.ViewPager) bindings[8]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This schedules the first pass, and because executeBindings only clears flags, its only
        // visible effect is on hasPendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable exists, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }
}

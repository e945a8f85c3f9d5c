/*
 * Concrete binding for the economic programming layout. It finds all fourteen identified views in
 * one pass over the inflated tree and hands them to the typed fields. With no variables or
 * expressions, its rebind cycle comes down to setting and clearing one dirty flag.
 */
package pt.edp.redy.databinding;

import android.view.View;

import pt.edp.edpc.redy.R;

public class EconomicProgrammingBindingImpl extends EconomicProgrammingBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers in the array that mapBindings returns. Slot 0 is the root FrameLayout, so the
     * IDs take slots 1 to 14 and the array length is 15.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_programming_layout, 1);
        sViewsWithIds.put(R.id.activity_content, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.activityName, 5);
        sViewsWithIds.put(R.id.activitySubName, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.programing_inactive_label, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.label, 12);
        sViewsWithIds.put(R.id.iv_inactive_info, 13);
        sViewsWithIds.put(R.id.programming_inactive_recyclerview, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout baseProgrammingLayout;

    public EconomicProgrammingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects, in parameter order. For example,
     * slot 7 (refresh) becomes swipeRefresh and slot 4 (close) becomes closeButton. If
     * sViewsWithIds changes without these indices, the wiring breaks.
     */
    private EconomicProgrammingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.blissapplications.android.views.TextViewPlus) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.baseProgrammingLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.baseProgrammingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 1, the single flag this binding uses, then asks the base to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables. Even so, every id is reported as handled and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All this does is swap the flags to 0 under the lock, which leaves hasPendingBindings false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete neighbours coachmark binding that locates the layout's eleven views and stores them in
 * the base fields. It has no inputs or expressions, so its binding pass only clears the dirty
 * flags.
 */
package pt.edp.redy.databinding;

import android.view.View;

public class CoachmarkNeighboursBindingImpl extends CoachmarkNeighboursBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each view id to its slot in the 11-entry bindings array. Slot 0, the root
        // LinearLayout, has no entry here.
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_swipe_guide_1, 1);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.layout_header, 2);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.imageView2, 3);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_legend_1, 4);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_legend_2, 5);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_legend_3, 6);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_arrow_left, 7);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_swipe_guide, 8);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_arrow_right, 9);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_hand_guide, 10);
    }
    /**
     * Starts fully set, then invalidateAll narrows it to 0x1. Clearing it is the only effect a
     * binding pass has in this class.
     */
    private long mDirtyFlags = -1L;

    public CoachmarkNeighboursBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 11 slots, indices 0 to 10: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CoachmarkNeighboursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag after mapping, then registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues one pass. With nothing bound, that pass only resets mDirtyFlags, after which
        // hasPendingBindings returns false.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, as bindings with inputs do; the local
        // copy is not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

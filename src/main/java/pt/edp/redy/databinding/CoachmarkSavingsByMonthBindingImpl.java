/*
 * Concrete savings-by-month binding that maps the layout's five views and stores the selected
 * month on request. Its binding pass only clears the dirty flags.
 */
package pt.edp.redy.databinding;

import android.view.View;

public class CoachmarkSavingsByMonthBindingImpl extends CoachmarkSavingsByMonthBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids map to slots 1 to 4 of the 5-entry bindings array; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_arrow_left, 1);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_swipe_guide, 2);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_arrow_right, 3);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_hand_guide, 4);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoachmarkSavingsByMonthBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoachmarkSavingsByMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds. For example, txt_swipe_guide was stored at 2, so
        // bindings[2] becomes txtSwipeGuide.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one pass, which only resets mDirtyFlags to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2 here. Any nonzero value keeps hasPendingBindings
                // true until a pass clears it.
                mDirtyFlags = 0x2L;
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
        // Id 7 is the only variable accepted. A non-Integer value throws ClassCastException at the
        // cast, and any other id returns false.
        if (7 == variableId) {
            setSelectedMonth((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedMonth(@androidx.annotation.Nullable Integer SelectedMonth) {
        // Only the field changes. mDirtyFlags and property listeners are untouched, so
        // hasPendingBindings reports the same as before the call.
        this.mSelectedMonth = SelectedMonth;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; no view is updated afterwards.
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

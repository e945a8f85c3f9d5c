/*
 * Concrete savings coachmark binding that finds the layout's views, assigns them to the base
 * fields and clears the root's tag. Without inputs, its binding pass just resets the dirty flags.
 */
package pt.edp.redy.databinding;

import android.view.View;

public class CoachmarkSavingsBindingImpl extends CoachmarkSavingsBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 7 of the 8-entry bindings array come from these ids; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.relativeSolarEnergy, 1);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.couchMarkCaseOne, 2);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.relativeOptimizedRate, 3);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.imgLineHiredPower, 4);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.relativeHiredPower, 5);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.couchMarkCaseTwo, 6);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.imgLineContractedPower, 7);
    }
    /**
     * All bits are set until invalidateAll replaces the value with 0x1; a pass then resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public CoachmarkSavingsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CoachmarkSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must agree with sViewsWithIds. For example, couchMarkCaseOne was stored at 2
        // and is read from bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass. It binds nothing and only makes hasPendingBindings report false
        // afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound; any nonzero value means a pass
                // is still pending.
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
        // Flags are taken and cleared together under the lock; no view is written.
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

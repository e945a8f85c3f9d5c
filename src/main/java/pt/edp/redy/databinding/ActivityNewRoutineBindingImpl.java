/*
 * Builds the concrete binding for the new-routine screen. mapBindings walks the inflated tree into
 * a 16-slot array, with slot 0 holding the root ConstraintLayout and slots 1 to 15 the views
 * listed in sViewsWithIds. The private constructor then hands those views to the
 * ActivityNewRoutineBinding constructor. One dirty-flag word, guarded by synchronized blocks,
 * tracks pending work: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it. No variables or observed fields are tracked, so a rebind only
 * resets the flags.
 */
package pt.edp.redy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityNewRoutineBindingImpl extends ActivityNewRoutineBinding  {

    /**
     * Null, so mapBindings resolves no included layouts in this tree.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; the slots are distinct, run from 1
        // to 15 and leave 0 for the root. For example R.id.et_routine_name maps to 5, so
        // bindings[5] becomes etRoutineName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.app_menu_bar, 1);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.toolbar, 2);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.btn_exit, 3);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.activity_name, 4);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.et_routine_name, 5);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.tv_rv_description, 6);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.v_spacing, 7);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.fl_fragment_container, 8);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.ll_action_buttons, 9);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.btn_delete, 10);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.btn_previous, 11);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.btn_next, 12);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.btn_save, 13);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.guideline_start, 14);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.guideline_end, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewRoutineBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 16 is the array size, one more than the 15 mapped ids so the root fits in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewRoutineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: activityName takes
        // bindings[4] because R.id.activity_name maps to 4. The 0 is the local field count, which
        // fits an onFieldChange that observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (pt.edp.redy.ui.views.EditTextPlus) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // Runs only after every field is assigned, and marks the first rebind as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; any nonzero value counts as
                // pending.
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
        // Stores nothing and returns true for any variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock shared with invalidateAll, so
        // hasPendingBindings stays false until the next invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

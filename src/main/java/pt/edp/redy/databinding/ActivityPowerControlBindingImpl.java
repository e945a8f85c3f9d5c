/*
 * Builds the concrete binding for the power-control screen. mapBindings walks the inflated tree
 * into a 23-slot array, with slot 0 the root FrameLayout and slots 1 to 22 the ids in
 * sViewsWithIds. The private constructor casts each slot into ActivityPowerControlBinding's
 * fields. Pending work is one dirty-flag word, read and written under synchronized blocks. No
 * variables or observed fields exist, so executeBindings only clears that word.
 */
package pt.edp.redy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityPowerControlBindingImpl extends ActivityPowerControlBinding  {

    /**
     * Null: no included layouts are resolved during mapping.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are distinct and run from 1 to 22. For example R.id.switch_control_power maps to
        // 13, so bindings[13] is cast to SwitchCompat and becomes powerSwitch.
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.activity_content, 1);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.toolbar, 2);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.close, 3);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.edit, 4);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.activity_name, 5);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.activitySubName, 6);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.edit_order_toolbar, 7);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.cancel, 8);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.save, 9);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.scrollWrapper, 10);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.scrollcontainer, 11);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.state_wrapper, 12);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.switch_control_power, 13);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.retry_button, 14);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.switch_control_power_progress, 15);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.control_power_not_configured, 16);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.power_limit_label, 17);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.contracted_power_value, 18);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.power_limit_value, 19);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.recyclerView, 20);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.shadow_view, 21);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.progressBar, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPowerControlBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 23 is the array size: the 22 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPowerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: cancelButton gets bindings[8] from R.id.cancel,
        // and closeButton gets bindings[3] from R.id.close. If a cast disagrees with a view's real
        // class, it throws ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (com.blissapplications.android.views.TextViewPlus) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.blissapplications.android.views.TextViewPlus) bindings[17]
            , (com.blissapplications.android.views.TextViewPlus) bindings[19]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (pt.edp.redy.ui.views.ButtonPlus) bindings[14]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slot 0 is the root, and this cast requires it to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so that a later bind or lookup on it yields this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Cuts the all-ones start value down to one bit; hasPendingBindings then reports
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as the writers, so a flag set on another thread
            // is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variableId, keeps nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock, which ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

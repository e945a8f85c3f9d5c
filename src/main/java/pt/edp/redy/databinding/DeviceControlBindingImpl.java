/*
 * Builds a binding whose view fields are those of AcDeviceDetailBinding, filling them from the
 * inflated tree. mapBindings collects the views into a 48-slot array, with slot 0 the root
 * CoordinatorLayout and slots 1 to 47 the ids in sViewsWithIds. The private constructor casts
 * those 47 slots into the parent's constructor. One dirty-flag word, guarded by synchronized
 * blocks, tracks pending work: invalidateAll sets it and executeBindings clears it. No variables
 * or observed fields exist, so a rebind does nothing else.
 */
package pt.edp.redy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DeviceControlBindingImpl extends AcDeviceDetailBinding  {

    /**
     * Null, so no included layouts are resolved while mapping.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are distinct and run from 1 to 47. They fix only where each view lands in the
        // array, not the order of constructor arguments. Related views sit in runs: the horizontal
        // swing choices h_swing_left, h_swing_center and h_swing_right take 36, 37 and 38, and the
        // vertical ones take 41 to 43.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.scrollWrapper, 1);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.scrollcontainer, 2);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.activity_content, 3);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.initials, 4);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.module_name, 5);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_info, 6);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_out_of_order, 7);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.operation_modes_wrapper, 8);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.temperature_anchor, 9);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.dummy_temperature_view, 10);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.dummy_temperature_label, 11);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_speed_auto, 12);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.minus, 13);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.speed_bar, 14);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.programing_label, 15);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.programing_label_text, 16);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.programming_recyclerview, 17);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.programing_inactive_label, 18);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.label, 19);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_inactive_info, 20);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.programming_inactive_recyclerview, 21);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.empty_programing, 22);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.add_programing_btn, 23);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.scrolled_toolbar, 24);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.scrolled_name_sub, 25);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.shadow_view, 26);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.toolbar_wrapper, 27);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.toolbar, 28);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.back, 29);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.activity_name, 30);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.activity_name_sub, 31);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.goto_editconfigs, 32);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.fan_direction_change_overlay, 33);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.hor_swing_label, 34);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.hor_swing_selection, 35);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.h_swing_left, 36);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.h_swing_center, 37);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.h_swing_right, 38);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.vert_swing_label, 39);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.vert_swing_selection, 40);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.v_swing_vert, 41);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.v_swing_med, 42);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.v_swing_hor, 43);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.temperature_change_overlay, 44);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.temperature_guide, 45);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.btn_temperature_change, 46);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.temperature_label, 47);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Mapping and every cast happen during this call. A view of another class at a mapped id
     * therefore fails here with ClassCastException, for example anything but
     * TemperatureControlView at btn_temperature_change (slot 46), DeviceInitialsView at initials
     * (4) or DottedSeekBar at speed_bar (14).
     */
    public DeviceControlBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 48 covers the 47 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private DeviceControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow AcDeviceDetailBinding's parameter order, which is not slot order.
        // The horizontal swing buttons arrive as 37, 36, 38 (center, left, right), and the
        // vertical ones as 43, 42, 41. Many arguments share a type, among them eleven TextViewPlus
        // and six RadioButtons. Swapping two of the same type compiles but leaves a field holding
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.blissapplications.android.views.TextViewPlus) bindings[30]
            , (com.blissapplications.android.views.TextViewPlus) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageButton) bindings[29]
            , (pt.edp.redy.ui.views.TemperatureControlView) bindings[46]
            , (com.blissapplications.android.views.TextViewPlus) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.blissapplications.android.views.TextViewPlus) bindings[22]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[38]
            , (com.blissapplications.android.views.TextViewPlus) bindings[34]
            , (android.widget.RadioGroup) bindings[35]
            , (pt.edp.redy.ui.views.DeviceInitialsView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (com.blissapplications.android.views.TextViewPlus) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (com.blissapplications.android.views.TextViewPlus) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.blissapplications.android.views.TextViewPlus) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.blissapplications.android.views.TextViewPlus) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[26]
            , (pt.edp.redy.ui.elements.DottedSeekBar) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (com.blissapplications.android.views.TextViewPlus) bindings[47]
            , (androidx.appcompat.widget.Toolbar) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[41]
            , (com.blissapplications.android.views.TextViewPlus) bindings[39]
            , (android.widget.RadioGroup) bindings[40]
            );
        // The root in slot 0 must be a CoordinatorLayout for this cast to succeed.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so later lookups on that view find this
        // instance.
        setRootTag(root);
        // Comes after every field and mboundView0 are set, and leaves the first rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough, because hasPendingBindings tests only for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locks on this like the writers do, so the answer reflects the latest invalidateAll
            // or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count passed up is 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock, after which hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the activity_change_password binding by collecting views into 21 slots by id, casting
 * each slot to its field type and passing them to the parent constructor in field order. No
 * private root field is kept here: the root RelativeLayout arrives in slot 0 and is stored in the
 * parent's public rootLayout. With no variables or observed fields, a single dirty flag is the
 * only binding state; invalidateAll sets it and executeBindings clears it.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order the ids are put here; slot 0 is left for the root, so 20
        // ids need an array of 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // Slot 3 from id back becomes backButton, and slot 18 from edit_text_new_pass_confirmation
        // becomes confirmPasswordEditText.
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.edit_text_old_password, 6);
        sViewsWithIds.put(R.id.edit_text_new_password, 7);
        sViewsWithIds.put(R.id.secure_password, 8);
        sViewsWithIds.put(R.id.error_group, 9);
        sViewsWithIds.put(R.id.iv_error_min_length, 10);
        sViewsWithIds.put(R.id.tv_error_min_length, 11);
        sViewsWithIds.put(R.id.iv_error_char_number, 12);
        sViewsWithIds.put(R.id.tv_error_char_number, 13);
        sViewsWithIds.put(R.id.iv_error_special_char, 14);
        sViewsWithIds.put(R.id.tv_error_special_char, 15);
        sViewsWithIds.put(R.id.iv_error_lower_upper_case, 16);
        sViewsWithIds.put(R.id.tv_error_lower_upper_case, 17);
        sViewsWithIds.put(R.id.edit_text_new_pass_confirmation, 18);
        sViewsWithIds.put(R.id.tv_error_pass_mismatch, 19);
        sViewsWithIds.put(R.id.mismatchOK, 20);
    }

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's field order, not slot order. For example, slot 18 comes
        // first among the EditTextPlus because confirmPasswordEditText is declared before
        // newPasswordEditText. A view of another class under any id throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (pt.edp.redy.ui.views.EditTextPlus) bindings[18]
            , (pt.edp.redy.ui.views.EditTextPlus) bindings[7]
            , (pt.edp.redy.ui.views.EditTextPlus) bindings[6]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[20]
            , (android.widget.ImageButton) bindings[4]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.blissapplications.android.views.TextViewPlus) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.blissapplications.android.views.TextViewPlus) bindings[13]
            , (com.blissapplications.android.views.TextViewPlus) bindings[17]
            , (com.blissapplications.android.views.TextViewPlus) bindings[11]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[19]
            , (com.blissapplications.android.views.TextViewPlus) bindings[15]
            );
        // rootLayout is the parent's field, already set from slot 0 by the call above; its tag is
        // cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags become 1, so hasPendingBindings answers true until the next
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, as the binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the base, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags to 0 under the lock clears the pending state that invalidateAll
            // set; no view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}

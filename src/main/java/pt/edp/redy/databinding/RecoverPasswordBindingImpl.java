/*
 * Wires the password recovery screen's views into the fields of RecoverPasswordBinding; the root
 * is a ScrollView holding the form, the password rule indicators and the progress images. The
 * public constructor has mapBindings walk the inflated tree and fill a 34-entry array, using
 * sViewsWithIds to place each view id at its slot. The private constructor casts each slot and
 * hands it to the parent. The layout has no variables or observables, so the dirty flag only
 * records whether a pass is pending: invalidateAll raises it, requestRebind schedules the pass,
 * and executeBindings lowers it.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blissapplications.android.views.ButtonPlus;
import com.blissapplications.android.views.TextViewPlus;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.EditTextPlus;

public class RecoverPasswordBindingImpl extends RecoverPasswordBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has only the id table
     * below to follow.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 33
     * ids take slots 1 to 33 and the array needs 34 entries.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.recover_form, 4);
        sViewsWithIds.put(R.id.form_group, 5);
        sViewsWithIds.put(R.id.input_form, 6);
        sViewsWithIds.put(R.id.linear_new_pass_form, 7);
        sViewsWithIds.put(R.id.verificationCodeTextInputLayout, 8);
        sViewsWithIds.put(R.id.edit_text_pass_code, 9);
        sViewsWithIds.put(R.id.tv_error_wrong_code, 10);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 11);
        sViewsWithIds.put(R.id.edit_text_new_pass, 12);
        sViewsWithIds.put(R.id.secure_password, 13);
        sViewsWithIds.put(R.id.error_group, 14);
        sViewsWithIds.put(R.id.iv_error_min_length, 15);
        sViewsWithIds.put(R.id.tv_error_min_length, 16);
        sViewsWithIds.put(R.id.iv_error_char_number, 17);
        sViewsWithIds.put(R.id.tv_error_char_number, 18);
        sViewsWithIds.put(R.id.iv_error_special_char, 19);
        sViewsWithIds.put(R.id.tv_error_special_char, 20);
        sViewsWithIds.put(R.id.iv_error_lower_upper_case, 21);
        sViewsWithIds.put(R.id.tv_error_lower_upper_case, 22);
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 23);
        sViewsWithIds.put(R.id.edit_text_new_pass_confirmation, 24);
        sViewsWithIds.put(R.id.tv_error_pass_mismatch, 25);
        sViewsWithIds.put(R.id.mismatchOK, 26);
        sViewsWithIds.put(R.id.emailTextInputLayout, 27);
        sViewsWithIds.put(R.id.email, 28);
        sViewsWithIds.put(R.id.text_recover_success, 29);
        sViewsWithIds.put(R.id.email_send_button, 30);
        sViewsWithIds.put(R.id.button_sumbit_new_password, 31);
        sViewsWithIds.put(R.id.recover_progress, 32);
        sViewsWithIds.put(R.id.recover_progress_success, 33);
    }
    // views
    @androidx.annotation.NonNull
    private final ScrollView mRootScrollView;

    public RecoverPasswordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 34 is one root slot plus 33 id slots. It must stay above the highest slot in
        // sViewsWithIds, or a new entry would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private RecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable fields. Arguments follow the parent constructor's parameter
        // order, not slot order: slot 2, the ImageButton at button_close, goes first, and slot 31,
        // a ButtonPlus, goes second. Each cast must match the class the layout declares at that
        // id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ButtonPlus) bindings[31]
            , (TextInputLayout) bindings[23]
            , (EditTextPlus) bindings[12]
            , (EditTextPlus) bindings[24]
            , (EditTextPlus) bindings[9]
            , (EditTextPlus) bindings[28]
            , (ButtonPlus) bindings[30]
            , (TextInputLayout) bindings[27]
            , (ExpandableLayout) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[17]
            , (ImageView) bindings[21]
            , (ImageView) bindings[15]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[7]
            , (ExpandableLayout) bindings[26]
            , (TextInputLayout) bindings[11]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ExpandableLayout) bindings[13]
            , (FrameLayout) bindings[29]
            , (TextViewPlus) bindings[3]
            , (Toolbar) bindings[1]
            , (TextViewPlus) bindings[18]
            , (TextViewPlus) bindings[22]
            , (TextViewPlus) bindings[16]
            , (ExpandableLayout) bindings[25]
            , (TextViewPlus) bindings[20]
            , (ExpandableLayout) bindings[10]
            , (TextInputLayout) bindings[8]
            );
        // Slot 0 is the root ScrollView. Its plain tag is cleared once mapping has used it, and
        // setRootTag then records this binding on the root so it can be looked up from that view
        // later.
        this.mRootScrollView = (ScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass sees a complete binding
        // and hasPendingBindings reports true until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so the flag is never
        // half-updated. requestRebind is called outside the lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with before invalidateAll lowers it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll that lands after the
        // reset raises the flag again rather than being lost. No view expressions follow, so
        // running this only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this path never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout declares no variables. The call reports true for any id and value and keeps
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

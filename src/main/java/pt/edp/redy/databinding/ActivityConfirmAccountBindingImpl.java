/*
 * Builds the activity_confirm_account binding. mapBindings collects the views into 28 slots by id,
 * and the private constructor casts each slot to its field type and passes them to the parent in
 * field order. Slot 0, the root ScrollView, is kept in a private field. With no variables or
 * observed fields, the only state is one dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class ActivityConfirmAccountBindingImpl extends ActivityConfirmAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Insertion order gives the slot numbers; slot 0 is left for the root, so 27 ids need an
        // array of 28, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.text_welcome1, 5);
        sViewsWithIds.put(R.id.text_welcome2, 6);
        sViewsWithIds.put(R.id.recover_form, 7);
        sViewsWithIds.put(R.id.linear_new_pass_form, 8);
        // Slot 9 from id tv_error_wrong_code becomes wrongCodeLayout, and slot 24 from
        // tv_error_pass_mismatch becomes passMismatchLayout.
        sViewsWithIds.put(R.id.tv_error_wrong_code, 9);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 10);
        sViewsWithIds.put(R.id.edit_text_new_pass, 11);
        sViewsWithIds.put(R.id.secure_password, 12);
        sViewsWithIds.put(R.id.error_group, 13);
        sViewsWithIds.put(R.id.iv_error_min_length, 14);
        sViewsWithIds.put(R.id.tv_error_min_length, 15);
        sViewsWithIds.put(R.id.iv_error_char_number, 16);
        sViewsWithIds.put(R.id.tv_error_char_number, 17);
        sViewsWithIds.put(R.id.iv_error_special_char, 18);
        sViewsWithIds.put(R.id.tv_error_special_char, 19);
        sViewsWithIds.put(R.id.iv_error_lower_upper_case, 20);
        sViewsWithIds.put(R.id.tv_error_lower_upper_case, 21);
        // Slot 22 from confirmPasswordTextInputLayout fills confirmPasswordLayout, the second view
        // argument.
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 22);
        sViewsWithIds.put(R.id.edit_text_new_pass_confirmation, 23);
        sViewsWithIds.put(R.id.tv_error_pass_mismatch, 24);
        sViewsWithIds.put(R.id.mismatchOK, 25);
        sViewsWithIds.put(R.id.email_send_button, 26);
        sViewsWithIds.put(R.id.progress, 27);
    }
    // views
    @androidx.annotation.NonNull
    private final ScrollView rootScrollView;

    public ActivityConfirmAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's field order, not slot order, starting with 2, 22, 11 and
        // 23. A view of another class under any of these ids makes its cast throw
        // ClassCastException. The 0 tells the base class to watch no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (pt.edp.redy.ui.views.EditTextPlus) bindings[11]
            , (pt.edp.redy.ui.views.EditTextPlus) bindings[23]
            , (com.blissapplications.android.views.ButtonPlus) bindings[26]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[12]
            , (com.blissapplications.android.views.TextViewPlus) bindings[5]
            , (com.blissapplications.android.views.TextViewPlus) bindings[6]
            , (com.blissapplications.android.views.TextViewPlus) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.blissapplications.android.views.TextViewPlus) bindings[17]
            , (com.blissapplications.android.views.TextViewPlus) bindings[21]
            , (com.blissapplications.android.views.TextViewPlus) bindings[15]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[24]
            , (com.blissapplications.android.views.TextViewPlus) bindings[19]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[9]
            );
        // Slot 0 holds the root, so this cast requires the layout's root to be a ScrollView.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Its tag is cleared before setRootTag records this binding on root, and invalidateAll
        // runs only after every field is set.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit used; it stays set until executeBindings, so
                // hasPendingBindings reports true meanwhile.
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
        // Accepts any id without storing it; the binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every call, matching the zero local fields given to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The reset to 0 shares the lock with invalidateAll, so an invalidation during this
            // call either precedes the reset or sets the flag again after it; no view is changed
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}

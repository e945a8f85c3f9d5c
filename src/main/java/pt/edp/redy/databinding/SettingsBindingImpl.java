/*
 * Fills SettingsBinding's ten view fields from a ConstraintLayout root. mapBindings walks the tree
 * into an eleven-entry array, with the root at 0 and each id from sViewsWithIds at its slot. The
 * private constructor then casts the slots into the parent's parameter order. Nothing is bound
 * beyond the views, so the dirty flag only records whether the pass scheduled by invalidateAll has
 * run.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.settings.SettingsCard;

public class SettingsBindingImpl extends SettingsBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.card_profile_name, 2);
        sViewsWithIds.put(R.id.card_profile_house, 3);
        sViewsWithIds.put(R.id.card_profile_location, 4);
        sViewsWithIds.put(R.id.card_toggle_notifications, 5);
        sViewsWithIds.put(R.id.card_see_tutorial, 6);
        sViewsWithIds.put(R.id.card_enable_coachmarks, 7);
        sViewsWithIds.put(R.id.card_privacy_policies, 8);
        sViewsWithIds.put(R.id.card_edp_contacts, 9);
        sViewsWithIds.put(R.id.card_logout, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mRootLayout;

    public SettingsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eleven entries: the root at index 0 and ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the parent's parameter order: slot 1 is btnBack, then slots 9, 7,
        // 10, 8, 3, 4, 2, 6 and 5. Each must be a SettingsCard, or the cast throws.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (SettingsCard) bindings[9]
            , (SettingsCard) bindings[7]
            , (SettingsCard) bindings[10]
            , (SettingsCard) bindings[8]
            , (SettingsCard) bindings[3]
            , (SettingsCard) bindings[4]
            , (SettingsCard) bindings[2]
            , (SettingsCard) bindings[6]
            , (SettingsCard) bindings[5]
            );
        // Clears the root's plain tag after mapping, then setRootTag records this binding on the
        // root.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Called last, so the scheduled pass sees every field set.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ends the pending state. No view is updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Count 0, so no observable can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

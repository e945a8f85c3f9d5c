/*
 * Implements the control profile cell binding, which has no bound expressions. Eleven view slots
 * are mapped, the root is tagged, and the flag methods only track whether the initial invalidation
 * has run. executeBindings clears the flags and updates nothing, so this binding never changes
 * these views after mapping.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class FragmentCellControleProfileBindingImpl extends FragmentCellControleProfileBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 counts as pending until the constructor's invalidateAll sets the value to 1.
     */
    private long pendingFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 10, and the root occupies slot 0.
        sViewsWithIds.put(R.id.layout_routines_fast_access, 1);
        sViewsWithIds.put(R.id.txt_na, 2);
        sViewsWithIds.put(R.id.txt_total_consumption_lbl, 3);
        sViewsWithIds.put(R.id.control_profile_question_mark, 4);
        sViewsWithIds.put(R.id.selected_device_power, 5);
        sViewsWithIds.put(R.id.selected_device_power_label, 6);
        sViewsWithIds.put(R.id.selected_device_name, 7);
        sViewsWithIds.put(R.id.ib_show_routine, 8);
        sViewsWithIds.put(R.id.group_top, 9);
        sViewsWithIds.put(R.id.group_bottom, 10);
    }

    public FragmentCellControleProfileBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                                  @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCellControleProfileBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // Slots to fields: menuButton takes slot 4 (control_profile_question_mark), controlGroup
        // 10 (group_bottom), deviceGroup 9 (group_top), helpButton 8 (ib_show_routine), divider 1
        // (layout_routines_fast_access), naLabel 7 (selected_device_name), totalConsumptionLabel
        // 5, powerLabel 6, deviceNameLabel 2 (txt_na) and questionMarkLabel 3
        // (txt_total_consumption_lbl).
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (Group) bindings[10]
            , (Group) bindings[9]
            , (ImageButton) bindings[8]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        // Only the root was located by tag here, so only its tag is reset.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the pending flags; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

}

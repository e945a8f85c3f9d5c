/*
 * Concrete binding for fragment_neighbours_by_item. It finds the layout's views once through
 * mapBindings and hands them to the NeighboursByItemBinding constructor. After that it runs only
 * an empty dirty-flag cycle. The layout binds no variables or observables: invalidateAll sets its
 * one bit, executeBindings clears it without touching any view, and setVariable and onFieldChange
 * have nothing to route.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class NeighboursByItemBindingImpl extends NeighboursByItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the slot for each view found by id. Slot 0 (scrollView, the root) and slot 1
        // (linearRoot) are absent here, because they are located by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_bar, 2);
        sViewsWithIds.put(R.id.linear_stage, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.layout_empty_content, 5);
        sViewsWithIds.put(R.id.layout_detail, 6);
        sViewsWithIds.put(R.id.txt_label_result, 7);
        sViewsWithIds.put(R.id.layout_messages, 8);
        sViewsWithIds.put(R.id.iv_result, 9);
        sViewsWithIds.put(R.id.txt_result, 10);
        sViewsWithIds.put(R.id.txt_result_message, 11);
        sViewsWithIds.put(R.id.layout_buttons, 12);
        sViewsWithIds.put(R.id.btn_share, 13);
        sViewsWithIds.put(R.id.btn_how_to_improve, 14);
        sViewsWithIds.put(R.id.linear_my_neighbours, 15);
        sViewsWithIds.put(R.id.iv_who_is_my_neighbours, 16);
        sViewsWithIds.put(R.id.textView2, 17);
    }

    public NeighboursByItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eighteen slots: the root, linearRoot and the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NeighboursByItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order; for
        // example, bindings[14] becomes btnHowToImprove and bindings[13] becomes btnShare. No
        // observable slots are reserved.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.blissapplications.android.views.TextViewPlus) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on linearRoot and scrollView, which mapBindings used to find them. This
        // runs after the super call, once the fields are assigned.
        this.linearRoot.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the single bit so that one first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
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
        // This layout has no variables, so every id, known or not, is reported as set and nothing
        // is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only clears the flags and writes no view, so hasPendingBindings returns false after
            // one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

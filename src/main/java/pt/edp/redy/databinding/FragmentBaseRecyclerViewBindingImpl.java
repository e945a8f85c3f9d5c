/*
 * Implements the base recycler view binding without variables or expressions. It maps four view
 * slots and keeps only the pending-flag bookkeeping that ViewDataBinding expects. invalidateAll
 * sets a single bit, hasPendingBindings reports it, and executeBindings clears it without touching
 * any view.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pt.edp.edpc.redy.R;

public class FragmentBaseRecyclerViewBindingImpl extends FragmentBaseRecyclerViewBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets the value to 1.
     */
    private long pendingFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3, and the root ConstraintLayout occupies slot 0.
        sViewsWithIds.put(R.id.recyclerview_refresh, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.emptyViewContainer, 3);
    }

    public FragmentBaseRecyclerViewBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                               @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBaseRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Slot order for the fields: 0 is the root, 3 is emptyViewContainer, 2 is recyclerview and
        // 1 is recyclerview_refresh.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices because there are no variables to track separately.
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
        // Returns true for any id and value, and no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flags; no view is updated.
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

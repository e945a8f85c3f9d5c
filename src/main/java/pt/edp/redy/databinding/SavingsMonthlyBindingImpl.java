/*
 * Concrete binding for the monthly savings layout. It has mapBindings collect the inflated views
 * into an array, passes three of them to the base class and schedules a full invalidate. With no
 * variables and no observables, each rebind only resets dirtyFlags and writes nothing to the
 * views.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;

public class SavingsMonthlyBindingImpl extends SavingsMonthlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Fills slots 1 and 2; slot 0 is the root layout.
        sViewsWithIds.put(R.id.my_recycler_view, 1);
        sViewsWithIds.put(R.id.layout_coachmark_container, 2);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public SavingsMonthlyBindingImpl(@Nullable DataBindingComponent bindings,
                                     @NonNull View root) {
        // 3 is the array length, for slots 0 to 2.
        this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }
    private SavingsMonthlyBindingImpl(DataBindingComponent bindings,
                                      View root, Object[] bindingViews) {
        // Zero local fields; the arguments pick the container from slot 2, the root from slot 0
        // and the list from slot 1.
        super(bindings, root, 0
            , (FrameLayout) bindingViews[2]
            , (RelativeLayout) bindingViews[0]
            , (RecyclerView) bindingViews[1]
        );
        // Clears the root's tag now that it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; it stays set until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this take-and-clear, hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

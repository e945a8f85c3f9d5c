/*
 * Concrete binding for the victories layout. It has mapBindings collect the root and four mapped
 * views into an array, passes the four to the base class and schedules a full invalidate. With no
 * variables and no observables, executeBindings only clears the dirty flag and leaves the views as
 * the caller set them.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;

public class VictoriesBindingImpl extends VictoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Fills slots 1 to 4; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.rv_victories, 1);
        sViewsWithIds.put(R.id.iv_empty, 2);
        sViewsWithIds.put(R.id.txt_empty, 3);
        sViewsWithIds.put(R.id.group_empty, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public VictoriesBindingImpl(@Nullable DataBindingComponent bindings,
                                @NonNull View root) {
        // 5 is the array length, for slots 0 to 4.
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    private VictoriesBindingImpl(DataBindingComponent bindings,
                                 View root, Object[] bindingViews) {
        // The arguments reorder the slots: group from 4, icon from 2, list from 1 and text from 3.
        super(bindings, root, 0
            , (Group) bindingViews[4]
            , (ImageView) bindingViews[2]
            , (RecyclerView) bindingViews[1]
            , (TextView) bindingViews[3]);
        this.rootLayout = ((ConstraintLayout) bindingViews[0]);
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
        // No observable is ever registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock; the views themselves are never written here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

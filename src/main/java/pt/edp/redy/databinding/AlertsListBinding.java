/*
 * Binds a list screen of alerts: an app bar with a toolbar, back and save buttons, a divider line
 * and a RecyclerView, under a RelativeLayout root. It fills a bindings array from a static
 * id-to-slot table and passes the slots to the AddressActivityBinding constructor in that parent's
 * order. Unlike its siblings it keeps no root field of its own, because the root slot goes to the
 * parent. It declares no variables, so a rebind only swaps its dirty flag to zero.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public class AlertsListBinding extends AddressActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to slots 1 to 6. Slot 0 is the RelativeLayout root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AlertsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AlertsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to match the parent's parameters. For example, the line
        // view in slot 5 comes before the RecyclerView in slot 6, and the save button in slot 4
        // follows both.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageButton) bindings[3]
                , (View) bindings[5]
                , (RecyclerView) bindings[6]
                , (ImageButton) bindings[4]
                , (RelativeLayout) bindings[0]
                , (Toolbar) bindings[2]
        );
        // Clears the tag on the inherited footerLayout view. setRootTag then associates this
        // binding with root.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings, then a rebind
            // is scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags atomically. No views are bound from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

        @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change causes a rebind.
        return false;
    }

}

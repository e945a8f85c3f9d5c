/*
 * Binds the alerts layout whose views end up in ActivityAlertsBinding. A static table maps view
 * ids to slots in a bindings array, and the constructor casts those slots into the parent's
 * parameters. It keeps the root ConstraintLayout for itself. It declares no variables and observes
 * no fields, so its rebind cycle only sets and clears a dirty flag. The public constructor must
 * run mapBindings first, because the array it returns is the only source of the views.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public class ActivityAlertsInfoBinding extends ActivityAlertsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is not listed here and
     * is read as the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 4);
        // The img_info view fills slot 6, which the constructor hands to the parent as saveButton.
        sViewsWithIds.put(R.id.img_info, 6);
        sViewsWithIds.put(R.id.labelBarrier, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding reports pending work until invalidateAll replaces the
     * value with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAlertsInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slot 0 plus slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAlertsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, title comes
        // from slot 5 and subtitle from slot 4.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[6]
                , (Barrier) bindings[7]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the mapping tag on the root layout, then setRootTag links this binding to root so
        // a later bind call on that view can find it.
        setRootTag(root);
        // Runs last, after every field is assigned, to mark the binding dirty and request a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under this object's lock, which hasPendingBindings and executeBindings also
            // take.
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
            // Takes and clears the flags together under the lock. No view is updated afterwards
            // because the layout has no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

        @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, ignores the value and reports it as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never leads to a rebind.
        return false;
    }

}

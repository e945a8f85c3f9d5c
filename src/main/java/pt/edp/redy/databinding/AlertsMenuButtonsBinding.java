/*
 * Binds the alerts menu screen whose views live in ActivityAlertsMenuBinding: two alert cards, a
 * progress bar, the menu and the toolbar. A static table maps their ids to slots 1 to 5 of a
 * six-slot bindings array. The constructor casts those slots in the parent's order and keeps slot
 * 0 as a private ConstraintLayout root. It has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only manage a single dirty flag under this object's lock.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public class AlertsMenuButtonsBinding extends ActivityAlertsMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the indices the private constructor reads back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.redy_menu, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.device_alerts_btn, 4);
        sViewsWithIds.put(R.id.house_alerts_btn, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps the binding pending from construction until invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public AlertsMenuButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlertsMenuButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The device and house cards come from slots 4 and 5 but are the first two arguments,
        // matching the parent's parameter order.
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (CardView) bindings[5]
                , (ProgressBar) bindings[1]
                , (RedyMenu) bindings[2]
                , (RedyToolbar) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is cast to ConstraintLayout, so the layout's top view must be one. Its tag is
        // cleared before setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still outstanding.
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
            dirtyFlags = mDirtyFlags;
            // Clears pending work under the lock. There are no expressions to evaluate afterwards.
            mDirtyFlags = 0;
        }
    }

        @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind because nothing is observed.
        return false;
    }

}

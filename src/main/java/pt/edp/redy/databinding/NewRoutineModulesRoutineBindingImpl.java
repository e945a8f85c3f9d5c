/*
 * Concrete binding for the modules-routine layout. The public constructor has mapBindings collect
 * the inflated views into an array, the private one passes the list to the base class and clears
 * the root tag, and a full invalidate is scheduled. No view here is bound to an expression, so the
 * dirty flags are only set and cleared, and executeBindings writes nothing to views.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine.NewRoutineModulesRoutineViewModel;

public class NewRoutineModulesRoutineBindingImpl extends NewRoutineModulesRoutineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the list's id at slot 1 of the array that mapBindings fills; slot 0 holds the root
        // layout.
        sViewsWithIds.put(R.id.rv_modules_routine, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public NewRoutineModulesRoutineBindingImpl(@Nullable DataBindingComponent bindings,
                                               @NonNull View root) {
        // 2 is the array length, for slots 0 and 1.
        this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }
    private NewRoutineModulesRoutineBindingImpl(DataBindingComponent bindings,
                                                View root, Object[] bindingViews) {
        // Zero local fields means no observables are registered, which is why onFieldChange always
        // returns false.
        super(bindings, root, 0, (RecyclerView) bindingViews[1]);
        this.rootLayout = ((ConstraintLayout) bindingViews[0]);
        // Clears the tag on the root layout now that it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag this class sets; hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 2L;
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
        boolean isVariableSet = true;
        // Only variable id 10 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if(10 == variableId) {
            setViewModel((NewRoutineModulesRoutineViewModel) variableValue);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }

    @Override
    public void setViewModel(@Nullable NewRoutineModulesRoutineViewModel viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a change that arrives during a pass sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

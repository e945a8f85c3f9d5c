/*
 * Concrete binding for fragment_new_routine_modules_list. It locates the root and the rv_modules
 * recycler view through mapBindings, passes the recycler view up, and accepts the view model under
 * variable id 10. executeBindings reads no variable and writes no view, so the dirty-flag cycle
 * only sets bit 0x2 and clears it.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.routines.newroutine.newroutinemoduleslist.NewRoutineModulesListViewModel;

public class NewRoutineModulesListBindingImpl extends NewRoutineModulesListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // rv_modules fills slot 1 and becomes the base class's recyclerView. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_modules, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mRootLayout;

    public NewRoutineModulesListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root and rv_modules.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewRoutineModulesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the root has been found.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. No code here sets any other bit, so after construction the flags
                // are either 0x2 or 0.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 10 is accepted. The value is cast, so an object of another type throws
        // ClassCastException, while null passes through.
        if (10 == variableId) {
            setViewModel((NewRoutineModulesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable NewRoutineModulesListViewModel ViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested. executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist (0 was passed to the base constructor), so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only clears the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

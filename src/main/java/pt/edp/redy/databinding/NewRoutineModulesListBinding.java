/*
 * Declares the binding for fragment_new_routine_modules_list: one recycler view handle and a
 * bindable NewRoutineModulesListViewModel variable, plus static entry points to inflate or bind
 * that layout. The view model is kept in the protected mViewModel field. Storing it is left to the
 * subclass's setViewModel, and getViewModel returns whatever was last stored, which is null before
 * any set.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.redy.view.routines.newroutine.newroutinemoduleslist.NewRoutineModulesListViewModel;

public abstract class NewRoutineModulesListBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setter can write it directly; it stays null until setViewModel is
     * called.
     */
    @androidx.databinding.Bindable
    protected NewRoutineModulesListViewModel mViewModel;
    /**
     * In NewRoutineModulesListBindingImpl this is the view with id rv_modules.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    protected NewRoutineModulesListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Implemented by NewRoutineModulesListBindingImpl, which only stores the reference.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable NewRoutineModulesListViewModel ViewModel);
    @androidx.annotation.Nullable
    public NewRoutineModulesListViewModel getViewModel() {
        return mViewModel;
    }
    @androidx.annotation.NonNull
    public static NewRoutineModulesListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static NewRoutineModulesListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // root provides layout parameters, and attachToRoot decides whether the views are also
        // added to it. The result is cast to this type.
        return (NewRoutineModulesListBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.fragment_new_routine_modules_list, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static NewRoutineModulesListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static NewRoutineModulesListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the new root view gets no parent-generated layout parameters.
        return (NewRoutineModulesListBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.fragment_new_routine_modules_list, null, false, bindingComponent);
    }
    public static NewRoutineModulesListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NewRoutineModulesListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding for a view already inflated from this layout; the result is cast to
        // this type.
        return (NewRoutineModulesListBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.fragment_new_routine_modules_list);
    }
}

/*
 * Gives typed access to the modules-routine fragment layout. Each static inflate and bind method
 * resolves R.layout.fragment_new_routine_modules_routine through DataBindingUtil, which returns
 * the layout's concrete binding, and casts it to this abstract type. Callers then reach the list
 * through modulesList and pass a view model through setViewModel, whose storage is left to the
 * subclass.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine.NewRoutineModulesRoutineViewModel;

public abstract class NewRoutineModulesRoutineBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so the list reference stays fixed for the life of the
     * binding.
     */
    @NonNull
    public final RecyclerView modulesList;

    /**
     * Kept here so getViewModel can return it; the subclass writes it in setViewModel.
     */
    @Bindable
    protected NewRoutineModulesRoutineViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the base class tracks for this binding;
     * the subclass passes the list it found in the inflated tree.
     */
    protected NewRoutineModulesRoutineBinding(DataBindingComponent bindingComponent, View root,
                                              int localFieldCount, RecyclerView modulesList) {
        super(bindingComponent, root, localFieldCount);
        this.modulesList = modulesList;
    }

    public abstract void setViewModel(@Nullable NewRoutineModulesRoutineViewModel viewModel);

    @Nullable
    public NewRoutineModulesRoutineViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static NewRoutineModulesRoutineBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewRoutineModulesRoutineBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters. The cast holds because
        // DataBindingUtil builds the binding class generated for this layout id.
        return (NewRoutineModulesRoutineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_routine_modules_routine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewRoutineModulesRoutineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters until it is
        // added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewRoutineModulesRoutineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (NewRoutineModulesRoutineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_routine_modules_routine, null, false, bindingComponent);
    }

    public static NewRoutineModulesRoutineBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewRoutineModulesRoutineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NewRoutineModulesRoutineBinding)bind(bindingComponent, view, R.layout.fragment_new_routine_modules_routine);
    }
}

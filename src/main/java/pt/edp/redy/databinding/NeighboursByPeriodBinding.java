/*
 * Exposes the progress bar and recycler view of fragment_neighbours_by_period, plus static inflate
 * and bind entry points for that layout. Both handles are fixed in the constructor;
 * NeighboursByPeriodBindingImpl fills them from views it finds by id. The shorter overloads fill
 * in the default DataBindingComponent and pass through to the versions that call
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NeighboursByPeriodBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    /**
     * In NeighboursByPeriodBindingImpl this holds the view with id recyclerViewMonthly, not a view
     * named recyclerView.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments are matched by position: progressBar first, then recyclerView.
     */
    protected NeighboursByPeriodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ProgressBar progressBar
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    @androidx.annotation.NonNull
    public static NeighboursByPeriodBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static NeighboursByPeriodBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout parameters even when attachToRoot is false. The result is cast to
        // this binding type.
        return (NeighboursByPeriodBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.fragment_neighbours_by_period, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static NeighboursByPeriodBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static NeighboursByPeriodBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the new root view gets no parent-generated layout parameters.
        return (NeighboursByPeriodBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.fragment_neighbours_by_period, null, false, bindingComponent);
    }
    public static NeighboursByPeriodBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NeighboursByPeriodBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding for a view already inflated from fragment_neighbours_by_period; the
        // result is cast to this type.
        return (NeighboursByPeriodBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.fragment_neighbours_by_period);
    }
}

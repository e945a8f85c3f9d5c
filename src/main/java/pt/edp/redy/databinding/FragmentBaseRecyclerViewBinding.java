/*
 * Typed holder for the fragment_base_recycler_view layout, exposing its root ConstraintLayout, a
 * FrameLayout, a RecyclerView and a SwipeRefreshLayout as final fields. It declares no bindable
 * variables, so it serves only as direct access to these views. Instances come from the static
 * inflate overloads, which build the view tree, or from bind, which wraps an existing one. The
 * overloads without a component fall back to DataBindingUtil's default component before reaching
 * the two calls that name the layout.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pt.edp.edpc.redy.R;

public abstract class FragmentBaseRecyclerViewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Each field is assigned once here, from views the subclass located; nothing reassigns them
     * later.
     */
    protected FragmentBaseRecyclerViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout rootLayout, FrameLayout frameContainer, RecyclerView recyclerView,
                                              SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only provides
     * layout params.
     */
    @androidx.annotation.NonNull
    public static FragmentBaseRecyclerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentBaseRecyclerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                          @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil producing the binding class registered for this
        // layout id.
        return (FragmentBaseRecyclerViewBinding)DataBindingUtil
            .inflate(inflater, R.layout.fragment_base_recycler_view, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentBaseRecyclerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view to a container.
     */
    @androidx.annotation.NonNull
    public static FragmentBaseRecyclerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable DataBindingComponent component) {
        return (FragmentBaseRecyclerViewBinding)DataBindingUtil
            .inflate(inflater, R.layout.fragment_base_recycler_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentBaseRecyclerViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBaseRecyclerViewBinding bind(@androidx.annotation.NonNull View view,
                                                       @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from fragment_base_recycler_view.
        return (FragmentBaseRecyclerViewBinding)bind(component, view, R.layout.fragment_base_recycler_view);
    }
}

/*
 * Declares the typed view fields for the routines layout and the static entry points that create a
 * binding for it. The inflate overloads build a new view tree from activity_routines through
 * DataBindingUtil, and the bind overloads wrap a tree that is already inflated. Overloads without
 * a component fall back to DataBindingUtil's default component. RoutinesBindingImpl fills the five
 * final fields once, through the protected constructor, from views found in the tree.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public abstract class RoutinesBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout noItemsLayout;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final RedyMenu redyMenu;
    @androidx.annotation.NonNull
    public final RecyclerView routinesList;
    @androidx.annotation.NonNull
    public final RedyToolbar toolbar;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The views arrive
     * already found and are stored as they are, with no lookup here.
     */
    protected RoutinesBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout noItemsLayout
        , ProgressBar progressBar
        , RedyMenu redyMenu
        , RecyclerView routinesList
        , RedyToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noItemsLayout = noItemsLayout;
        this.progressBar = progressBar;
        this.redyMenu = redyMenu;
        this.routinesList = routinesList;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot true the new tree is added to root. With false, root only supplies layout
     * parameters, and root may also be null.
     */
    @androidx.annotation.NonNull
    public static RoutinesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RoutinesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for
        // activity_routines.
        return (RoutinesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_routines, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static RoutinesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root view to a
     * container itself.
     */
    @androidx.annotation.NonNull
    public static RoutinesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        return (RoutinesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_routines, null, false, component);
    }

    public static RoutinesBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from activity_routines, since the layout id passed here decides which
     * binding is built for it.
     */
    public static RoutinesBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        return (RoutinesBinding)bind(component, view, R.layout.activity_routines);
    }
}

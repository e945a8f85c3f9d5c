/*
 * Abstract data-binding class for the filter widget layout. It exposes the clear, previous and
 * next buttons, two constraint layouts and a recycler view, plus one bindable HouseListViewModel
 * whose setter a subclass implements. Static factories inflate or bind R.layout.view_filter_widget
 * through DataBindingUtil and cast the result to this type. They use the default binding component
 * unless one is passed in.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.house.filter.HouseListViewModel;

public abstract class FilterWidgetBinding extends ViewDataBinding {

    @NonNull
    public final Button clearButton;

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ConstraintLayout widgetLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected HouseListViewModel viewModel;

    protected FilterWidgetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  Button clearButton, ImageButton prevButton, ImageButton nextButton,
                                  ConstraintLayout filterLayout, ConstraintLayout widgetLayout, RecyclerView
                                          recyclerView) {
        // The subclass passes its observed-field count and the views it found; each view is stored
        // once and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.filterLayout = filterLayout;
        this.widgetLayout = widgetLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract so that the concrete binding can mark its own dirty bits and schedule a rebind when
     * the model changes.
     */
    public abstract void setViewModel(@Nullable HouseListViewModel viewModel);

    @Nullable
    public HouseListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FilterWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent component) {
        // The cast assumes view_filter_widget is bound to this class; otherwise it throws
        // ClassCastException.
        return (FilterWidgetBinding) DataBindingUtil
                .inflate(inflater, R.layout.view_filter_widget, root, attachToRoot, component);
    }

    @NonNull
    public static FilterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        return (FilterWidgetBinding) DataBindingUtil
                .inflate(inflater, R.layout.view_filter_widget, null, false, component);
    }

    public static FilterWidgetBinding bind(@NonNull View view) {
        // Binds an existing view inflated from view_filter_widget instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilterWidgetBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        return (FilterWidgetBinding) bind(component, view, R.layout.view_filter_widget);
    }
}

/*
 * Abstract data-binding class for the filter button layout. It holds the icon, badge, check and
 * label views and one bindable FilterButton item. The subclass implements the item's setter so
 * that it can mark its own dirty bits and schedule a rebind. Static factories inflate or bind
 * R.layout.view_filter_button via DataBindingUtil and cast the result to this type.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.house.filter.FilterButton;

public abstract class FilterButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView checkView;

    @NonNull
    public final TextView labelView;

    @Bindable
    protected FilterButton item;

    protected FilterButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  ImageView iconView, ImageView badgeView, ImageView checkView, TextView labelView) {
        // The subclass supplies the local field count and the four views it found in the inflated
        // layout; each view is stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.checkView = checkView;
        this.labelView = labelView;
    }

    /**
     * The implementation stores the item, sets its dirty bit and requests a rebind. Null is
     * accepted and leaves the image and label empty and the badge and check hidden.
     */
    public abstract void setItem(@Nullable FilterButton item);

    @Nullable
    public FilterButton getItem() {
        return item;
    }

    @NonNull
    public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent component) {
        // When component is non-null, it supplies instance binding adapters; the cast assumes
        // view_filter_button is bound to this class.
        return (FilterButtonBinding) DataBindingUtil
                .inflate(inflater, R.layout.view_filter_button, root, attachToRoot, component);
    }

    @NonNull
    public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        return (FilterButtonBinding) DataBindingUtil
                .inflate(inflater, R.layout.view_filter_button, null, false, component);
    }

    public static FilterButtonBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from view_filter_button, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilterButtonBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        return (FilterButtonBinding) bind(component, view, R.layout.view_filter_button);
    }
}

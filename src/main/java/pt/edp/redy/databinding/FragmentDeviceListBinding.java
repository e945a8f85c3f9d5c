/*
 * Typed holder for the fragment_device_list layout, exposing a single RecyclerView field and no
 * bindable variables. Static inflate overloads build the view tree, and bind wraps an existing
 * view. Overloads without a component use DataBindingUtil's default component and end in calls
 * that name R.layout.fragment_device_list and cast the result to this class.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;

public abstract class FragmentDeviceListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * Assigns the RecyclerView once, from the view the subclass located.
     */
    protected FragmentDeviceListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot false, root only provides layout params and the caller adds the view.
     */
    @androidx.annotation.NonNull
    public static FragmentDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                    @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding registered for this layout id.
        return (FragmentDeviceListBinding)DataBindingUtil
            .inflate(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent and no attach.
     */
    @androidx.annotation.NonNull
    public static FragmentDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable DataBindingComponent component) {
        return (FragmentDeviceListBinding)DataBindingUtil
            .inflate(inflater, R.layout.fragment_device_list, null, false, component);
    }

    /**
     * Wraps an already inflated view with the default component.
     */
    public static FragmentDeviceListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeviceListBinding bind(@androidx.annotation.NonNull View view,
                                                 @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from fragment_device_list.
        return (FragmentDeviceListBinding)bind(component, view, R.layout.fragment_device_list);
    }
}

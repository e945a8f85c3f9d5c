/*
 * Holds typed references to the app bar, back button, progress bar, recycler view and toolbar of
 * the activity_my_profile layout, and provides inflate and bind factories for that layout. The
 * protected constructor only stores views that a concrete subclass, such as MyProfileBindingImpl,
 * has already resolved. Each factory that takes no component passes
 * DataBindingUtil.getDefaultComponent() on to its counterpart.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public abstract class MyProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar2;


    /**
     * Takes the views in this parameter order, which the subclass must follow when it casts its
     * bindings array.
     */
    protected MyProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ImageButton backButton
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , Toolbar toolbar2
    ) {
        // localFieldCount sizes the table of observed fields in ViewDataBinding, and
        // MyProfileBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar2 = toolbar2;
    }

    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_my_profile. With attachToRoot true, the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the root view is detached and receives no container layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_profile, null, false, bindingComponent);
    }

    public static MyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding already stored on the view, or creates one for activity_my_profile. The
     * cast holds only for views from that layout.
     */
    public static MyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MyProfileBinding) bind(bindingComponent, view, R.layout.activity_my_profile);
    }
}

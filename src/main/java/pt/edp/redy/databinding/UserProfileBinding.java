package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

/**
 * Holds the views of R.layout.activity_user_profile. The layout has no variables, so every field
 * is a view fixed once at construction.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageButton saveButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView titleProfile;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Inflates the view hierarchy represented by this Binding object and all its sub-views. <p>
     * This version uses the {@link DataBindingUtil#getDefaultComponent() default bindingComponent}.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent The parent the inflated hierarchy should be attached to
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent
     * @return The binding generated for the inflated View hierarchy
     */
    @NonNull
    public static UserProfileBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable
                                             ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument overload, using the process-wide default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by this Binding object and all its sub-views. <p>
     * This version uses the provided <code>bindingComponent</code>.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent The parent the inflated hierarchy should be attached to
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent
     * @param bindingComponent The bindingComponent to associate with the generated Binding
     * @return The binding generated for the inflated View hierarchy
     */
    @NonNull
    public static UserProfileBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable
                                             ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater ignores attachToParent and the root's layout params
        // are not resolved against any parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_profile, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by this Binding object and all its sub-views. <p>
     * This version uses the {@link DataBindingUtil#getDefaultComponent() default bindingComponent}.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @return The binding generated for the inflated View hierarchy
     */
    @NonNull
    public static UserProfileBinding inflate(@NonNull
                                             LayoutInflater inflater) {
        // Same as the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by this Binding object and all its sub-views. <p>
     * This version uses the provided <code>bindingComponent</code>.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param bindingComponent The bindingComponent to associate with the generated Binding
     * @return The binding generated for the inflated View hierarchy
     */
    @NonNull
    public static UserProfileBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Never attaches. The caller must add the returned root view to a hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_profile, null, false, bindingComponent);
    }
    /**
     * Bind a view hierarchy by finding views by id. <p>
     * This version uses the {@link DataBindingUtil#getDefaultComponent() default bindingComponent}.
     *
     * @param view The root view of the inflated binding layout
     * @return The binding generated for the given <code>view</code>
     */
    public static UserProfileBinding bind(@NonNull
                                          View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind a view hierarchy by finding views by id. <p>
     * This version uses the provided <code>bindingComponent</code>.
     *
     * @param view The root view of the inflated binding layout
     * @param bindingComponent The bindingComponent to associate with the generated Binding
     * @return The binding generated for the given <code>view</code> and <code>bindingComponent</code>
     */
    public static UserProfileBinding bind(@NonNull
                                          View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view is the root of an inflated activity_user_profile
        // layout.
        return (UserProfileBinding)bind(bindingComponent, view, R.layout.activity_user_profile);
    }
    /**
     * @param bindingComponent The bindingComponent associated with this binding class
     * @param root The view that hosts this binding class.
     * @param localFieldCount The number of local fields to be allocated.
     */
    protected UserProfileBinding(DataBindingComponent bindingComponent,
                                  View root, int localFieldCount
            , AppBarLayout appBarLayout, ImageButton backButton, ProgressBar progressBar, RecyclerView recyclerView, ImageButton saveButton, CoordinatorLayout coordinatorLayout, TextView titleProfile, Toolbar toolbar) {
        // localFieldCount is the number of observed fields. The implementation passes 0 because
        // nothing here is observed.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.coordinatorLayout = coordinatorLayout;
        this.titleProfile = titleProfile;
        this.toolbar = toolbar;
    }
}

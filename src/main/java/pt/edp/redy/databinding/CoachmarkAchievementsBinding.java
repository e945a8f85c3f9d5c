package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

/**
 * Holds the views of R.layout.coachmark_achievements plus one bindable variable, count, which may
 * be null.
 */
public abstract class CoachmarkAchievementsBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setCount. The getter returns whatever was last stored,
     * including null.
     */
    @Bindable
    protected Integer count;

    // views
    @NonNull
    public final ImageView ivVictory1;
    @NonNull
    public final ImageView ivVictory2;
    @NonNull
    public final TextView txtVictory;
    @NonNull
    public final View dimBottom;
    @NonNull
    public final View dimTop;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View layoutTarget;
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
    public static CoachmarkAchievementsBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable
                                             ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument overload with the default component.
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
    public static CoachmarkAchievementsBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable
                                             ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, attachToParent has no effect and no parent layout params are
        // applied.
        return DataBindingUtil.inflate(inflater, R.layout.coachmark_achievements, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by this Binding object and all its sub-views. <p>
     * This version uses the {@link DataBindingUtil#getDefaultComponent() default bindingComponent}.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @return The binding generated for the inflated View hierarchy
     */
    @NonNull
    public static CoachmarkAchievementsBinding inflate(@NonNull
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
    public static CoachmarkAchievementsBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Never attaches. The returned root must be added to a hierarchy by the caller.
        return DataBindingUtil.inflate(inflater, R.layout.coachmark_achievements, null, false, bindingComponent);
    }
    /**
     * Bind a view hierarchy by finding views by id. <p>
     * This version uses the {@link DataBindingUtil#getDefaultComponent() default bindingComponent}.
     *
     * @param view The root view of the inflated binding layout
     * @return The binding generated for the given <code>view</code>
     */
    public static CoachmarkAchievementsBinding bind(@NonNull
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
    public static CoachmarkAchievementsBinding bind(@NonNull
                                          View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view is the root of an inflated coachmark_achievements
        // layout.
        return (CoachmarkAchievementsBinding)bind(bindingComponent, view, R.layout.coachmark_achievements);
    }
    /**
     * @param bindingComponent The bindingComponent associated with this binding class
     * @param root The view that hosts this binding class.
     * @param localFieldCount The number of local fields to be allocated.
     */
    protected CoachmarkAchievementsBinding(DataBindingComponent bindingComponent,
                                  View root, int localFieldCount
            , ImageView ivVictory1, ImageView ivVictory2, TextView txtVictory, View dimBottom, View dimTop, ConstraintLayout rootLayout, View layoutTarget) {
        // The views are assigned once and are final, so the same instances are returned for the
        // binding's whole life.
        super(bindingComponent, root, localFieldCount);
        this.ivVictory1 = ivVictory1;
        this.ivVictory2 = ivVictory2;
        this.txtVictory = txtVictory;
        this.dimBottom = dimBottom;
        this.dimTop = dimTop;
        this.rootLayout = rootLayout;
        this.layoutTarget = layoutTarget;
    }
    /**
     * Implementations decide whether setting count schedules a rebind.
     */
    public abstract void setCount(@Nullable Integer count);
    @Nullable
    public Integer getCount() {
        return count;
    }
}

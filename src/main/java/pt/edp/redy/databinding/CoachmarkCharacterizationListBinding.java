package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Holds the views of R.layout.coachmark_characterization_list. It has three bindable variables:
 * description, name and position, each of which may be null.
 */
public abstract class CoachmarkCharacterizationListBinding extends ViewDataBinding {
    /**
     * Shown in textDescription by the implementation.
     */
    @Bindable
    protected String description;
    /**
     * Shown in a name text view that is not exposed as a field here.
     */
    @Bindable
    protected String name;
    /**
     * Stored only. No view reads it.
     */
    @Bindable
    protected Integer position;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View bottomView;
    @NonNull
    public final CheckBox checkboxDummy;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView guide1;
    @NonNull
    public final ImageView guide2;
    @NonNull
    public final TextView textGuide1;
    @NonNull
    public final TextView textGuide2;
    @NonNull
    public final View topView;
    @NonNull
    public final TextView textDescription;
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
    public static CoachmarkCharacterizationListBinding inflate(@NonNull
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
    public static CoachmarkCharacterizationListBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable
                                             ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, attachToParent has no effect and no parent layout params are
        // applied.
        return DataBindingUtil.inflate(inflater, R.layout.coachmark_characterization_list, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by this Binding object and all its sub-views. <p>
     * This version uses the {@link DataBindingUtil#getDefaultComponent() default bindingComponent}.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @return The binding generated for the inflated View hierarchy
     */
    @NonNull
    public static CoachmarkCharacterizationListBinding inflate(@NonNull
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
    public static CoachmarkCharacterizationListBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Never attaches. The caller adds the returned root to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.coachmark_characterization_list, null, false, bindingComponent);
    }
    /**
     * Bind a view hierarchy by finding views by id. <p>
     * This version uses the {@link DataBindingUtil#getDefaultComponent() default bindingComponent}.
     *
     * @param view The root view of the inflated binding layout
     * @return The binding generated for the given <code>view</code>
     */
    public static CoachmarkCharacterizationListBinding bind(@NonNull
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
    public static CoachmarkCharacterizationListBinding bind(@NonNull
                                          View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view is the root of an inflated
        // coachmark_characterization_list layout.
        return (CoachmarkCharacterizationListBinding)bind(bindingComponent, view, R.layout.coachmark_characterization_list);
    }
    /**
     * @param bindingComponent The bindingComponent associated with this binding class
     * @param root The view that hosts this binding class.
     * @param localFieldCount The number of local fields to be allocated.
     */
    protected CoachmarkCharacterizationListBinding(DataBindingComponent bindingComponent,
                                  View root, int localFieldCount
            , ConstraintLayout rootLayout, View bottomView, CheckBox checkboxDummy, ConstraintLayout container, ImageView guide1, ImageView guide2, TextView textGuide1, TextView textGuide2, View topView, TextView textDescription) {
        // The views are final and assigned once. rootLayout is also the hierarchy's root view.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomView = bottomView;
        this.checkboxDummy = checkboxDummy;
        this.container = container;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.textGuide1 = textGuide1;
        this.textGuide2 = textGuide2;
        this.topView = topView;
        this.textDescription = textDescription;
    }
    /**
     * Implementations decide whether a change reaches the views.
     */
    public abstract void setDescription(@Nullable String description);
    @Nullable
    public String getDescription() {
        return description;
    }
    public abstract void setName(@Nullable String name);
    @Nullable
    public String getName() {
        return name;
    }
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return position;
    }
}

/*
 * Declares the views of the survey layout (a background view, the questions container and the
 * question text) together with the view model slot. It also offers static factories that inflate
 * or bind that layout and cast the result to this type. A subclass supplies setViewModel and the
 * logic that copies view model values into the views.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.base.SurveyViewModel;

public abstract class SurveyBinding extends ViewDataBinding {
    /**
     * Holds the current view model; the subclass writes it in setViewModel and getViewModel
     * returns it as-is, null included.
     */
    @Bindable protected SurveyViewModel mViewModel;

    // views
    @NonNull
    public final View backgroundView;
    @NonNull
    public final LinearLayout questionsContainer;
    @NonNull
    public final TextView questionText;

    /**
     * Stores the views the subclass resolved from the layout; _localFieldCount is the number of
     * observables that subclass may register.
     */
    protected SurveyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , LinearLayout questionsContainer
        , TextView questionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.questionsContainer = questionsContainer;
        this.questionText = questionText;
    }
    //getters and setters


    public abstract void setViewModel(@Nullable SurveyViewModel ViewModel);
    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public SurveyViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default DataBindingComponent; the overload below takes an explicit one.
     */
    @NonNull
    public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SurveyBinding)DataBindingUtil.inflate(inflater, R.layout.view_survey, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root.
     */
    @NonNull
    public static SurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (SurveyBinding)DataBindingUtil.inflate(inflater, R.layout.view_survey, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from the survey layout, using the default component.
     */
    public static SurveyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component and always binds against the survey layout resource.
     */
    public static SurveyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SurveyBinding)bind(bindingComponent, view, R.layout.view_survey);
    }
}

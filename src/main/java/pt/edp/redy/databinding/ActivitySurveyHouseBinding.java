/*
 * Gives typed access to the back button, next button and SurveyView of activity_survey_house and
 * carries two bindable values: a SurveyActions presenter and a HouseSurveyViewModel. Instances
 * come from the static inflate and bind overloads, all routed through DataBindingUtil with that
 * layout id. SurveyViewBinding implements both abstract setters. There, only the presenter setter
 * marks the binding dirty and leads to click listeners being set on the two buttons.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.base.SurveyActions;
import pt.edp.redy.view.survey.base.SurveyView;
import pt.edp.redy.view.survey.house.HouseSurveyViewModel;

public abstract class ActivitySurveyHouseBinding extends ViewDataBinding {

    /**
     * Assigned by SurveyViewBinding.setSurveyPresenter. executeBindings there reads it to build
     * the button listeners, and a null value leaves both buttons with no listener.
     */
    @androidx.databinding.Bindable
    protected SurveyActions surveyPresenter;

    /**
     * Assigned by SurveyViewBinding.setHouseViewModel, which requests no rebind, so a change here
     * does not by itself update any view.
     */
    @androidx.databinding.Bindable
    protected HouseSurveyViewModel houseViewModel;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final SurveyView surveyView;

    /**
     * Stores the views in the order given. SurveyViewBinding passes bindings[2] as backButton and
     * bindings[1] as nextButton. Both are ImageButtons, so reordering these parameters would
     * compile and swap the buttons.
     */
    protected ActivitySurveyHouseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldId
            , ImageButton backButton
            , ImageButton nextButton
            , SurveyView surveyView

    ) {
        super(bindingComponent, root_, localFieldId);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.surveyView = surveyView;

    }

    @Nullable
    public SurveyActions getSurveyPresenter() {
        return surveyPresenter;
    }

    @Nullable
    public HouseSurveyViewModel getHouseViewModel() {
        return houseViewModel;
    }

    /**
     * Delegates with the default DataBindingComponent. The root and attachToRoot arguments behave
     * as in LayoutInflater.inflate.
     */
    @NonNull
    public static ActivitySurveyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySurveyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySurveyHouseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_survey_house, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivitySurveyHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySurveyHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySurveyHouseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_survey_house, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was inflated from activity_survey_house, using the default component.
     */
    public static ActivitySurveyHouseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySurveyHouseBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySurveyHouseBinding)bind(bindingComponent, view, R.layout.activity_survey_house);
    }
    /**
     * SurveyViewBinding.setVariable also reaches this setter when the variable id is 1.
     */
    public abstract void setSurveyPresenter(@Nullable SurveyActions SurveyPresenter);

    /**
     * SurveyViewBinding.setVariable also reaches this setter when the variable id is 10.
     */
    public abstract void setHouseViewModel(@Nullable HouseSurveyViewModel HouseViewModel);

}

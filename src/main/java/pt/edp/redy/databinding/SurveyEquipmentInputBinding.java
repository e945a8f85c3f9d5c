/*
 * Declares the views of the equipment input layout (an icon, a value input field and a label)
 * together with the view model slot. It offers static factories that inflate or bind that layout
 * and cast the result to this type. A subclass supplies setViewModel and the binding logic.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.equipments.survey.EquipmentInputViewModel;

public abstract class SurveyEquipmentInputBinding extends ViewDataBinding {
    /**
     * Holds the current view model; the subclass writes it and getViewModel returns it, null
     * included.
     */
    @Bindable protected EquipmentInputViewModel mViewModel;

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final EditText valueInput;
    @NonNull
    public final TextView label;

    /**
     * Keeps the three views the subclass resolved; _localFieldCount is the number of observables
     * it may register.
     */
    protected SurveyEquipmentInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , EditText valueInput
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.valueInput = valueInput;
        this.label = label;
    }
    //getters and setters


    public abstract void setViewModel(@Nullable EquipmentInputViewModel ViewModel);
    /**
     * Null until setViewModel has been called with a model.
     */
    @Nullable
    public EquipmentInputViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates to the four-argument overload with the default DataBindingComponent.
     */
    @NonNull
    public static SurveyEquipmentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SurveyEquipmentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SurveyEquipmentInputBinding)DataBindingUtil.inflate(inflater, R.layout.view_survey_equipment_input, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the root is neither attached nor given parent layout params.
     */
    @NonNull
    public static SurveyEquipmentInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SurveyEquipmentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (SurveyEquipmentInputBinding)DataBindingUtil.inflate(inflater, R.layout.view_survey_equipment_input, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static SurveyEquipmentInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Always binds against the equipment input layout resource.
     */
    public static SurveyEquipmentInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SurveyEquipmentInputBinding)bind(bindingComponent, view, R.layout.view_survey_equipment_input);
    }
}

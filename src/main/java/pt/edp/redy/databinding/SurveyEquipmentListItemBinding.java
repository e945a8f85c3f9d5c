/*
 * Declares the six views of the equipment list item layout (an icon, an action image, a tips
 * RecyclerView, the item ConstraintLayout, a title and a subtitle) together with a
 * TypologyItemViewModel slot. Static factories inflate or bind that layout and cast the result to
 * this type. A subclass supplies setViewModel and the code that moves view model values into these
 * views.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.equipments.list.items.TypologyItemViewModel;

/**
 * Binding for the survey equipment list item layout.
 */
public abstract class SurveyEquipmentListItemBinding extends ViewDataBinding {
    /**
     * Holds the current item view model; the subclass writes it and getViewModel returns it, null
     * included.
     */
    @Bindable protected TypologyItemViewModel mViewModel;

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView actionView;
    @NonNull
    public final RecyclerView tipsList;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Keeps the views the subclass resolved from the layout; _localFieldCount is the number of
     * observables it may register.
     */
    protected SurveyEquipmentListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView actionView
        , RecyclerView tipsList
        , ConstraintLayout itemLayout
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionView = actionView;
        this.tipsList = tipsList;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    //getters and setters


    public abstract void setViewModel(@Nullable TypologyItemViewModel item);
    /**
     * Returns null until the subclass has stored a view model.
     */
    @Nullable
    public TypologyItemViewModel getViewModel() { return mViewModel; }



    /**
     * Uses the default DataBindingComponent and delegates to the overload that takes one.
     */
    @NonNull
    public static SurveyEquipmentListItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    /**
     * Inflates the list item layout under the given parent; attachToRoot decides whether it is
     * added to that parent.
     */
    @NonNull
    public static SurveyEquipmentListItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable  DataBindingComponent bindingComponent) {
        return (SurveyEquipmentListItemBinding) DataBindingUtil.inflate(inflater,
            R.layout.view_survey_equipment_list_item, root, attachToRoot, bindingComponent);
    }



    /**
     * Parentless form, for callers that have no container yet.
     */
    @NonNull
    public static SurveyEquipmentListItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }



    /**
     * Inflates with no parent and without attaching, so the root gets no parent layout params.
     */
    @NonNull
    public static SurveyEquipmentListItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable  DataBindingComponent bindingComponent) {
        return (SurveyEquipmentListItemBinding) DataBindingUtil.inflate(inflater,
            R.layout.view_survey_equipment_list_item, null, false, bindingComponent);
    }



    /**
     * Wraps a view already inflated from the list item layout, using the default component.
     */
    public static SurveyEquipmentListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }



    /**
     * Always binds against the list item layout resource, with the given component.
     */
    public static SurveyEquipmentListItemBinding bind(@NonNull View view,
        @Nullable  DataBindingComponent bindingComponent) {
        return (SurveyEquipmentListItemBinding) bind(bindingComponent, view,
            R.layout.view_survey_equipment_list_item);
    }
}

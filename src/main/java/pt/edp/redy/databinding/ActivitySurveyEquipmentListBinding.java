/*
 * Typed handle on the equipment typology list layout. It exposes its two navigation buttons, the
 * list area and a container as final fields, and holds two bindable variables, a
 * TypologyListViewModel and a TypologyListActionHandler presenter. The abstract setters leave
 * change tracking to a concrete subclass, and the getters return the stored values. Every inflate
 * and bind overload resolves to DataBindingUtil with R.layout.activity_survey_equipment_list,
 * falling back to the default component when none is given.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.equipments.list.TypologyListActionHandler;
import pt.edp.redy.view.survey.equipments.list.TypologyListViewModel;

public abstract class ActivitySurveyEquipmentListBinding extends ViewDataBinding {

	@NonNull
	public final ImageView btnPrevious;
	@NonNull
	public final ImageView btnNext;
	@NonNull
	public final RelativeLayout layoutList;
	@NonNull
	public final LinearLayout layoutContainer;

	/**
	 * These are protected so a subclass setter can assign them before scheduling a rebind. Both
	 * may be null, as the getters' annotations allow.
	 */
	@Bindable protected TypologyListViewModel viewModel;
	@Bindable protected TypologyListActionHandler presenter;

	/**
	 * All four views arrive already found by the subclass. The base class records the root and the
	 * observable count before they are stored.
	 */
	protected ActivitySurveyEquipmentListBinding(DataBindingComponent _bindingComponent, View _root,
			int _localFieldCount, ImageView btnPrevious, ImageView btnNext, RelativeLayout layoutList, LinearLayout layoutContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnPrevious = btnPrevious;
		this.btnNext = btnNext;
		this.layoutList = layoutList;
		this.layoutContainer = layoutContainer;
	}

	/**
	 * How a new view model reaches the views is left to the subclass, and the getter only returns
	 * what the subclass stored.
	 */
	public abstract void setViewModel(@Nullable TypologyListViewModel viewModel);
	@Nullable
	public TypologyListViewModel getViewModel() {
		return this.viewModel;
	}

	/**
	 * Passing null is allowed, as the annotation shows. What the views do without a presenter
	 * depends on the subclass.
	 */
	public abstract void setPresenter(@Nullable TypologyListActionHandler presenter);
	@Nullable
	public TypologyListActionHandler getPresenter() {
		return this.presenter;
	}

	@NonNull
	public static ActivitySurveyEquipmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySurveyEquipmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot true, LayoutInflater adds the tree to root. Root may be null.
		return DataBindingUtil.inflate(inflater, R.layout.activity_survey_equipment_list, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySurveyEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySurveyEquipmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates the layout detached and with no parent.
		return DataBindingUtil.inflate(inflater, R.layout.activity_survey_equipment_list, null, false, bindingComponent);
	}

	public static ActivitySurveyEquipmentListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivitySurveyEquipmentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Casts the base bind result, which is keyed on the layout id, so view must be the root of
		// activity_survey_equipment_list.
		return (ActivitySurveyEquipmentListBinding)bind(bindingComponent, view, R.layout.activity_survey_equipment_list);
	}
}

/*
 * Typed handle on the equipment survey layout. It exposes ten of its views as final fields and
 * holds two bindable variables, a SurveyActions presenter and an EquipmentSurveyViewModel. The
 * setters are abstract so that a concrete class can mark dirty bits and request a rebind when
 * either changes, while the getters return the stored values. Every inflate and bind overload
 * resolves to DataBindingUtil with R.layout.activity_survey_equipment, using the default component
 * when none is given.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.base.SurveyActions;
import pt.edp.redy.view.survey.base.SurveyQuestionView;
import pt.edp.redy.view.survey.base.SurveyView;
import pt.edp.redy.view.survey.equipments.survey.EquipmentSurveyViewModel;

public abstract class ActivitySurveyEquipmentBinding extends ViewDataBinding {

	@NonNull
	public final ImageView btnPrevious;
	@NonNull
	public final ImageView btnNext;
	@NonNull
	public final LinearLayout layoutAnswers;
	@NonNull
	public final LinearLayout layoutContainer;
	@NonNull
	public final LinearLayout layoutEquipmentDescription;
	@NonNull
	public final LinearLayout layoutOptions;
	@NonNull
	public final SurveyQuestionView questionView;
	@NonNull
	public final SurveyView surveyView;
	@NonNull
	public final SwitchCompat switchEquipment;
	@NonNull
	public final TextView txtQuestion;

	@Bindable protected SurveyActions presenter;
	@Bindable protected EquipmentSurveyViewModel viewModel;

	/**
	 * The views arrive already found by the subclass, and this constructor only stores them.
	 * _localFieldCount is the number of observables that subclass registers, six in
	 * ActivitySurveyEquipmentBindingImpl.
	 */
	protected ActivitySurveyEquipmentBinding(DataBindingComponent _bindingComponent, View _root,
			int _localFieldCount, ImageView btnPrevious, ImageView btnNext, LinearLayout layoutAnswers, LinearLayout layoutContainer, LinearLayout layoutEquipmentDescription, LinearLayout layoutOptions, SurveyQuestionView questionView, SurveyView surveyView, SwitchCompat switchEquipment, TextView txtQuestion) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnPrevious = btnPrevious;
		this.btnNext = btnNext;
		this.layoutAnswers = layoutAnswers;
		this.layoutContainer = layoutContainer;
		this.layoutEquipmentDescription = layoutEquipmentDescription;
		this.layoutOptions = layoutOptions;
		this.questionView = questionView;
		this.surveyView = surveyView;
		this.switchEquipment = switchEquipment;
		this.txtQuestion = txtQuestion;
	}

	/**
	 * The shown implementation stores the presenter, sets the click-listener dirty bit and
	 * requests a rebind, so the buttons follow the new presenter.
	 */
	public abstract void setPresenter(@Nullable SurveyActions presenter);
	@Nullable
	public SurveyActions getPresenter() {
		return this.presenter;
	}

	/**
	 * In the shown implementation, a new view model marks every view-model group dirty, so all six
	 * observables are registered again and reread.
	 */
	public abstract void setViewModel(@Nullable EquipmentSurveyViewModel viewModel);
	@Nullable
	public EquipmentSurveyViewModel getViewModel() {
		return this.viewModel;
	}

	@NonNull
	public static ActivitySurveyEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySurveyEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot true, LayoutInflater adds the tree to root. Root may be null.
		return DataBindingUtil.inflate(inflater, R.layout.activity_survey_equipment, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySurveyEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySurveyEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates the layout detached and with no parent.
		return DataBindingUtil.inflate(inflater, R.layout.activity_survey_equipment, null, false, bindingComponent);
	}

	public static ActivitySurveyEquipmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivitySurveyEquipmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Casts the base bind result, which is keyed on the layout id, so view must be the root of
		// activity_survey_equipment.
		return (ActivitySurveyEquipmentBinding)bind(bindingComponent, view, R.layout.activity_survey_equipment);
	}
}

/*
 * Declares the typed binding for the view_survey_question layout. It exposes the answer field, the
 * toggle switch and the title and subtitle texts as final fields, alongside a bindable
 * SurveyQuestionViewModel. Every inflate and bind factory passes that layout id to
 * DataBindingUtil, which returns the layout's generated subclass. That subclass pushes into the
 * views any view model set later through setViewModel.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.base.SurveyQuestionViewModel;

public abstract class SurveyQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText answerInput;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SurveyQuestionViewModel viewModel;

  /**
   * Takes views the subclass has already located. _localFieldCount tells the base class how many
   * observable fields it must track listeners for.
   */
  protected SurveyQuestionBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull EditText answerInput,
      @NonNull SwitchCompat toggleSwitch, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerInput = answerInput;
    this.toggleSwitch = toggleSwitch;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * getViewModel returns whatever the implementation stored in viewModel, and null until a model
   * has been set.
   */
  public abstract void setViewModel(@Nullable SurveyQuestionViewModel viewModel);

  @Nullable
  public SurveyQuestionViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters set up as the application default apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SurveyQuestionBinding>inflate(inflater, R.layout.view_survey_question, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent, so the caller must attach the returned root view itself.
    return DataBindingUtil.<SurveyQuestionBinding>inflate(inflater, R.layout.view_survey_question, null, false, component);
  }

  public static SurveyQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SurveyQuestionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing view inflated from view_survey_question instead of creating a new one.
    return (SurveyQuestionBinding) bind(component, view, R.layout.view_survey_question);
  }
}

/*
 * Screen for characterizing the equipments of one category. It closes at once unless it was
 * started with a category id extra. Otherwise it binds the injected EquipmentSurveyViewModel to
 * the layout and lets that view model drive it through EquipmentSurveyNavigator callbacks.
 * showEquipments rebuilds two containers, adding a SurveyView and an EquipmentInputView for each
 * answer, while showEquipment shows a single SurveyView. An answer change from a laid-out question
 * view, or an edit to an input's text, sets the view model's applyToAllEquipments flag. Back
 * navigation reads that flag to decide whether to ask before discarding.
 */
package pt.edp.redy.view.survey.equipments.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.ActivitySurveyEquipmentBinding;
import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.domain.chart.score.quiz.Quiz;
import pt.edp.redy.view.base.BaseViewModel;
import pt.edp.redy.view.survey.base.BaseSurveyActivity;
import pt.edp.redy.view.survey.base.SurveyNavigator;
import pt.edp.redy.view.survey.base.SurveyQuestionView;
import pt.edp.redy.view.survey.base.SurveyQuestionViewModel;
import pt.edp.redy.view.survey.base.SurveyView;

public class EquipmentSurveyActivity extends BaseSurveyActivity implements SurveyNavigator,
    InputChangeListener, EquipmentSurveyNavigator {

  private static final String CATEGORY_ID_EXTRA = "EXTRA_CATEGORY_ID";
  private static final String TYPOLOGY_ID_EXTRA = "EXTRA_TYPOLOGY_ID";
  private static final String FIRST_TIME_EXTRA = "EXTRA_FIRST_TIME";

  @javax.inject.Inject
  EquipmentSurveyViewModel viewModel;

  /**
   * Separate navigator for the question view. It marks the survey as changed only once the view
   * has been laid out, so answers set while the view is first being filled are not counted.
   * showOptions and onBackPressed2 are ignored here.
   */
  private SurveyNavigator surveyNavigator = new SurveyNavigator() {
    @Override
    public <A> void onAnswerChanged(final SurveyQuestionView view, final Integer questionId, final A answer) {
      if(view.isLaidOut()) {
        viewModel.getApplyToAllEquipments().set(true);
      }
    }

    @Override
    public void onError(final Throwable error) {
      EquipmentSurveyActivity.this.onError(error);
    }

    @Override
    public void onNavigateBack() {
      EquipmentSurveyActivity.this.onNavigateBack();
    }

    @Override
    public void showOptions(final SurveyQuestionViewModel viewModel, final Question question) {
    }

    @Override
    public void onBackPressed2() {
    }
  };

  public BaseViewModel getBaseViewModel() {
    return getViewModel();
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a category id the screen cannot work, so it finishes, and the return keeps the
    // binding code from running.
    if(!getIntent().hasExtra(CATEGORY_ID_EXTRA)) {
      finish();
      return;
    }
    ((ActivitySurveyEquipmentBinding) mViewDataBinding).setPresenter(viewModel);
    ((ActivitySurveyEquipmentBinding) mViewDataBinding).questionView.setNavigator(surveyNavigator);
    bindViewModel((ActivitySurveyEquipmentBinding) mViewDataBinding, viewModel);
  }

  public EquipmentSurveyViewModel getViewModel() {
    return viewModel;
  }

  private void bindViewModel(final ActivitySurveyEquipmentBinding binding, final EquipmentSurveyViewModel viewModel) {
    binding.surveyView.setNavigator(this);
    // The slider value must be an Integer; the cast unboxes it to an int before it becomes the
    // equipment count.
    binding.questionView.setOnValueChanged(value -> onSliderChanged(viewModel, value));
    binding.switchEquipment.setOnClickListener(view -> onFirstTimeToggled(viewModel, binding, view));
    // Observed with the activity's lifecycle. Each count is written back into the question view as
    // text, so the displayed value follows the view model.
    viewModel.getEquipmentCount().observe(this, value -> showSliderValue(binding, value));
  }

  private static void onSliderChanged(final EquipmentSurveyViewModel viewModel, final Object value) throws Exception {
    viewModel.setEquipmentCount((int) value);
  }

  private static void onFirstTimeToggled(final EquipmentSurveyViewModel viewModel, final ActivitySurveyEquipmentBinding binding, final View view) {
    // Passes the switch's state after the click, so the view model receives the new on or off
    // value.
    viewModel.applyToAllEquipments(binding.switchEquipment.isChecked());
  }

  private static void showSliderValue(final ActivitySurveyEquipmentBinding binding, final Integer value) {
    binding.questionView.setValue(String.valueOf(value));
  }

  private SurveyView createSurveyView(final Item answer, final boolean isFirstTime) {
    final SurveyView equipmentSurveyView = new SurveyView(this);
    equipmentSurveyView.setNavigator(this);
    equipmentSurveyView.setEquipmentSurvey(answer);
    equipmentSurveyView.setLoading(isFirstTime);
    return equipmentSurveyView;
  }

  @Override
  public void onBackPressed() {
    // While getApplyToAllEquipments().get() is true, leaving needs confirmation; otherwise the
    // screen closes directly.
    if(viewModel.getApplyToAllEquipments().get()) {
      showConfirmationDialogWithLabels(getString(R.string.discard_characterization),
          getString(R.string.discard_characterization_rationale),
          getString(R.string.leave),
          getString(R.string.cancel),
          () -> super.finish(),
          EquipmentSurveyActivity::doNothingOnLeave);
    } else {
      super.finish();
    }
  }

  @Override
  public void confirmDiscard() {
    // Unlike onBackPressed, this always asks before finishing, whatever the flag's state.
    showConfirmationDialogWithLabels(getString(R.string.discard_characterization),
        getString(R.string.discard_characterization_rationale),
        getString(R.string.leave),
        getString(R.string.cancel),
        this::finish,
        EquipmentSurveyActivity::doNothingOnDiscard);
  }

  @Override
  public void showEquipments(int qty, int rest, @NonNull final Quiz question) {
    ((ActivitySurveyEquipmentBinding) mViewDataBinding).surveyView.setSurvey(question);
    ((ActivitySurveyEquipmentBinding) mViewDataBinding).layoutOptions.removeAllViews();
    ((ActivitySurveyEquipmentBinding) mViewDataBinding).layoutContainer.removeAllViews();

    // Builds one row per answer for the first qty + rest answers, so the quiz must hold at least
    // that many. For example, qty 2 and rest 1 gives rows for answers 0, 1 and 2.
    for(int i = 0; i < qty + rest; i++) {
      final Item           item = question.getAnswers().get(i);
      // The local view model shadows the field, which is why the activity's own view model is
      // reached through this.viewModel below.
      final EquipmentInputViewModel viewModel = new EquipmentInputViewModel(i, item);
      ((ActivitySurveyEquipmentBinding) mViewDataBinding).layoutOptions.addView(createSurveyView(item, this.viewModel.getIsSingleEquipment().get()));
      // Captured per iteration, so a click in row i asks to delete position i.
      final int position = i;
      viewModel.subscribeSelection((selected) -> confirmDelete(position, selected));
      // Without a navigator, text edits in this row could not reach onInputChanged.
      viewModel.setNavigator(this);
      final EquipmentInputView view = new EquipmentInputView(this);
      view.setViewModel(viewModel);
      ((ActivitySurveyEquipmentBinding) mViewDataBinding).layoutContainer.addView(view);
    }
  }

  /**
   * The equipment is deleted only if the user confirms; cancel does nothing.
   */
  private void confirmDelete(final int position, final Item item) throws Exception {
    showConfirmationDialog(getString(R.string.delete_equipment),
        getString(R.string.delete_equipment_rationale),
        () -> deleteEquipment(position),
        EquipmentSurveyActivity::doNothingOnDelete);
  }

  private void deleteEquipment(final int position) {
    this.viewModel.deleteEquipmentInPosition(position);
  }

  @Override
  public void showEquipment(final Item item) {
    ((ActivitySurveyEquipmentBinding) mViewDataBinding).layoutContainer.removeAllViews();
    ((ActivitySurveyEquipmentBinding) mViewDataBinding).layoutOptions.removeAllViews();
    ((ActivitySurveyEquipmentBinding) mViewDataBinding).layoutOptions.addView(createSurveyView(item, false));
  }

  @Override
  @Deprecated
  public void close() {
    finish();
  }

  private static void doNothingOnDiscard() {
    // Do nothing
  }

  private static void doNothingOnDelete() {
    // Do nothing
  }

  private static void doNothingOnLeave() {
    // Do nothing
  }

  public int getSpacing() {
    return 10;
  }

  @Override
  public void onInputChanged() {
    // Any text edit counts as an unsaved change, so back navigation will ask for confirmation.
    viewModel.getApplyToAllEquipments().set(true);
  }

  public static Intent createIntent(final Context context, final String categoryId, final String typologyId) {
    // The arguments arrive as (categoryId, typologyId) and are passed in the four-argument order
    // (typologyId, categoryId), so each one lands in its matching extra; the first-time flag is
    // false.
    return createIntent(context, typologyId, categoryId, false);
  }

  public static Intent createIntent(final Context context, final String typologyId, final String categoryId, final boolean isFirstTime) {
    return new Intent(context, EquipmentSurveyActivity.class)
        .putExtra(CATEGORY_ID_EXTRA, categoryId)
        .putExtra(TYPOLOGY_ID_EXTRA, typologyId)
        .putExtra(FIRST_TIME_EXTRA, isFirstTime);
  }

  @Override
  public String getAnalyticsScreenName() {
    return "Questionário Caracterização Detalhe de Equipamento";
  }

  @Override
  public int getBindingVariable() {
    return 10;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_survey_equipment;
  }

}

/*
 * Shows one row per Section from the view model's typologies LiveData and turns row events into
 * view model calls or a launch of the equipment survey activity. Selection events from the view
 * model are sent to the row whose typology id equals the assessment's title. Two flags, kept
 * across recreation through the saved-state Bundle, decide when the coachmark is shown and whether
 * finishFlow closes the screen. A first-time flag comes from the launching Intent; it is passed on
 * to the equipment survey and decides the result set on finish.
 */
package pt.edp.redy.view.survey.equipments.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.ActivitySurveyEquipmentListBinding;
import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Section;
import pt.edp.redy.view.base.BaseMVVMActivity;
import pt.edp.redy.view.base.BaseViewModel;
import pt.edp.redy.view.base.coachmarks.CoachmarkHelper;
import pt.edp.redy.view.base.coachmarks.CoachmarkHost;
import pt.edp.redy.view.survey.equipments.list.items.EquipmentItemListener;
import pt.edp.redy.view.survey.equipments.list.items.TypologyItemView;
import pt.edp.redy.view.survey.equipments.list.items.TypologyItemViewModel;
import pt.edp.redy.view.survey.equipments.survey.EquipmentSurveyActivity;
import pt.edp.redy.view.survey.house.HouseSurveyActivity;

public class TypologyListActivity
    extends BaseMVVMActivity
    implements CoachmarkHost, TypologyListView, EquipmentItemListener {

  /**
   * Bundle keys shared by onSaveInstanceState and restoreState; renaming one loses the saved value
   * on the next restore.
   */
  private static final String SEEN_SCREEN_EXTRA_KEY = "EXTRA_HAS_SEEN_SCREEN";
  private static final String SHOWN_FIRST_TIME_POPUP_EXTRA_KEY = "EXTRA_HAS_SHOWN_FIRST_TIME_POPUP";

  private static final String FIRST_TIME_EXTRA_KEY = "EXTRA_FIRST_TIME";

  @Inject TypologyListViewModel viewModel;
  @Inject TypologyListCoachmarkHelper coachmarkHelper;

  private ActivitySurveyEquipmentListBinding binding;
  /**
   * Set to the opposite of the coachmark's visibility and cleared when the coachmark finishes;
   * onTypologyClick shows the coachmark only while this is true.
   */
  private boolean hasSeenScreen = false;
  /**
   * Only markFirstTimePopupShown sets this; on a first-time run finishFlow does nothing while it
   * is false.
   */
  private boolean hasShownFirstTimePopup = false;

  /**
   * Same as createIntent(context, false).
   */
  public static Intent createIntent(Context context) {
    return createIntent(context, false);
  }

  public static Intent createIntent(Context context, boolean isFirstTime) {
    return new Intent(context, TypologyListActivity.class)
        .putExtra(FIRST_TIME_EXTRA_KEY, isFirstTime);
  }

  public BaseViewModel getBaseViewModel() { return getViewModel(); }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the injected fields are already set for anything the
    // base class does during creation, such as calling getBaseViewModel.
    dagger.android.AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    binding = (ActivitySurveyEquipmentListBinding) getViewDataBinding();

    TypologyListViewModel viewModel = getViewModel();
    binding.setPresenter(viewModel);
    // TypologyListModule has already set this activity as navigator; setting it again here is
    // harmless.
    viewModel.setNavigator(this);

    // On a fresh start both flags keep their false defaults.
    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    }

    // Each emission rebuilds every row.
    viewModel.typologies.observe(this, this::renderTypologies);

    // Selections update a single row in place instead of rebuilding the whole list.
    viewModel.observeSelections(this::updateTypologyView);
  }

  /**
   * Scans the rows in order and adds the assessment to the first one whose typology id equals the
   * assessment title; if none matches, nothing changes. The cast holds because renderTypologies
   * adds only TypologyItemView children. Declared throws Exception to fit the RxJava Consumer
   * signature.
   */
  private void updateTypologyView(Assessment assessment) throws Exception {
    for (int i = 0; i < ((ActivitySurveyEquipmentListBinding) mViewDataBinding).layoutContainer.getChildCount(); i++) {
      TypologyItemView view =
          (TypologyItemView) ((ActivitySurveyEquipmentListBinding) mViewDataBinding).layoutContainer.getChildAt(i);

      if (view.getTypologyId().equals(assessment.getTitle())) {
        view.addCategory(assessment);
        break;
      }
    }
  }

  @Override public void setCoachmarkVisible(boolean coachmarkVisible) {
    // Inverted: a visible coachmark means the screen counts as not yet seen.
    hasSeenScreen = !coachmarkVisible;
  }

  public TypologyListViewModel getViewModel() { return viewModel; }

  @Override public int getLayoutId() {
    return R.layout.activity_survey_equipment_list;
  }

  @Override public int getBindingVariable() {
    return 10;
  }

  @NonNull @Override public String getAnalyticsScreenName() {
    return "Questionário Caracterização de Equipamentos";
  }

  private void renderTypologies(List<Section> groups) {
    // Clearing first makes re-emissions replace the rows instead of appending to them; an empty
    // list leaves the container empty.
    binding.layoutContainer.removeAllViews();
    for (Section group : groups) {
      binding.layoutContainer.addView(createTypologyView(group));
    }
  }

  private View createTypologyView(Section group) {
    // The activity fills both constructor arguments; it is also the EquipmentItemListener whose
    // callbacks follow.
    TypologyItemView view = new TypologyItemView(this, this);
    view.bindSurvey(group);
    return view;
  }

  @Override public void onCategoryEvent(String typologyId, String categoryId) {
    startEquipmentSurvey(typologyId, categoryId);
  }

  @Override public void onTypologyClick(View anchorView, TypologyItemViewModel viewModel) {
    // The row view model is ignored; only the anchor is used, to place the coachmark.
    if (hasSeenScreen) {
      getCoachmark().setAnchorView(anchorView).show();
    }
  }

  private boolean isFirstTime() {
    // Read from the launching Intent on every call, so it stays fixed for the activity's life and
    // needs no saved state.
    return getIntent().getBooleanExtra(FIRST_TIME_EXTRA_KEY, false);
  }

  @Override protected void onSaveInstanceState(Bundle savedInstanceState) {
    // Written before super so they are in the bundle the base class saves.
    savedInstanceState.putBoolean(SEEN_SCREEN_EXTRA_KEY, hasSeenScreen);
    savedInstanceState.putBoolean(SHOWN_FIRST_TIME_POPUP_EXTRA_KEY, hasShownFirstTimePopup);

    super.onSaveInstanceState(savedInstanceState);
  }

  private void restoreState(@NonNull Bundle savedInstanceState) {
    hasSeenScreen = savedInstanceState.getBoolean(SEEN_SCREEN_EXTRA_KEY, false);
    hasShownFirstTimePopup = savedInstanceState.getBoolean(SHOWN_FIRST_TIME_POPUP_EXTRA_KEY, false);
  }

  @Override public void onItemClick(@NonNull View anchorView, @NonNull Assessment assessment) {
    // The view model decides whether the flow starts; only then is the tapped row redrawn.
    viewModel.startEquipmentFlow(assessment, selectedGroup -> {
      invalidateTypologyView(anchorView, selectedGroup);
    });
  }

  private static void invalidateTypologyView(View anchorView, Assessment assessment)
  throws Exception {
    // Only asks the anchor to redraw; the assessment is unused.
    anchorView.invalidate();
  }

  @Override
  public void onCheckChanged(@NonNull CheckBox box, @NonNull Assessment assessment) {
    // Checking and unchecking make the same call; the box's state is not read.
    viewModel.selectTypology(assessment);
  }

  @Override public void startEquipmentSurvey(String typologyId, String categoryId) {
    startActivity(EquipmentSurveyActivity.createIntent(this, typologyId, categoryId, isFirstTime()));
  }

  @Override public void finishFlow() {
    // Not first time: finish with no result. First time with the popup shown: set
    // HouseSurveyActivity.REQUEST_CODE as the result code, then finish. First time without it:
    // stay open.
    if (!isFirstTime() || hasShownFirstTimePopup) {
      if (isFirstTime()) {
        setResult(HouseSurveyActivity.REQUEST_CODE);
        finish();
      } else {
        finish();
      }
    }
  }

  @Override public void markFirstTimePopupShown() {
    hasShownFirstTimePopup = true;
  }

  private void clearHasSeenScreen() {
    hasSeenScreen = false;
  }

  @Override public CoachmarkHelper getCoachmark() {
    // Each call re-registers the finish listener on the single injected helper and returns it, so
    // callers can chain setAnchorView and show.
    return coachmarkHelper.setOnFinishListener(this::clearHasSeenScreen);
  }

  @Override public ViewGroup getContainer() {
    // This is layoutList, not layoutContainer, which holds the rows.
    return ((ActivitySurveyEquipmentListBinding) getViewDataBinding()).layoutList;
  }
}

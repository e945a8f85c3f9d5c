/*
 * Holds the sections the activity renders and a PublishSubject that carries selection events to
 * observers registered through observeSelections. Subscriptions are handed to addDisposable. The
 * skip button goes back through the navigator's onBackPressed2. startEquipmentFlow only logs a
 * warning for an assessment that already has equipment. Otherwise it marks the assessment and
 * calls the success callback, logging any exception that callback throws.
 */
package pt.edp.redy.view.survey.equipments.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import java.util.List;

import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Section;
import pt.edp.redy.view.base.BaseViewModel;

public class TypologyListViewModel
    extends BaseViewModel<TypologyListView> implements TypologyListActionHandler {

  public final MutableLiveData<List<Section>> typologies = new MutableLiveData<>();

  /**
   * A PublishSubject does not replay, so observers receive only events emitted after they
   * subscribe.
   */
  private final io.reactivex.subjects.PublishSubject<Assessment> selectionSubject = io.reactivex.subjects.PublishSubject.create();

  @Override protected String getScreenName() {
    return "EquipmentsList";
  }

  @Override public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
    super.onResume(lifecycleOwner);

    showLoading();
  }

  @Override public void onPause(@NonNull LifecycleOwner lifecycleOwner) {

  }

  public void observeSelections(Consumer<Assessment> onObserve) {
    addDisposable(selectionSubject.subscribe(onObserve));
  }

  @Override public void onSkipClicked(View view) {
    getNavigator().onBackPressed2();
  }

  @Override public void onContinueClicked(View view) {

  }

  private void showLoading() {

  }

  public void startEquipmentFlow(Assessment assessment, Consumer<Assessment> onSuccess) {
    // Example: a total count of 3 logs a warning and the success callback is never called; a count
    // of 0 goes on to the callback.
    if (assessment.getTotalCount2() > 0) {
      timber.log.Timber.w("Invalid flow, this category '%s' already has equipments.",
          assessment.getDescription());
    } else {
      setTypologySelected(assessment, true);
      // The exception is caught and logged so a failing callback does not reach the click handler
      // that started the flow.
      try {
        onSuccess.accept(assessment);
      } catch (Exception e) {
        timber.log.Timber.e(e);
      }
    }
  }

  public void selectTypology(Assessment assessment) {
    setTypologySelected(assessment, false);
  }

  private void setTypologySelected(Assessment assessment, boolean b) {
  }
}

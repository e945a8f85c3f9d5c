/*
 * State for one equipment input row: a 1-based position, a label and the Item answer it edits.
 * updateAnswerText writes text edits into that Item and tells the InputChangeListener navigator.
 * Clicks on the answer are published on selectSubject for anyone who called subscribeSelection.
 * updateAnswerText and getAnswerText read the answer without a null check, so text editing needs
 * the Item constructor.
 */
package pt.edp.redy.view.survey.equipments.survey;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.Locale;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.view.base.BaseViewModel;

public class EquipmentInputViewModel extends BaseViewModel<InputChangeListener> {

  public final ObservableInt position = new ObservableInt();
  public final ObservableField<String>  label    = new ObservableField<String>();
  public final ObservableField<Item> answer   = new ObservableField<Item>();

  private final io.reactivex.subjects.PublishSubject<Item>   selectSubject = io.reactivex.subjects.PublishSubject.create();
  private final io.reactivex.subjects.PublishSubject<String> textSubject   = io.reactivex.subjects.PublishSubject.create();
  private final io.reactivex.subjects.PublishSubject<Item>   deleteSubject = io.reactivex.subjects.PublishSubject.create();

  public EquipmentInputViewModel(final int position, @NonNull final String label) {
    this.answer.set((Item) null);
    // Stores a 1-based position, so index 0 shows as 1.
    this.position.set(position + 1);
    // The label uses the raw index, so position 2 with label "Equipment" gives "Equipment 2",
    // while the position field holds 3.
    this.label.set(String.format(Locale.ROOT, "%s %d", label, position));
  }

  EquipmentInputViewModel(final int position, @NonNull final Item text) {
    this.answer.set(text);
    this.position.set(position + 1);
    // The label is the answer's own text, while position is still index plus one.
    this.label.set(text.getText());
  }

  @Override
  protected String getScreenName() {
    return null;
  }

  /**
   * True only when an answer exists and carries a key.
   */
  public boolean showLoading() {
    return answer.get() != null && answer.get().getKey() != null;
  }

  public void onAnswerClick(final View view) {
    // A click on a row without an answer publishes nothing.
    if(answer.get() != null)
      selectSubject.onNext(answer.get());
  }

  public void updateAnswerText(final String text) {
    answer.get().setText(text);
    getNavigator().onInputChanged();
  }

  public Disposable subscribeSelection(final Consumer<Item> listener) {
    // PublishSubject does not replay, so each subscriber receives only the clicks that happen
    // after it subscribes.
    return selectSubject.subscribe(listener);
  }

  public String getAnswerText() {
    assert answer.get() != null;
    return answer.get().getText();
  }

}

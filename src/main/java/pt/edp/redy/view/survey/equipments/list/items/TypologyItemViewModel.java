/*
 * Holds the display state of one typology row, derived from a Section. bind stores the section and
 * the summary format, then calls refresh, which recomputes the percentage text, the summary, the
 * weight and the children. updateCategory edits the section's item list in place before
 * refreshing, so bind must run first. onClick toggles expanded and reports to the
 * EquipmentItemListener only when a click collapses an expanded row.
 */
package pt.edp.redy.view.survey.equipments.list.items;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import java.util.IllegalFormatException;
import java.util.List;

import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Section;
import pt.edp.redy.view.base.BaseViewModel;
import timber.log.Timber;

public class TypologyItemViewModel extends BaseViewModel<EquipmentItemListener> {

  public final ObservableField<Drawable>         icon         = new ObservableField<>();
  public final ObservableField<String>           code         = new ObservableField<>();
  public final ObservableField<String>           summary      = new ObservableField<>();
  public final ObservableField<String>           title        = new ObservableField<>();
  public final ObservableBoolean    expanded     = new ObservableBoolean(true);
  public final ObservableField<String>           typologyId   = new ObservableField<>();
  public final ObservableFloat        weight       = new ObservableFloat(0f);
  @Deprecated
  public final ObservableField<Drawable>         legacyIcon   = new ObservableField<>();
  public final ObservableField<List<Assessment>> children     = new ObservableField<>();
          private       Section  typology     = null;
          private       String           summaryFormat = null;

  public void bind(final Section typology, final String summaryFormat) {
    this.typology = typology;
    this.summaryFormat = summaryFormat;
    typologyId.set(typology.getCode());
    // code holds the section title, while title, set in refresh, holds the formatted ratio.
    code.set(typology.getTitle());
    refresh();
  }

  private void refresh() {
    title.set(formatPercent(typology.getRatio()));
      // A format string that does not fit two count arguments is logged instead of thrown, and the
      // previous summary stays. With a format of "%d of %d" and counts 3 and 5, the summary reads
      // "3 of 5".
      try {
        summary.set(String.format(summaryFormat, typology.sumAnsweredCounts(), typology
            .sumTotalCounts()));
      } catch(IllegalFormatException e) {
        Timber.e(e);
      }
    // A section with a zero total count gets half weight (0.5); any other section gets full weight
    // (1).
    weight.set(typology.getTotalCount() == 0? 0.5f : 1f);
    // ObservableField.set notifies only when the reference changes, so handing over the same list
    // again after an in-place edit stays silent.
    children.set(typology.getItems());
  }

  public void setIcon(final Drawable image) {
    icon.set(image);
  }

  @Deprecated
  public void setLegacyIcon(final Drawable image) {
    legacyIcon.set(image);
  }

  public void onClick(final View view) {
    // The check runs before the toggle, so the navigator hears only about clicks on a row that was
    // expanded.
    if(expanded.get()) {
      getNavigator().onTypologyClick(view, this);
    }
    expanded.set(!expanded.get());
  }

  public String showLoading() {
    return typologyId.get();
  }

  public void updateCategory(final Assessment category) {
    final List<Assessment> items = typology.getItems();
    // contains and indexOf use equals, so an equal category replaces the stored one at the same
    // position; otherwise the category is appended at the end.
    if(items.contains(category)) {
      final Assessment oldCategory = items.get(items.indexOf(category));
      final int                              position = items.indexOf(oldCategory);
      if(position != -1) {
        items.remove(position);
        items.add(position, category);
      } else {
        Timber.e("Category to update was not replaced");
      }
    } else {
      items.add(category);
    }
    refresh();
    // refresh hands children the same list instance it already holds, so it sends no notification;
    // this call forces observers to run anyway.
    children.notifyChange();
  }

  @Override
  protected String getScreenName() {
    return "EquipmentListItem";
  }

}

/*
 * Holds what one category row shows, filled from an Assessment by bindItem, and passes row events
 * on to the hosting EquipmentItemListener through getNavigator(). bindItem must run before
 * onItemEvent, because onItemEvent reads both flags that bindItem sets. An event goes on to
 * onCategoryEvent only when the row is expanded and its category is a Quiz.
 */
package pt.edp.redy.view.survey.equipments.list.items;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Quiz;
import pt.edp.redy.view.base.BaseViewModel;

public class CategoryItemViewModel extends BaseViewModel<EquipmentItemListener>
    implements CategoryItemListener {

  public final ObservableField<String>    code        = new ObservableField<>();
  public final ObservableField<String>    name        = new ObservableField<>();
  public final ObservableField<String>    description = new ObservableField<>();
  public final ObservableField<String>    percentage  = new ObservableField<>();
  public final ObservableBoolean expanded    = new ObservableBoolean(false);
  private      boolean       leafItem    = false;

  public void bindItem(final Assessment category) {
    final float ratio = category.getRatio();
    name.set(category.getTitle());
    code.set(category.getKey());
    description.set(category.getDescription());
    percentage.set(formatPercent(ratio));
    // A category whose getTotalCount2() is zero or negative is shown collapsed, and that also
    // blocks onItemEvent from forwarding.
    expanded.set(category.getTotalCount2() > 0);
    // Only Quiz instances count as leaves; any other Assessment subtype stays a non-leaf, even
    // when expanded.
    leafItem = category instanceof Quiz;
  }

  @Override
  public void onItemEvent(final View view, final String categoryId, final String itemId) {
    if(expanded.get() && leafItem) {
      getNavigator().onCategoryEvent(categoryId, itemId);
    }
  }

  @Override
  protected String getScreenName() {
    return "EquipmentItem";
  }

  public void showLoading() {
    // Re-applies the current expanded state
    expanded.set(expanded.get());
  }

}

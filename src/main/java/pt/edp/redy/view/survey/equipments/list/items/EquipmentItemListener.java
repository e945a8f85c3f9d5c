package pt.edp.redy.view.survey.equipments.list.items;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.view.base.Navigator;

/**
 * Callbacks from typology and category rows to the hosting screen. As a Navigator, view models
 * reach it through getNavigator().
 */
public interface EquipmentItemListener extends Navigator {

  void onItemClick(@NonNull View view, @NonNull Assessment category);

  void onTypologyClick(View view, TypologyItemViewModel viewModel);

  void onCheckChanged(@NonNull CheckBox view, @NonNull Assessment category);

  void onCategoryEvent(String categoryId, String itemId);
}

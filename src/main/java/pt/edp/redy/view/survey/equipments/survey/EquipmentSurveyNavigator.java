/*
 * Callbacks the equipment survey view model uses to make the screen show one or several
 * equipments, confirm a discard, or close.
 */
package pt.edp.redy.view.survey.equipments.survey;

import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.domain.chart.score.quiz.Quiz;
import pt.edp.redy.view.base.Navigator;

public interface EquipmentSurveyNavigator extends Navigator {

  void showEquipment(final Item equipment);

  void showEquipments(int qty, int remaining, final Quiz answer);

  void confirmDiscard();

  void close();

}

/*
 * Navigator that question view models use to report a changed answer value under a question's tag
 * and to open the option picker for a question.
 */
package pt.edp.redy.view.survey.base;

import pt.edp.redy.domain.question.Question;
import pt.edp.redy.view.base.Navigator;

public interface SurveyNavigator extends Navigator {

    <A> void onAnswerChanged(SurveyQuestionView surveyQuestionView, Integer tag, A value);

    void showOptions(SurveyQuestionViewModel vm, Question data);

}

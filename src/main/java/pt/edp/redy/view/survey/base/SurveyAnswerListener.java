/*
 * Navigator extended with one callback that receives a Questionnaire.
 */
package pt.edp.redy.view.survey.base;

import pt.edp.redy.domain.question.Questionnaire;
import pt.edp.redy.view.base.Navigator;

public interface SurveyAnswerListener extends Navigator {
    void onAnswerReceived(Questionnaire surveySummary);
}

/*
 * Callbacks a survey view model handles: help, info and skip clicks, and answer submission by
 * Integer tag, either as one value or as a list of options. Only the list form declares
 * InvalidQuestionAnswerException.
 */
package pt.edp.redy.view.survey.base;

import android.view.View;

import java.util.List;

import pt.edp.redy.domain.question.ChoiceOption;
import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;

public interface SurveyActions {
    void onHelpClick(View view);
    void submitAnswer(Integer tag, Object o);
    void submitListAnswer(Integer tag, List<ChoiceOption> o) throws InvalidQuestionAnswerException;
    void onInfoClick(View view);
    void onSkipClick(View view);

}

/*
 * Callbacks the house survey view model uses either to move on to the typology list or to ask
 * before discarding answers.
 */
package pt.edp.redy.view.survey.house;

import pt.edp.redy.view.base.Navigator;

public interface HouseSurveyNavigator extends Navigator {
    void openTypologyList();

    void confirmDiscard();
}

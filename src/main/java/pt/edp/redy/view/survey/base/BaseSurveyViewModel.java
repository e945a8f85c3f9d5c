/*
 * Joins the base view model with the SurveyActions contract and adds no members of its own.
 */
package pt.edp.redy.view.survey.base;

import pt.edp.redy.view.base.BaseViewModel;
import pt.edp.redy.view.base.Navigator;

public abstract class BaseSurveyViewModel<N extends Navigator> extends BaseViewModel<N> implements SurveyActions {


}

package pt.edp.redy.view.survey.equipments.survey;

import pt.edp.redy.view.base.Navigator;

/**
 * Navigator that is told whenever the text of an equipment input changes.
 */
public interface InputChangeListener extends Navigator {

  void onInputChanged();

}

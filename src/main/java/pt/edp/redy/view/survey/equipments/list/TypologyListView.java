/*
 * Callbacks the view model uses to finish the flow, record the first-time popup and open the
 * equipment survey.
 */
package pt.edp.redy.view.survey.equipments.list;

import pt.edp.redy.view.base.Navigator;

public interface TypologyListView extends Navigator {
    void finishFlow();

    void markFirstTimePopupShown();

    void startEquipmentSurvey(String typologyId, String categoryId);
}

/*
 * Callback that is told when a view has been clicked.
 */
package pt.edp.redy.view.survey.equipments.list.items;

import android.view.View;

public interface ViewListener {

  void onViewClick(View view);

}

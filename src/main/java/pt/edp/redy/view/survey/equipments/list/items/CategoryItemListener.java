/*
 * Callback for a row event, carrying its view and two string arguments.
 */
package pt.edp.redy.view.survey.equipments.list.items;

import android.view.View;

public interface CategoryItemListener {

  void onItemEvent(View view, String itemId, String eventType);

}

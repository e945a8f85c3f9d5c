/*
 * Callback that receives a single string value from its source.
 */
package pt.edp.redy.view.survey.equipments.list.items;

public interface ValueListener {

  void onValue(String value);

}

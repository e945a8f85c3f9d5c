/*
 * Declares the skip and continue button callbacks for the typology list screen.
 */
package pt.edp.redy.view.survey.equipments.list;

import android.view.View;

public interface TypologyListActionHandler {
  void onSkipClicked(View view);
  void onContinueClicked(View view);
}

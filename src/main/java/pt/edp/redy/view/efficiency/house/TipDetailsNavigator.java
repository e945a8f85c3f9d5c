/*
 * Navigation callbacks the tip view model uses to open and close its confirmation dialog.
 */
package pt.edp.redy.view.efficiency.house;

import pt.edp.redy.view.base.Navigator;

public interface TipDetailsNavigator extends Navigator{

    void showConfirmation(int title, int description, Runnable actionOnConfirm);
    void dismissDialog();

}

/*
 * Navigator contract for the account screen: opening the device-problem screen and showing or
 * hiding loading.
 */
package pt.edp.redy.view.account;

import pt.edp.redy.view.base.Navigator;

public interface AccountView extends Navigator {
    void showDeviceProblem();

    void setLoadingVisible(boolean loading);


    void hideLoading();
}

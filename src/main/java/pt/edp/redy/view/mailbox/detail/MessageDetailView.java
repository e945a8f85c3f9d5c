/*
 * Callbacks the detail view model uses to report deletion progress and outcome.
 */
package pt.edp.redy.view.mailbox.detail;

import pt.edp.redy.view.base.Navigator;

public interface MessageDetailView extends Navigator {
    void onMessageDeleted();

    void showError();

    void createErrorHandler(boolean loading);
}

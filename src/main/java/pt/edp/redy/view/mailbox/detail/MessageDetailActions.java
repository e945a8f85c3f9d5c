/*
 * Click callbacks for the message detail screen, each receiving the clicked view.
 */
package pt.edp.redy.view.mailbox.detail;

import android.view.View;

public interface MessageDetailActions {
    void onCloseClick(View view);

    void onMarkReadClick(View view);

    void onDeleteClick(View view);
}

/*
 * Callback for a click on a message, passing the clicked view and the message.
 */
package pt.edp.redy.callbacks;

import android.view.View;

import pt.edp.redy.models.DTO.MessageDTO;

public interface MessageClickListener {
    void onMessageClick(View view, MessageDTO model);
}

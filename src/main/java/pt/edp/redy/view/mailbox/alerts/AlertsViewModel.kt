/*
 * Mailbox view model whose inherited type is set to "alert".
 */
package pt.edp.redy.view.mailbox.alerts

import pt.edp.redy.view.mailbox.MailboxBaseViewModel

class AlertsViewModel : MailboxBaseViewModel() {
    init {
        this.type = "alert"
    }
}

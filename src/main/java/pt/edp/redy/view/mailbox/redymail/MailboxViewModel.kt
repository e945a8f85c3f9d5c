/*
 * Mailbox view model whose inherited type is set to "basic".
 */
package pt.edp.redy.view.mailbox.redymail

import pt.edp.redy.view.mailbox.MailboxBaseViewModel

class MailboxViewModel : MailboxBaseViewModel() {

    init {
        this.type = "basic"
    }

}

/*
 * Lets the mailbox menu react to each newly received mail.
 */
package pt.edp.redy.view.mailbox

import pt.com.calrozo.redydata.notification.RedyMail
import pt.edp.redy.view.base.BaseNavigator

interface MailboxMenuNavigator : BaseNavigator {
    fun onNewMessageReceived(redyMail: RedyMail)
}

package pt.edp.redy.view.mailbox.redymail

import pt.com.calrozo.redydata.notification.RedyMail
import pt.edp.redy.view.base.BaseNavigator

/**
 * The mail list screens. The view model hands pages over with setMessages (first page) and
 * addMessages (later pages); the list shows them through addData/swapData and showOrHideEmptyView.
 */
interface MailboxNavigator : BaseNavigator {
    fun showMessage(message: RedyMail, pos: Int)
    fun addData(mails: List<RedyMail>)
    fun swapData(mails: List<RedyMail>)
    fun showOrHideEmptyView()
    fun clear()
    fun showProgressBar(flag: Boolean)
    fun stopRefreshing()

    fun setMessages(mails: List<RedyMail>) {
        addData(mails)
        showOrHideEmptyView()
    }

    fun addMessages(mails: List<RedyMail>) {
        swapData(mails)
        showOrHideEmptyView()
    }

    fun showLoading(flag: Boolean) = showProgressBar(flag)

    fun hideLoading() = showProgressBar(false)

    fun onMessagesLoaded() = stopRefreshing()
}

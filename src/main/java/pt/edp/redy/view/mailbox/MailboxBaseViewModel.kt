/*
 * Loads a mailbox of a given type in pages from a use case, asking for up to 100 mails per request
 * and chaining the requests by cursor. initMessages fetches the first page and hands it to the
 * navigator through setMessages. loadMessages then follows the cursor and passes later pages
 * through addMessages. It stops when the cursor runs out or the running count passes 100, then
 * clears loading and reports completion.
 */
package pt.edp.redy.view.mailbox

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.notification.RedyMail
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMailList
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.mailbox.redymail.MailboxNavigator

abstract class MailboxBaseViewModel : BaseViewModel<MailboxNavigator>() {

    /**
     * Mailbox type sent with each request; subclasses must assign it before initMessages or
     * loadMessages runs, as reading an unset lateinit throws.
     */
    protected lateinit var type: String

    /**
     * Must be set through setUseCaseGetRedyMailList before any load is started.
     */
    private lateinit var getMessagesUseCase: UseCaseGetRedyMailList
    private var mailBox: MutableList<RedyMail> = ArrayList()
    /**
     * Paging token from the last response; null means there is no further page to request.
     */
    private var cursor: String? = null
    /**
     * Mails received during the current chain of requests; set back to 0 whenever a chain
     * finishes.
     */
    private var messageCount: Int = 0

    fun setUseCaseGetRedyMailList(useCaseGetRedyMailList: UseCaseGetRedyMailList) {
        this.getMessagesUseCase = useCaseGetRedyMailList
    }

    fun addMessage(redyMail: RedyMail) {
        // Puts the mail at the front of the local list only; the navigator is not told here.
        mailBox.add(0, redyMail)
    }

    fun initMessages(showProgress: Boolean) {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.country

        if (showProgress) {
            getNavigator().showLoading(true)
        }

        // "100" is the page size
        execute(getMessagesUseCase, Pair(Pair(country, type),
                Pair("100", null)), Consumer { result ->
            if (result.redyMails.isNullOrEmpty() && result.cursor == null) {
                // An empty first response with no cursor replaces the local list and shows an
                // empty mailbox.
                mailBox = ArrayList()
                cursor = result.cursor
                loading.set(false)
                getNavigator().setMessages(mailBox)
                getNavigator().hideLoading()
                getNavigator().onMessagesLoaded()
            } else {
                cursor = result.cursor
                if (result.redyMails.isNotEmpty()) {
                    mailBox.addAll(result.redyMails)
                    getNavigator().setMessages(result.redyMails)
                    messageCount += result.redyMails.size
                }
                // keep fetching pages while a cursor is left and the page size is not exceeded
                if (cursor != null && messageCount <= "100".toInt()) {
                    // Example: a first page of 60 leaves the count at 60, so the next page is
                    // fetched; if that brings 50, the count reaches 110 and loading stops. A count
                    // of exactly 100 still fetches once more.
                    loadMessages()
                } else {
                    loading.set(false)
                    messageCount = 0
                    getNavigator().hideLoading()
                    getNavigator().onMessagesLoaded()
                }
            }
        })
    }

    fun loadMessages() {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.country
        // With no cursor there is nothing to page, so the chain ends straight away with the same
        // completion steps.
        if (cursor != null) {
            execute(getMessagesUseCase, Pair(Pair(country, type), Pair("100", cursor)),
                    Consumer { result ->
                        if (result.redyMails.isNullOrEmpty() && result.cursor == null) {
                            loading.set(false)
                            cursor = result.cursor
                            messageCount = 0
                            getNavigator().hideLoading()
                            getNavigator().onMessagesLoaded()
                        } else {
                            if (result.redyMails.isNotEmpty()) {
                                getNavigator().addMessages(result.redyMails)
                                mailBox.addAll(result.redyMails)
                                messageCount += result.redyMails.size
                            }
                            cursor = result.cursor
                            if (cursor != null && messageCount <= "100".toInt()) {
                                // The next request is made only from inside the previous reply's
                                // callback, so pages arrive one after another.
                                loadMessages()
                            } else {
                                loading.set(false)
                                messageCount = 0
                                getNavigator().hideLoading()
                                getNavigator().onMessagesLoaded()
                            }
                        }
                    })
        } else {
            loading.set(false)
            messageCount = 0
            getNavigator().hideLoading()
            getNavigator().onMessagesLoaded()
        }
    }
}

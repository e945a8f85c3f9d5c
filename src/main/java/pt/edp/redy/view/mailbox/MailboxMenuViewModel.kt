/*
 * Forwards newly published mails to the menu navigator while the lifecycle is between create and
 * destroy. onCreate subscribes and keeps the subscription in a composite, and onDestroy disposes
 * it. After disposal the getter hands out a fresh composite, so a later onCreate can subscribe
 * again.
 */
package pt.edp.redy.view.mailbox

import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import pt.edp.redy.domain.pubsub.RedyMailPublisher
import pt.edp.redy.utils.extensions.containIn
import pt.edp.redy.view.base.menu.BaseMenuViewModel

class MailboxMenuViewModel : BaseMenuViewModel<MailboxMenuNavigator>() {

    // recreated once disposed
    private var mGotMailDisposer = CompositeDisposable()
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }
    /**
     * Set through setRedyMailPublisher; it must be set before onCreate runs, or the lateinit read
     * throws.
     */
    private lateinit var mRedyMailPublisher: RedyMailPublisher

    override fun onCreate(owner: LifecycleOwner) {
        mGotMailDisposer.clear()
        mRedyMailPublisher.subscribeToNewRedyMail(Consumer {
            getNavigator().onNewMessageReceived(it)
        }).containIn(mGotMailDisposer)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mGotMailDisposer.dispose()
    }

    fun setRedyMailPublisher(redyMailPublisher: RedyMailPublisher) {
        this.mRedyMailPublisher = redyMailPublisher
    }
}

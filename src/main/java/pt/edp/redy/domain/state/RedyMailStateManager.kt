/*
 * Fetches a single mail by message id for the current house and relays it to listeners through a
 * shared PublishSubject. onNewRedyMail runs the fetch on the io scheduler and pushes the result
 * into the subject. subscribeToNewRedyMail attaches a listener to that subject and also keeps it
 * in a static field. The subject keeps no history, so a listener must subscribe before a fetch
 * completes to receive that mail. Fetch and delivery errors are only logged.
 */
package pt.edp.redy.domain.state

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import pt.com.calrozo.redydata.notification.RedyMail
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.pubsub.RedyMailPublisher
import pt.edp.redy.domain.pubsub.RedyMailSubscriber
import pt.edp.redy.domain.scheduler.Scheduler
import timber.log.Timber

class RedyMailStateManager(private val scheduler: Scheduler,
                           private val accountManager: AccountManagerProtocol,
                           private val service: RxUIAPIUserManagementClient) : RedyMailPublisher, RedyMailSubscriber {

    /**
     * A PublishSubject replays nothing, so subscribers see only mails emitted after they
     * subscribe.
     */
    private val redyMailPubSub = PublishSubject.create<RedyMail>()


    companion object {
        @JvmField
        var mListener: Consumer<RedyMail>? = null
    }

    override fun onNewRedyMail(msgId: String) {

        // The house id comes from the application-wide account manager, not from the injected
        // accountManager.
        val houseId = EdpRedyApplication.getRedyAccountManagerInstance().houseId

        val x = service.getRedyMail(houseId, msgId)
                .map { it }
                .map {
                    // The subject is fed as a side effect of map, so the mapped stream carries
                    // Unit and only completion or error matter to the subscriber below.
                    redyMailPubSub.onNext(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())

        x.subscribeBy(onError = { t -> Timber.e(t) })
    }

    override fun subscribeToNewRedyMail(listener: Consumer<RedyMail>): Disposable {
        // This static field is overwritten on every call, so it holds only the most recent
        // listener.
        mListener = listener
        return redyMailPubSub.subscribe(listener, Consumer {
            Timber.e(it)
        })
    }
}

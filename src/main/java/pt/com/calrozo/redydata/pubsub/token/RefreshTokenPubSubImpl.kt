/*
 * Fans tokens out through one PublishSubject. onNewToken pushes a token, subscribeToAnyRefresh
 * adds a listener, and disposing the returned Disposable removes it.
 */
package pt.com.calrozo.redydata.pubsub.token

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import pt.com.calrozo.redydata.pubsub.RefreshTokenPubSub
import timber.log.Timber

/**
 * Passes each refreshed token to everyone subscribed at that moment.
 */
class RefreshTokenPubSubImpl : RefreshTokenPubSub {

    private val tokenPublisher = PublishSubject.create<String>()

    /**
     * If the listener throws, RxJava hands the error to the Timber handler and ends that
     * listener's subscription.
     */
    override fun subscribeToAnyRefresh(listener: Consumer<String>): Disposable =
        tokenPublisher.subscribe({ listener.accept(it) }) { Timber.e(it) }

    override fun onNewToken(token: String) {
        tokenPublisher.onNext(token)
    }
}

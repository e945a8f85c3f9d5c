/*
 * Broadcasts victory ids through a PublishSubject. A subscriber gets only the ids emitted after it
 * subscribes.
 */
package pt.edp.redy.domain.pubsub

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class VictoriesPubSubImpl : VictoriesPubSub {

    private val victoriesPublisher = PublishSubject.create<String>()

    override fun subscribeToVictories(listener: Consumer<String>): Disposable =
        victoriesPublisher.subscribe({ listener.accept(it) }) { Timber.e(it) }

    override fun onVictory(victoryID: String?) {
        // A null id is sent as an empty string, because the subject cannot carry null.
        victoriesPublisher.onNext(victoryID ?: "")
    }
}

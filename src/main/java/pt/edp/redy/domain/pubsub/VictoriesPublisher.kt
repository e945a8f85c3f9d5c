/*
 * Lets callers subscribe to victory events as strings, with a Disposable to cancel.
 */
package pt.edp.redy.domain.pubsub

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface VictoriesPublisher {

    fun subscribeToVictories(listener: Consumer<String>): Disposable
}

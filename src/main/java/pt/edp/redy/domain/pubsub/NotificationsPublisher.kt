/*
 * Lets callers subscribe to a notification signal stream, with a Disposable to end it.
 */
package pt.edp.redy.domain.pubsub

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface NotificationsPublisher {

    fun subscribeToAnyNotifications(listener: Consumer<String>): Disposable
}

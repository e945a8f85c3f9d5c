/*
 * Lets callers subscribe to new RedyMail items, with a Disposable to cancel.
 */
package pt.edp.redy.domain.pubsub

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.notification.RedyMail

interface RedyMailPublisher {
    fun subscribeToNewRedyMail(listener: Consumer<RedyMail>): Disposable
}

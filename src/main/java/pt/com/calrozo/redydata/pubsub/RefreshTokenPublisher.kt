/*
 * Declares registration of a Consumer for refreshed token strings, returning an RxJava Disposable.
 */
package pt.com.calrozo.redydata.pubsub

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface RefreshTokenPublisher {

    fun subscribeToAnyRefresh(listener: Consumer<String>): Disposable
}

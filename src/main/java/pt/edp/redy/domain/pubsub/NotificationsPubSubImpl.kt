/*
 * Keeps a per-house flag for unseen notifications in a Boolean map stored under the current
 * region, and sends a signal whenever a push notification arrives. The subscribe, receive and save
 * methods load the map from the storage manager on first use. Each write updates the map in memory
 * and then writes the whole map back for the region. The query and setter methods never load the
 * map, so until one of those three calls runs, the queries return defaults and the setter does
 * nothing.
 */
package pt.edp.redy.domain.pubsub

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.chart.PushNotificationDTO
import timber.log.Timber

class NotificationsPubSubImpl : NotificationsPubSub {

    /**
     * A PublishSubject reaches only listeners that are subscribed when it emits, and late
     * subscribers get nothing replayed.
     */
    private val notificationsPublisher = PublishSubject.create<String>()
    /**
     * Stays null until first loaded. Keys are house ids, and true means that house has unseen
     * notifications.
     */
    private var notificationsMap: MutableMap<String, Boolean>? = null

    /**
     * Loads the map as a side effect, so later queries see the stored state. Stream errors are
     * logged and never reach the listener.
     */
    override fun subscribeToAnyNotifications(listener: Consumer<String>): Disposable {
        if (notificationsMap == null)
            notificationsMap = EdpRedyApplication.getStorageManagerInstance()
                .getBooleanMap(EdpRedyApplication.getStorageManagerInstance().getRegion())
        val disposable = notificationsPublisher.subscribe(
            { listener.accept(it) }
        ) { Timber.e(it) }
        return disposable
    }

    override fun onNotificationReceived(notification: PushNotificationDTO) {
        if (notificationsMap == null)
            notificationsMap = EdpRedyApplication.getStorageManagerInstance()
                .getBooleanMap(EdpRedyApplication.getStorageManagerInstance().getRegion())
        // Flags the default house, not any house taken from the notification, and then saves and
        // signals.
        notificationsMap!![EdpRedyApplication.getStorageManagerInstance().defaultHouseId] = true
        EdpRedyApplication.getStorageManagerInstance().putBooleanMap(
            EdpRedyApplication.getStorageManagerInstance().getRegion(),
            notificationsMap
        )
        // Listeners get a fixed string, which serves only as a cue to read the state again.
        notificationsPublisher.onNext("GOT IT")
    }

    override fun saveNotificationState(houseId: String) {
        if (notificationsMap == null)
            notificationsMap = EdpRedyApplication.getStorageManagerInstance()
                .getBooleanMap(EdpRedyApplication.getStorageManagerInstance().getRegion())
        // Unlike onNotificationReceived, this flags the given house and emits no signal.
        notificationsMap!![houseId] = true
        EdpRedyApplication.getStorageManagerInstance().putBooleanMap(
            EdpRedyApplication.getStorageManagerInstance().getRegion(),
            notificationsMap
        )
    }


    /**
     * Returns false when the map is not loaded or the default house has no entry.
     */
    override fun hasNotifications(): Boolean {
        return if (notificationsMap != null) {
            if (notificationsMap!!.containsKey(EdpRedyApplication.getStorageManagerInstance().defaultHouseId)) {
                notificationsMap!![EdpRedyApplication.getStorageManagerInstance().defaultHouseId]!!
            } else {
                false
            }
        } else
            false
    }

    /**
     * Mirrors hasNotifications by returning true when the map is unloaded or has no entry, and
     * otherwise the negated flag.
     */
    override fun hasSeemAllNotifications(): Boolean {
        return if (notificationsMap == null) {
            true
        } else {
            if (notificationsMap!!.containsKey(EdpRedyApplication.getStorageManagerInstance().defaultHouseId)) {
                (notificationsMap!![EdpRedyApplication.getStorageManagerInstance().defaultHouseId]!! == false)
            } else {
                true
            }
        }


    }

    override fun setSeemAllNotifications(value: Boolean) {
        if (notificationsMap != null) {
            // The value is stored inverted, so passing true records false and hasNotifications
            // then returns false.
            notificationsMap!![EdpRedyApplication.getStorageManagerInstance().defaultHouseId] = !value
            EdpRedyApplication.getStorageManagerInstance().putBooleanMap(
                EdpRedyApplication.getStorageManagerInstance().getRegion(),
                notificationsMap
            )
        }
    }

}

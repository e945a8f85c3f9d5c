package pt.edp.redy.domain.pubsub

import pt.edp.redy.domain.chart.PushNotificationDTO

/**
 * The receiving side of notifications and the per-house seen/unseen state.
 */
interface NotificationsSubscriber {
    fun onNotificationReceived(notification: PushNotificationDTO)

    fun saveNotificationState(houseId: String)

    fun hasNotifications(): Boolean

    fun hasSeemAllNotifications(): Boolean

    fun setSeemAllNotifications(value: Boolean)
}

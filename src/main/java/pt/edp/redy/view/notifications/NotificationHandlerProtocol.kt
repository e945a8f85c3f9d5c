package pt.edp.redy.view.notifications

import android.content.Context
import pt.edp.redy.domain.chart.PushNotificationDTO

/**
 * Protocol to handle notifications,
 * will use the available activities to show a dialog or trigger local push notifications
 * in case the app is backgrounded
 */
interface NotificationHandlerProtocol {
    /**
     * Must be called with a notification carrying a house id the user can access, or it is
     * dropped.
     */
    fun handlePushedNotification(
        context: Context,
        navigator: NotificationNavigationProtocol,
        notification: PushNotificationDTO
    )
}

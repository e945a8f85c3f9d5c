package pt.edp.redy.view.notifications

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import pt.edp.redy.domain.chart.PushNotificationDTO

/**
 * Reads a push (GCM intent extras or an FCM message's data) into a PushNotificationDTO; null when
 * it can't be read.
 */
interface NotificationParserProtocol {

    fun parseNotification(message: RemoteMessage): PushNotificationDTO?

    fun parseNotification(intent: Intent): PushNotificationDTO?
}

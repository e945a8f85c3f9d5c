/*
 * Maps a push notification and extra key-value pairs to the PendingIntent opened on tap.
 */
package pt.edp.redy.view.notifications

import android.app.PendingIntent
import android.content.Context
import pt.edp.redy.domain.chart.PushNotificationDTO

interface NotificationNavigationProtocol {

    fun navigateGivenNotification(context: Context, notification: PushNotificationDTO, vararg keyValue: Pair<String, Any>): PendingIntent
}

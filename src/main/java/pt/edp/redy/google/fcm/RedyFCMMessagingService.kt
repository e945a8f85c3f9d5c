/*
 * Receives Firebase Cloud Messaging callbacks and delegates notification work to three helpers:
 * parsing to NotificationParser, handling to NotificationHandler and pending-intent creation to
 * NotificationNavigator. The navigator needs a Context, so it is built in onCreate, while the
 * other two are created with the service. A new token resets the stored sent flag and starts the
 * registration service.
 */
package pt.edp.redy.google.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.chart.PushNotificationDTO
import pt.edp.redy.google.gcm.UIAPIRegistrationIntentService
import pt.edp.redy.view.notifications.NotificationHandler
import pt.edp.redy.view.notifications.NotificationHandlerProtocol
import pt.edp.redy.view.notifications.NotificationNavigationProtocol
import pt.edp.redy.view.notifications.NotificationNavigator
import pt.edp.redy.view.notifications.NotificationParser
import pt.edp.redy.view.notifications.NotificationParserProtocol

class RedyFCMMessagingService : FirebaseMessagingService(), NotificationHandlerProtocol, NotificationNavigationProtocol, NotificationParserProtocol {


    private val pushHandler = NotificationParser()
    /**
     * Assigned only in onCreate, so calling navigateGivenNotification before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator : NotificationNavigationProtocol
    private val notificationMapper = NotificationHandler()

    companion object {
        const val STANDARD_NOTIFICATION_CHANNEL = "10001"
    }

            override fun onCreate() {
            super.onCreate()
            mNavigator = NotificationNavigator(context = this)
        }

        override fun onMessageReceived(message: RemoteMessage) {
            // Incoming messages get only the base class handling; nothing is parsed or shown here.
            super.onMessageReceived(message)
        }

        override fun onNewToken(token: String) {
            super.onNewToken(token)

            if (token != null) {
                // The flag is cleared before the registration service starts, so the stored state
                // says the new token has not reached the server yet.
                EdpRedyApplication.getSettingsRepository().setTokenSentToServer(false)
                startService(Intent(this, UIAPIRegistrationIntentService::class.java))
            }
        }

        override fun navigateGivenNotification(context: Context, notification: PushNotificationDTO, vararg keyValue: Pair<String, Any>): PendingIntent {
            // The service itself is passed as context, and the extra key-value pairs are not
            // forwarded.
            return mNavigator.navigateGivenNotification(this, notification)
        }

        override fun handlePushedNotification(
            context: Context,
            navigator: NotificationNavigationProtocol,
            notification: PushNotificationDTO
        ) = notificationMapper.handlePushedNotification(context, navigator, notification)


    override fun parseNotification(message: RemoteMessage): PushNotificationDTO? =
        pushHandler.parseNotification(message)

    override fun parseNotification(intent: Intent): PushNotificationDTO? {
        return pushHandler.parseNotification(intent)
    }

}

/*
 * Turns a push payload into a PushNotificationDTO, taking either an FCM message's data map or an
 * Intent's extras. Every key is copied as a string property into a JSON object, and Gson maps that
 * object onto the DTO. Any failure is logged and gives null.
 */
package pt.edp.redy.view.notifications

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import pt.edp.redy.domain.chart.PushNotificationDTO
import timber.log.Timber

/** The push's data keys are the DTO's fields (recipientId, houseId, title, message, type, ...). */
class NotificationParser : NotificationParserProtocol {

    override fun parseNotification(message: RemoteMessage): PushNotificationDTO? = parse(message.data)

    override fun parseNotification(intent: Intent): PushNotificationDTO? {
        val extras = intent.extras ?: return null
        // Each extra is turned into a string, and null values stay null.
        return parse(extras.keySet().associateWith { extras.get(it)?.toString() })
    }

    private fun parse(data: Map<String, String?>): PushNotificationDTO? = try {
        val json = JsonObject()
        data.forEach { (key, value) -> json.addProperty(key, value) }
        Gson().fromJson(json, PushNotificationDTO::class.java)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

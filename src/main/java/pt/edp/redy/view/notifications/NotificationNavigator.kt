package pt.edp.redy.view.notifications

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import timber.log.Timber
import pt.edp.redy.domain.chart.PushNotificationDTO
import pt.edp.redy.view.dashboard.StartActivity
import pt.edp.redy.view.efficiency.achievements.AchievementsActivity
import pt.edp.redy.view.efficiency.tips.TipsActivity
import pt.edp.redy.view.mailbox.MailboxMenuActivity

class NotificationNavigator(val context: Context): NotificationNavigationProtocol {

    /**
     * Each key maps to one Intent built when the navigator is created; both mailbox keys open the
     * same activity through separate Intent instances.
     */
    private val navigationMap: Map<String, Intent> = mapOf(
        Pair("Mensagens - Alerta", MailboxMenuActivity.getStartIntent(context)),
        Pair("Mensagens - Básica", MailboxMenuActivity.getStartIntent(context)),
        Pair("Achievements", AchievementsActivity.getStartIntent(context)),
        Pair("Eficiência - Dicas", TipsActivity.getStartIntent(context))
    )

    override fun navigateGivenNotification(context: Context, notification: PushNotificationDTO, vararg keyValue: Pair<String, Any>): PendingIntent {
        Timber.e("navigateGivenNotification")
        // A null or unknown navigation key, or any exception while building, opens StartActivity
        // instead.
        return if (notification.navigationKey != null) {
            if (navigationMap.containsKey(notification.navigationKey)) {
                try {
                    createPendingIntentFromIntent(context, navigationMap[notification.navigationKey]!!, *keyValue)
                } catch (e: Exception) {
                    defaultNavigationPendingIntent(context)
                }
            } else defaultNavigationPendingIntent(context)
        } else defaultNavigationPendingIntent(context)
    }

    private fun createPendingIntentFromIntent(
        context: Context,
        intent: Intent,
        vararg keyValue: Pair<String, Any>
    ): PendingIntent {

        // Extras are written onto a copy of the Intent kept in the map. A non-String value is
        // stored as a null String extra.
        val opened = Intent(intent)
        keyValue.forEach {
            opened.putExtra(it.first, it.second as? String)
        }

        val taskStackBuilder = TaskStackBuilder.create(context)
        taskStackBuilder
            .addParentStack(StartActivity::class.java)
            .addNextIntentWithParentStack(opened)
        // The request code follows the extras, so a push with other extras gets its own
        // PendingIntent; with FLAG_UPDATE_CURRENT only pushes with equal extras share one.
        return taskStackBuilder.getPendingIntent(keyValue.toList().hashCode(), PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Returns a default pending intent to be used when no existing navigation is found
     */
    private fun defaultNavigationPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, StartActivity::class.java)
        val taskStackBuilder = TaskStackBuilder.create(context)
        // Only StartActivity and its declared parents are stacked here.
        taskStackBuilder.addNextIntentWithParentStack(intent)
        return taskStackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}

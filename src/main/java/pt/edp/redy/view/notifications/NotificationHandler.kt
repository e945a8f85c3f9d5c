/*
 * Decides how an incoming push for a house is shown, dropping it unless a user is signed in,
 * stored user data has a first name and the house id is among the stored houses. When the app
 * reports being in the foreground, or no current activity is known, it posts a system notification
 * whose tap target comes from the given navigator. Otherwise the current activity shows it in-app,
 * unless a visible fragment already covers that message type for the selected house.
 */
package pt.edp.redy.view.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.chart.PushNotificationDTO
import pt.edp.redy.view.base.BaseActivity
import pt.edp.redy.view.efficiency.achievements.AchievementsActivity
import pt.edp.redy.view.efficiency.achievements.victories.ConsumptionVictoriesFragment
import pt.edp.redy.view.efficiency.achievements.victories.ProductionVictoriesFragment
import pt.edp.redy.view.efficiency.achievements.victories.SavingVictoriesFragment
import pt.edp.redy.view.efficiency.redy.RedyTipsFragment
import pt.edp.redy.view.efficiency.tips.TipsActivity
import pt.edp.redy.view.mailbox.MailboxMenuActivity
import pt.edp.redy.view.mailbox.alerts.AlertsFragment
import pt.edp.redy.view.mailbox.redymail.MailboxFragment
import java.util.Random

/**
 * Holds no state of its own; every check reads EdpRedyApplication, and each id comes from a new
 * Random.
 */
class NotificationHandler : NotificationHandlerProtocol {

    override fun handlePushedNotification(
        context: Context,
        navigator: NotificationNavigationProtocol,
        notification: PushNotificationDTO
    ) {
        //STEP 1: Make sure user is logged in
        if (!EdpRedyApplication.getAuthService().hasSignedIn())
            return

        //STEP 2: Make sure subscriber exists
        if (EdpRedyApplication.getStorageManagerInstance().userData?.firstName == null)
            return

        //STEP 3: Make sure user has access to the house id
        val house = EdpRedyApplication.getStorageManagerInstance().houses.find { h -> h.houseId == notification.houseId} ?: return

        //STEP 4: Resolve the notification title
        val notificationTitle = if(hasTitle(notification.title)) notification.title!! else context.getString(R.string.app_name_label)

        //STEP 5: Handle notification as normal push notification
        if (EdpRedyApplication.isInForeground() || EdpRedyApplication.getCurrentActivity() == null) {
            val notificationId = getNextId()
            // The navigator receives the house id and message type under HOUSE_ID and MESSAGE_TYPE
            // for the screen it opens.
            val builder = createNotificationBuilder(context, notificationTitle, notification.message, navigator.navigateGivenNotification(context, notification, Pair("HOUSE_ID", notification.houseId), Pair("MESSAGE_TYPE", notification.type)))
            val notif = builder.build()
            notify(context, notificationId, notif)
        } else {
            //Show In app notification when user is active
            val activity = EdpRedyApplication.getCurrentActivity()
            //Screen specific handling only applies to the currently selected house
            if (EdpRedyApplication.getStorageManagerInstance().selectedHouseId == notification.houseId) {
                // The first matching branch wins, so the screen-specific activities are tested
                // before the generic BaseActivity branches; an activity matching no branch shows
                // nothing.
                when (activity) {
                    is MailboxMenuActivity -> {
                        //Not show basic notification if we are in the mailbox fragment
                        val vf = (activity as MailboxMenuActivity).visibleFragment
                        // Type strings are compared exactly and case-sensitively, so "Basic" is
                        // not suppressed here.
                        if (vf is MailboxFragment && notification.type == "basic") {
                            return
                        }

                        //Not show alert notification if we are in the alert fragment
                        if (vf is AlertsFragment && notification.type == "alert") {
                            return
                        }

                        (activity as MailboxMenuActivity).showNotification(notification)
                    }
                    is AchievementsActivity -> {
                        //Not show achievement notification if we are in the same achievement fragment
                        val vf = (activity as AchievementsActivity).visibleFragment
                        // Each victories fragment suppresses only its own type; a "savings" push
                        // while the consumption fragment is visible is still shown.
                        if (vf is ConsumptionVictoriesFragment && notification.type == "consumption") {
                            return
                        }
                        if (vf is SavingVictoriesFragment && notification.type == "savings") {
                            return
                        }
                        if (vf is ProductionVictoriesFragment && notification.type == "production") {
                            return
                        }

                        (activity as AchievementsActivity).showNotification(notification)
                    }
                    is TipsActivity -> {
                        //Not show redy tips notification if we are in the same redytips fragment
                        val vf = (activity as TipsActivity).visibleFragment
                        if (vf is RedyTipsFragment && notification.type == "redytips") {
                            return
                        }

                        (activity as TipsActivity).showNotification(notification)
                    }
                    is BaseActivity<*> -> {
                        (activity as BaseActivity<*>).showNotification(notification)
                    }
                    is pt.edp.redy.activity.base.BaseActivity -> {
                        (activity as pt.edp.redy.activity.base.BaseActivity).showNotificationDialog(notification)
                    }
                }
            } else {
                // For a house other than the selected one no fragment check applies, so either
                // base activity type shows the push in-app.
                when (activity) {
                    is BaseActivity<*> -> {
                        (activity as BaseActivity<*>).showNotification(notification)
                    }
                    is pt.edp.redy.activity.base.BaseActivity -> {
                        (activity as pt.edp.redy.activity.base.BaseActivity).showNotificationDialog(notification)
                    }
                }
            }
        }
    }

    /**
     * Any Int, negative included, may come back; the same value becomes both the notification id
     * and the tag suffix.
     */
    private fun getNextId(): Int {
        return Random().nextInt()
    }

    /**
     * For package name "a.b" and id 7 the tag is "a.b_7".
     */
    private fun getTag(context: Context, id: Int): String {
        return context.packageName + "_" + id
    }

    private fun notify(context: Context, id: Int, notification: Notification) {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // NotificationManager identifies a notification by tag and id together, so posting the
        // same pair again replaces the earlier one.
        manager.notify(getTag(context, id), id, notification)
    }

    private fun createNotificationBuilder(
        context: Context,
        title: String?,
        message: String,
        intent: PendingIntent
    ): Notification.Builder {
        // From Android O the builder needs a channel id; setChannelId further down replaces the
        // one given here.
        val builder: Notification.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(context, "general")
            } else {
                Notification.Builder(context)
            }
        builder
            .setStyle(Notification.BigTextStyle().bigText(message))
            .setContentText(message)
            .setContentIntent(intent)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setColor(ContextCompat.getColor(context, R.color.notification_red))
        // On devices whose manufacturer is Huawei, in any letter case, the title is always the app
        // name and the push title is ignored.
        if (android.os.Build.MANUFACTURER.equals(
                "huawei",
                ignoreCase = true
            )
        ) {
            builder.setContentTitle(context.getString(R.string.app_name))
        } else {
            // Without a usable title the block yields its last expression, the empty string.
            builder.setContentTitle(
                if (!hasTitle(title)) {
                    context.getString(R.string.app_name_label)
                    ""
                } else title!!
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is registered on every build; the system accepts an existing id and
            // keeps the user's settings for it.
            val notificationChannel = NotificationChannel(
                "10001",
                "NOTIFICATION_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // Values alternate wait and vibrate in milliseconds: 100 ms wait, 200 ms vibration,
            // 300 ms pause, and so on.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            builder.setChannelId("10001")
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        return builder
    }

    /**
     * Returns false for null, "" and whitespace-only strings such as "  ".
     */
    private fun hasTitle(value: String?): Boolean {
        return value != null && value.isNotBlank() && value.isNotEmpty()
    }

}

/*
 * Handles push messages by parsing each intent into a PushNotificationDTO and routing it by
 * recipient and type. A message for the current recipient goes to the energy-data channel, or,
 * when it carries a payload, to the notification dispatcher and the mail state. A message for
 * another recipient only has its recipient id saved. Every parsed message is then handed to the
 * presenter along with the navigator. The injected handlers are filled in onCreate, while the
 * parser and presenter come from the constructor.
 */
package pt.edp.redy.google.gcm;

import android.content.Intent;
import android.os.Bundle;

import com.blissapplications.messaging.GcmMessageService;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.chart.PushNotificationDTO;
import pt.edp.redy.domain.pubsub.NotificationsPubSub;
import pt.edp.redy.domain.pubsub.VictoriesPubSub;
import pt.edp.redy.domain.state.RedyMailStateManager;
import pt.edp.redy.view.notifications.NotificationHandler;
import pt.edp.redy.view.notifications.NotificationHandlerProtocol;
import pt.edp.redy.view.notifications.NotificationNavigationProtocol;
import pt.edp.redy.view.notifications.NotificationNavigator;
import pt.edp.redy.view.notifications.NotificationParser;
import pt.edp.redy.view.notifications.NotificationParserProtocol;

public class RedyGcmIntentService extends GcmMessageService {
    private static final String DEBUG_EXTRA = "debug";

    @Inject
    RedyMailStateManager notificationHandler;
    @Inject
    VictoriesPubSub productionDataHandler;
    @Inject
    NotificationsPubSub notificationDispatcher;
    private NotificationNavigationProtocol notificationSink;
    private NotificationParserProtocol notificationParser;
    private NotificationHandlerProtocol notificationPresenter;

    public RedyGcmIntentService() {
        super();
        notificationParser = new NotificationParser();
        notificationPresenter = new NotificationHandler();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the injected handlers are set before the base
        // service starts working.
        AndroidInjection.inject(this);
        super.onCreate();
        // Created after the base onCreate, once the service is set up, because the navigator is
        // given the service itself.
        notificationSink = new NotificationNavigator(this);
    }

    @Override
    protected void processIntent(Intent intent) {
        // An intent whose boolean extra "debug" is true skips the base processing and goes
        // straight to onGcmMessage; an absent or false extra takes the normal path.
        if (intent.getBooleanExtra(DEBUG_EXTRA, false)){
            onGcmMessage(intent.getExtras(), intent);
        } else {
            super.processIntent(intent);
        }
    }


    @Override
    protected void onSendError(Bundle extras, Intent intent) {
        timber.log.Timber.d("@onErrorReceived");
    }

    @Override
    protected void onDeletedMessages(Bundle extras, Intent intent) {
        timber.log.Timber.d("@onMessagesDeletedReceived");
    }

    @Override
    protected void onGcmMessage(Bundle extras, Intent intent) {
        timber.log.Timber.d("@onMessageReceived");

        PushNotificationDTO notification = notificationParser.parseNotification(intent);

        if (notification != null) {
            // Exact equals against the recipient id held in the settings repository.
            if (notification.getRecipientId().equals(
                    EdpRedyApplication.getSettingsRepository().getCurrentRecipientId())) {
                if (isEnergyMessage(notification)){ // Production / Consumption / Savings notification
                    if (productionDataHandler != null) {
                        productionDataHandler.onVictory(notification.getPayload());
                    }
                } else if ((notification.getPayload() != null)) {
                    if (notificationDispatcher != null) notificationDispatcher.onNotificationReceived(notification);
                    notificationHandler.onNewRedyMail(notification.getPayload());
                }
            } else {
                // A message for another recipient only has that recipient's notification state
                // saved, and only when the dispatcher was injected.
                if (notificationDispatcher != null) notificationDispatcher.saveNotificationState(notification.getRecipientId());
            }

            // Runs for every parsed message, whether or not its recipient matched.
            notificationPresenter.handlePushedNotification(this, notificationSink, notification);
        } else {
            timber.log.Timber.w("Unable to parse notification.");
        }
    }

    private boolean isEnergyMessage(PushNotificationDTO notification) {
        String type = notification.getType();
        // Exact, case-sensitive match: "production" counts, but "Production" does not and falls
        // through to the payload branch.
        return type.equals("production")
                || type.equals("consumption")
                || type.equals("savings");
    }
}

/*
 * Dagger module that builds the snooze-device-notifications use case from an injected scheduler,
 * account manager and messaging repository.
 */
package pt.edp.redy.provision

import dagger.Module
import dagger.Provides
import pt.edp.redy.data.service.messaging.MessagingRepository
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.notifications.UseCaseSnoozeDeviceNotifications

@Module
class UseCaseNotificationsModule {

    /**
     * This method has no scope annotation, so Dagger calls it anew for each injection and every
     * request gets a fresh use case instance.
     */
    @Provides
    fun provideSnoozeNotifications(scheduler: Scheduler, accountManager: AccountManagerProtocol, messagingRepository: MessagingRepository) =
        UseCaseSnoozeDeviceNotifications(scheduler, accountManager, messagingRepository)
}

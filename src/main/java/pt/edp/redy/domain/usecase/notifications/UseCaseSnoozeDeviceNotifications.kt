/*
 * Snoozes push notifications for one device by sending the request's device and its capped
 * duration to the messaging repository, then passes the repository's Boolean result through as the
 * observable.
 */
package pt.edp.redy.domain.usecase.notifications

import io.reactivex.Observable
import pt.edp.redy.data.service.messaging.MessagingRepository
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseSnoozeDeviceNotifications(scheduler: Scheduler, dataManager: AccountManagerProtocol,
                                       private val messagingRepository: MessagingRepository)
    : BaseObservableInteractor<Boolean, SnoozeNotificationRequest>(scheduler, dataManager) {

    /**
     * Uses the capped duration, so a request for 20000 minutes is sent as 10080, which is one
     * week.
     */
    override fun buildUseCaseObservable(params: SnoozeNotificationRequest): Observable<Boolean>
            = messagingRepository.snoozeNotifications2(params.device, params.duration)

}

/*
 * Deletes an equipment-left-too-long alert by forwarding the two strings of the input pair, in
 * order, to the alerts client.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Delete equipment left too long alert
 *
 * @param scheduler Scheduler provider
 * @param mBaseService alerts service
 */
class UseCaseDeleteEquipmentLeftTooLongAlert(
        scheduler: Scheduler, dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIAlertsClient
)
    : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {

    /**
     * A failed request is reported as a single false emission followed by completion, never as an
     * error to subscribers.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Boolean> =
            mBaseService.deleteEquipmentLeftTooLongAlert(params.first, params.second)
                    .onErrorResumeNext(Observable.just(false))
}

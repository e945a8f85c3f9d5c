/*
 * Deletes a possible-power-failure alert by calling the alerts client's device power failure
 * deletion with the input pair's two strings, in order.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseDeletePossiblePowerFailureAlert(
        scheduler: Scheduler, dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIAlertsClient
)
    : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {

    /**
     * Any error is turned into a single false emission followed by completion.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Boolean> =
            mBaseService.deleteDevicePowerFailureAlert(params.first, params.second)
                    .onErrorResumeNext(Observable.just(false))
}

/*
 * Deletes a no-consumption-by-fridge alert through the alerts client, with the input pair's first
 * and second strings as its two arguments.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Delete no consumption by fridge
 *
 * @param scheduler scheduler provider
 * @param mBaseService alerts service
 */
class UseCaseDeleteNoConsumptionByFridge(
        scheduler: Scheduler, dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIAlertsClient
)
    : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {

    /**
     * Errors are replaced by one false emission, so callers see the same false whether the request
     * failed or the service itself returned false.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Boolean> =
            mBaseService.deleteNoConsumptionByFridge(params.first, params.second)
                    .onErrorResumeNext(Observable.just(false))
}

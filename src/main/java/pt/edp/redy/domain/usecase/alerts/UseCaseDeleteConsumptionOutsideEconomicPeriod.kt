/*
 * Deletes a consumption-outside-economic-period alert through the alerts client.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Delete consumption outside economic period
 *
 * @param scheduler scheduler provider
 * @param mBaseService alerts service
 */
class UseCaseDeleteConsumptionOutsideEconomicPeriod(
        scheduler: Scheduler, dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIAlertsClient
)
    : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {

    /**
     * The pair's first value goes to the client as its first argument and the second value as its
     * second, so callers must build the pair in that order. Errors become a single false, and the
     * stream then completes.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Boolean> =
            mBaseService.deleteConsumptionOutsideEconomicPeriodAlert(params.first, params.second)
                    .onErrorResumeNext(Observable.just(false))
}

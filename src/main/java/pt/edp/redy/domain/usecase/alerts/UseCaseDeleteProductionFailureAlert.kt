/*
 * Deletes one alert by passing two strings to the alerts client's no-production delete call. Any
 * failure becomes a false result, so subscribers get a value rather than an error. Scheduling and
 * account access stay with the base interactor.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Use case to delete a failure in production alert
 */
class UseCaseDeleteProductionFailureAlert(scheduler: Scheduler,
                                          dataManager: AccountManagerProtocol,
                                          private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {
    /**
     * The base interactor runs this stream, and the pair's first and second strings go to the
     * client in that order.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Boolean> {
        // Whatever the client emits passes through as is, and only an error is swapped for one
        // false emission followed by completion.
        return mBaseService.deleteNoProductionAlert(params.first, params.second)
                .onErrorResumeNext(Observable.just(false))
    }
}

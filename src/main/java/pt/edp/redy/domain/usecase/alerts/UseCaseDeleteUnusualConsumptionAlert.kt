/*
 * Deletes an unusual consumption alert by passing a pair of strings to the alerts client. Any
 * error is turned into one false emission followed by completion, so a failed delete never reaches
 * subscribers as an error.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Use case to delete a unusual consumption alert
 */
class UseCaseDeleteUnusualConsumptionAlert(scheduler: Scheduler,
                                           dataManager: AccountManagerProtocol,
                                           private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {
    /**
     * The base interactor calls this to build the stream it schedules.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Boolean> {
        // First and second go to the client in pair order, and only errors are replaced, never
        // successful values.
        return mBaseService.deleteUnusualConsumptionAlert(params.first, params.second)
                .onErrorResumeNext(Observable.just(false))
    }
}

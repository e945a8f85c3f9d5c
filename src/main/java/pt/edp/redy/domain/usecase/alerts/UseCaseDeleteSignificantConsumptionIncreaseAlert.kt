/*
 * Deletes a significant consumption increase alert by passing a pair of strings to the alerts
 * client. Any error becomes a single false emission followed by completion, so callers read
 * failure from the Boolean instead of an error callback.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Use case to delete a significant consumption increase alert
 */
class UseCaseDeleteSignificantConsumptionIncreaseAlert(scheduler: Scheduler,
                                                       dataManager: AccountManagerProtocol,
                                                       private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {
    /**
     * The base interactor builds the stream here and subscribes to it on its scheduler.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Boolean> {
        // The pair's first and second values are passed unchanged and in order, and successful
        // emissions from the client reach the caller untouched.
        return mBaseService.deleteSignificantConsumptionIncreaseAlert(params.first, params.second)
                .onErrorResumeNext(Observable.just(false))
    }
}

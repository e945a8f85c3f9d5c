/*
 * Sends a budget control configuration for one house through the alerts client and hands its
 * string reply to subscribers.
 */
package pt.edp.redy.domain.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.BudgetControlInputModel
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Configure Budget Control
 */
class UseCaseConfigureBudgetControl(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<String, BudgetControlInputModel>(scheduler, dataManager) {

    /**
     * Errors are replaced by one empty string and then completion, so subscribers never get
     * onError and cannot tell a failed call from an empty reply.
     */
    override fun buildUseCaseObservable(params: BudgetControlInputModel): Observable<String> {
        val housedId = params.houseId
        return mBaseService.configBudgetControl(housedId, params.body)
            .onErrorResumeNext(Observable.just(""))
    }
}

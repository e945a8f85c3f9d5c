/*
 * Creates a production failure alert for one house through the alerts client and hands the reply
 * string to subscribers.
 */
package pt.edp.redy.domain.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.BaseHouseAlertTypeInput
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Create Production Failure alert
 */
class UseCaseCreateProductionFailureAlert(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<String, BaseHouseAlertTypeInput>(scheduler, dataManager) {

    /**
     * The call used is createNoProductionFailureAlert, with the house id and body taken from
     * params. An error becomes one empty string and then completion, so "" marks either a failure
     * or an empty reply.
     */
    override fun buildUseCaseObservable(params: BaseHouseAlertTypeInput): Observable<String> {
        val housedId = params.houseId
        return mBaseService.createNoProductionFailureAlert(housedId, params.body)
            .onErrorResumeNext(Observable.just(""))
    }
}

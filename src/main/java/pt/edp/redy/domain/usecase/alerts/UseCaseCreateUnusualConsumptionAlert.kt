/*
 * Creates an unusual-consumption alert for a house by passing the house id and alert id from the
 * input to the alerts client, and exposes the client's string result as the use case observable.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.BaseHouseAlertTypeInput
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseCreateUnusualConsumptionAlert(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<String, BaseHouseAlertTypeInput>(scheduler, dataManager) {

    /**
     * On any error, emits an empty string instead of failing.
     */
    override fun buildUseCaseObservable(params: BaseHouseAlertTypeInput): Observable<String> =
        mBaseService.createUnusualConsumptionAlert(params.houseId, params.alertId)
            .onErrorResumeNext(Observable.just(""))
}

/*
 * Creates a possible power failure alert for one house and passes the reply string to subscribers.
 */
package pt.edp.redy.domain.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.BaseHouseAlertTypeInput
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Create Possible Power Failure Alert
 */
class UseCaseCreatePossiblePowerFailureAlert(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<String, BaseHouseAlertTypeInput>(scheduler, dataManager) {

    /**
     * Sends params.body to createDeviceAlert for params.houseId. Any error is replaced by one
     * empty string and then completion, so subscribers never receive onError.
     */
    override fun buildUseCaseObservable(params: BaseHouseAlertTypeInput): Observable<String> {
        val housedId = params.houseId
        return mBaseService.createDeviceAlert(housedId, params.body)
            .onErrorResumeNext(Observable.just(""))
    }
}

package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.UpdateSignificantConsumptionIncrease
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Changes the significant consumption increase alert params.alertId of params.houseId, passing its
 * body through to the alerts client.
 */
class UseCaseUpdateSignificantConsumptionIncreaseAlert(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIAlertsClient): BaseObservableInteractor<Boolean, UpdateSignificantConsumptionIncrease>(scheduler, dataManager) {

    /**
     * Errors never reach subscribers, so a caller's onError is not invoked for a failed update;
     * they receive false instead.
     */
    override fun buildUseCaseObservable(params: UpdateSignificantConsumptionIncrease): Observable<Boolean> {

        // Any failure of the update is reported as an unsuccessful result
        return mBaseService.updateSignificantConsumptionIncrease(params.houseId, params.alertId, params.body)
                .onErrorResumeNext(Observable.just(false))
    }
}

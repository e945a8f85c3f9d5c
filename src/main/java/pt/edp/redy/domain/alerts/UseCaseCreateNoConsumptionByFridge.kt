/*
 * Creates a no-consumption-by-fridge alert for one house and forwards the Boolean that the alerts
 * client emits.
 */
package pt.edp.redy.domain.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.NewNoConsumptionByFridgeInputModel
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Create No Consumption by Fridge Alert
 */
class UseCaseCreateNoConsumptionByFridge(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<Boolean, NewNoConsumptionByFridgeInputModel>(scheduler, dataManager) {

    /**
     * Unlike the consumption-outside-economic-period use case, no mapping is applied here. An
     * error is turned into one false value and then completion, so subscribers see false both for
     * a failed call and for a false reply.
     */
    override fun buildUseCaseObservable(params: NewNoConsumptionByFridgeInputModel): Observable<Boolean> {
        val housedId = params.houseId
        return mBaseService.createNoConsumptionByFridge(housedId, params.body)
            .onErrorResumeNext(Observable.just(false))
    }
}

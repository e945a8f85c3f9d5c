package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.UpdateNoConsumptionByFridgeInputModel
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Use case to update the no consumption by fridge alert, emitting false on error.
 */
class UseCaseUpdateNoConsumptionByFridge(scheduler: Scheduler,
                                         dataManager: AccountManagerProtocol,
                                         private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<Boolean, UpdateNoConsumptionByFridgeInputModel>(scheduler, dataManager) {

    /**
     * The house id, the alert id and the body are forwarded to the service. Any error becomes one
     * false emission followed by completion.
     */
    override fun buildUseCaseObservable(params: UpdateNoConsumptionByFridgeInputModel)
            : Observable<Boolean> = mBaseService.updateNoConsumptionByFridge(params.houseId,
                params.alertId, params.body)
            .onErrorResumeNext(Observable.just(false))
}

/*
 * Asks the alerts client to create a significant-consumption-increase alert from the house id and
 * body in the input. It hands the resulting observable to the base interactor, which is built from
 * the given scheduler and account manager.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.NewSignificantConsumptionIncrease
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseCreateSignificantConsumptionIncreaseAlert(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<Boolean, NewSignificantConsumptionIncrease>(scheduler, dataManager) {

    /**
     * Errors become one false emission, so subscribers never see onError.
     */
    override fun buildUseCaseObservable(params: NewSignificantConsumptionIncrease): Observable<Boolean> =
            mBaseService.createSignificantConsumptionIncreaseAlert(params.houseId, params.body)
                    .onErrorResumeNext(Observable.just(false))
}

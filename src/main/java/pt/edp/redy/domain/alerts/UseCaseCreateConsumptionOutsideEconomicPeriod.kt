/*
 * Creates an alert for consumption outside the economic period for one house and reduces the
 * client's reply to a Boolean success flag.
 */
package pt.edp.redy.domain.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.NewConsumptionOutsideEconomicPeriodInputModel
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Create Consumption outside Economic Period Alert
 */
class UseCaseCreateConsumptionOutsideEconomicPeriod(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<Boolean, NewConsumptionOutsideEconomicPeriodInputModel>(scheduler, dataManager) {

    /**
     * A non-empty reply maps to true and an empty one to false, and any error also becomes false.
     * For example, a reply of length 3 gives true, while length 0 or a failed call gives false, so
     * onError never reaches subscribers.
     */
    override fun buildUseCaseObservable(params: NewConsumptionOutsideEconomicPeriodInputModel): Observable<Boolean> {
        val housedId = params.houseId
        return mBaseService.createConsumptionOutsideEconomicPeriod(housedId, params.body)
            .map { it.isNotEmpty() }
            .onErrorResumeNext(Observable.just(false))
    }
}

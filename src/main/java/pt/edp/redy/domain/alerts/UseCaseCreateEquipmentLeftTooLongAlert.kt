/*
 * Creates an equipment-left-too-long alert for one house through the alerts client and passes the
 * reply string to subscribers.
 */
package pt.edp.redy.domain.alerts

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.alerts.inputs.BaseHouseAlertTypeInput
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Create Equipment Left too Long Alert
 */
class UseCaseCreateEquipmentLeftTooLongAlert(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<String, BaseHouseAlertTypeInput>(scheduler, dataManager) {

    /**
     * The house id and body both come from params. Any error becomes a single empty string and
     * then completion, so a failure looks the same as an empty reply.
     */
    override fun buildUseCaseObservable(params: BaseHouseAlertTypeInput): Observable<String> {
        val housedId = params.houseId
        return mBaseService.createEquipmentLeftTooLongAlert(housedId, params.body)
            .onErrorResumeNext(Observable.just(""))
    }
}

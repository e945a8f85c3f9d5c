/*
 * Fetches a house's tariff from the equipment service and emits it as a HouseTariff. Unlike the
 * other equipment use cases here, which replace errors with a default value, it gives no fallback.
 */
package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.models.aws.HouseTariff
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetHouseTariff(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<HouseTariff, String>(scheduler, dataManager) {

    /**
     * On error the stream passes the error on, so subscribers are told of the failure.
     */
    override fun buildUseCaseObservable(params: String): Observable<HouseTariff>? {

        return mBaseService.getHouseTariff(params)
                .onErrorResumeNext { error: Throwable -> Observable.error<HouseTariff>(error) }

    }
}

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
     * On error the stream switches to never(). Subscribers then get no tariff, no error and no
     * completion, and nothing downstream learns of the failure.
     */
    override fun buildUseCaseObservable(params: String): Observable<HouseTariff>? {

        return mBaseService.getHouseTariff(params)
                .onErrorResumeNext(Observable.never())

    }
}

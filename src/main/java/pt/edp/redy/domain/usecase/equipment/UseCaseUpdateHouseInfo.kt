/*
 * Sends edited house details to the equipment service, addressed by the house's houseId, and
 * reports the outcome as a Boolean.
 */
package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.HouseInfo
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseUpdateHouseInfo(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<Boolean, HouseInfo>(scheduler, dataManager) {

        private val service = mBaseService
    /**
     * createBody() runs while the observable is being built, before onErrorResumeNext is attached,
     * so its exceptions propagate to the caller. Request errors emit false, the same value as a
     * false reply from the service.
     */
    override fun buildUseCaseObservable(moduleInfo: HouseInfo): Observable<Boolean> =
        service.updateHouse(moduleInfo.houseId, moduleInfo.createBody())
            .onErrorResumeNext(Observable.just(false))
}

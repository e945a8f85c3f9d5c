/*
 * Fetches the device information list for the given parameter from the equipment service and emits
 * it unchanged.
 */
package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.DeviceInfo as Device
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetDevice(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<List<Device>, String>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: String): Observable<List<Device>>? {

        return mBaseService
            .getDevice(params)
            .onErrorResumeNext(Observable.just(emptyList()))

    }
}

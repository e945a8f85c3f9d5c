/*
 * Exposes the service's getAcModels stream as a parameterless interactor. params is never read, so
 * callers can pass null.
 */
package pt.edp.redy.domain.usecase.interfacedata

import io.reactivex.Observable

import pt.com.calrozo.redydata.contract.RxUIAPIDataInterfaceClientContract
import pt.com.calrozo.redydata.model.AcDeviceList
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetAcModels(scheduler: Scheduler,
                         dataManager: AccountManagerProtocol,
                         private val mBaseService: RxUIAPIDataInterfaceClientContract)
    : BaseObservableInteractor<AcDeviceList, Void?>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Void?): Observable<AcDeviceList> {
        // No error handler is attached, unlike the other use cases here, so a failed request
        // reaches the subscriber as onError rather than as a default value.
        return this.mBaseService.getAcModels()
    }


}

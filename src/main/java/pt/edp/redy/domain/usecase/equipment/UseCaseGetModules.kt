/*
 * Loads every module of the house whose id is given and converts the response with
 * Module.fromList.
 */
package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetModules(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<List<Module>, String>(scheduler, dataManager) {

    private val service = mBaseService
    /**
     * Errors from the request or from fromList are swallowed and an empty list is emitted. A house
     * with no modules and a failed call therefore look the same to subscribers.
     */
    override fun buildUseCaseObservable(houseId: String): Observable<List<Module>> =
        service.getModules(houseId).map { Module.fromList(it) }
            .onErrorResumeNext(Observable.just(emptyList()))
}

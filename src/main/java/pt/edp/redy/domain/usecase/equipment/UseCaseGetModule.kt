/*
 * Fetches a single module of a house from the equipment service. The response is converted with
 * Module.from. Any failure becomes a default-constructed Module instead of an error.
 */
package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetModule(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    mBaseService: RxUIAPIDataEquipmentClientContract
) :
    BaseObservableInteractor<Module, Pair<String, String>>(scheduler, dataManager) {

    private val service = mBaseService
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Module> {
        // The pair's first element is the house id and the second is the module id, so swapping
        // them changes the request.
        val (houseId, moduleId) = params
        // On error this emits Module() and completes, so a failed call looks like a module holding
        // only default values.
        return service.getModule(houseId, moduleId)
            .map { Module.from(it) }
            .onErrorResumeNext(Observable.just(Module()))
    }
}

package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Modules of a house (first) that match all of the filters (second). Errors end in an empty
 * list, as in UseCaseGetModules.
 */
open class UseCaseGetFilteredModulesAnd(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<List<Module>, Pair<String, String>>(scheduler, dataManager) {

    private val service = mBaseService

    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<List<Module>> =
        service.getFilteredModulesAnd(params.first, params.second).map { Module.fromList(it) }
            .onErrorResumeNext(Observable.just(emptyList()))
}

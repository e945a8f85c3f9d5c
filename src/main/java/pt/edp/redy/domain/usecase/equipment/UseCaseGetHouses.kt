/*
 * Fetches the houses from the equipment service as a reactive stream. It runs on the scheduler and
 * account manager handed to the base interactor. The stream needs no parameter.
 */
package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetHouses(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<List<House>, Void>(scheduler, dataManager) {

    private val service = mBaseService
    /**
     * The list is read from the response's houses field. If the request or the mapping fails, the
     * stream emits an empty list and completes instead of erroring. An empty result therefore
     * cannot be told apart from a failed call.
     */
    override fun buildUseCaseObservable(params: Void?): Observable<List<House>> =
        service.getHouses()
            .map { it.houses }
            .onErrorResumeNext(Observable.just(emptyList<House>()))
}

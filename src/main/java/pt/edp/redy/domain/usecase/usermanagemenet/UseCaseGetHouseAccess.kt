/*
 * Fetches a HouseAccess for a house id from the user-management client and hands it to subscribers
 * through the base interactor.
 */
package pt.edp.redy.domain.usecase.usermanagemenet

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.HouseAccess
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetHouseAccess(scheduler: Scheduler,
                                    dataManager: AccountManagerProtocol,
                                    private val mBaseService: RxUIAPIUserManagementClient) :
        BaseObservableInteractor<HouseAccess, String>(scheduler, dataManager) {

    override fun buildUseCaseObservable(houseId: String): Observable<HouseAccess> {
        // On error a HouseAccess from the no-argument constructor is emitted instead, so a failure
        // looks like that default object.
        return mBaseService.getUserAccess(houseId).onErrorResumeNext(Observable.just(HouseAccess()))
    }

}

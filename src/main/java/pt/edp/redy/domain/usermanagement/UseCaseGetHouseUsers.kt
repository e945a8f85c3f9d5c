/*
 * Fetches the users of one house through the user-management client, and turns any failure of that
 * request into an empty list.
 */
package pt.edp.redy.domain.usermanagement

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.HouseUser
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetHouseUsers(scheduler: Scheduler,
                           dataManager: AccountManagerProtocol,
                           private val mBaseService: RxUIAPIUserManagementClient
) : BaseObservableInteractor<List<HouseUser>, String>(scheduler, dataManager) {

    /**
     * Each response is reduced to its houseUsers list. On any error the stream switches to one
     * empty list and completes, so a failed call and a house without users look the same
     * downstream.
     */
    override fun buildUseCaseObservable(houseId: String): Observable<List<HouseUser>>? {
        return mBaseService.getHouseUsers(houseId)
                .map { it.houseUsers }
                .onErrorResumeNext(Observable.just(emptyList()))
    }
}

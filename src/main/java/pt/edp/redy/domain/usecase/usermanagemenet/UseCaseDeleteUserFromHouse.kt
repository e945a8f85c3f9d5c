/*
 * Calls the client's deleteHouseUser with the pair's first and second strings in that order,
 * passing its Boolean reply through as the result.
 */
package pt.edp.redy.domain.usecase.usermanagemenet

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseDeleteUserFromHouse(scheduler: Scheduler,
                    dataManager: AccountManagerProtocol,
                    private val mBaseService: RxUIAPIUserManagementClient) :
        BaseObservableInteractor<Boolean, Pair<String,String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Pair<String,String>): Observable<Boolean> {
        // Errors never reach subscribers; they become one false value and completion.
        return mBaseService.deleteHouseUser(params.first, params.second).onErrorResumeNext(Observable.just(false))
    }

}

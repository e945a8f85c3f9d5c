/*
 * Adds a user to a house: the input model supplies the house id and builds the request body, and
 * the client's Boolean reply becomes the use case's result.
 */
package pt.edp.redy.domain.usecase.usermanagemenet

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.UserHouseInputModel
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseAddUserHouse(scheduler: Scheduler,
                          dataManager: AccountManagerProtocol,
                          private val mBaseService: RxUIAPIUserManagementClient) :
        BaseObservableInteractor<Boolean, UserHouseInputModel>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: UserHouseInputModel): Observable<Boolean> {
        // A failed request is turned into a single false emission followed by completion, not an
        // error.
        return mBaseService.addHouseUser(params.houseId,params.createAddUserInputModelBody()).onErrorResumeNext(Observable.just(false))
    }

}

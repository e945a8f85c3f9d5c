package pt.edp.redy.domain.usermanagement

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.UserHouseInputModel
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseUpdateUserHouse(scheduler: Scheduler, dataManager: AccountManagerProtocol,
                             private val mBaseService: RxUIAPIUserManagementClient) : BaseObservableInteractor<Boolean, UserHouseInputModel>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: UserHouseInputModel): Observable<Boolean> {
        // Any error from updateHouseUser is swallowed and replaced by a single false emission, so
        // subscribers never get onError; false means the update did not succeed.
        return mBaseService.updateHouseUser(params.houseId, params.createBody())
                .onErrorResumeNext(Observable.just(false))
    }
}

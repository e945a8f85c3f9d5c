/*
 * Updates the user's profile by turning a UserInfoInputModel into a request body with createBody
 * and sending it through the user-management client.
 */
package pt.edp.redy.domain.usermanagement

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.UserInfoInputModel
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseUpdateUser(scheduler: Scheduler,
                        dataManager: AccountManagerProtocol,
                        private val mBaseService : RxUIAPIUserManagementClient) : BaseObservableInteractor<Boolean, UserInfoInputModel>(scheduler, dataManager) {


    override fun buildUseCaseObservable(params: UserInfoInputModel): Observable<Boolean> {
        val jsonUser = params.createBody()
        // The client's Boolean result is passed through as it is. Only an error is changed,
        // replaced by a single false.
        return mBaseService.updateUser(jsonUser)
                .onErrorResumeNext(Observable.just(false))
    }
}

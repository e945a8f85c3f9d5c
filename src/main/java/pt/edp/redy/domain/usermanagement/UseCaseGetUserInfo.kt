package pt.edp.redy.domain.usermanagement

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.UserInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetUserInfo(scheduler: Scheduler,
                         dataManager: AccountManagerProtocol,
                         private val mBaseService : RxUIAPIUserManagementClient) : BaseObservableInteractor<UserInfo, Void>(scheduler, dataManager) {

    /**
     * params is never read, so callers pass null.
     */
    override fun buildUseCaseObservable(params: Void?): Observable<UserInfo>? {
        // Emits only the user field of the response, kept as the settings' user data. On any
        // failure a default UserInfo is emitted instead of an error.
        return mBaseService.getUserInfo()
                .map { it.user }
                .doOnNext { EdpRedyApplication.getSettingsRepository().setUserData(it) }
                .onErrorResumeNext(Observable.just(UserInfo()))
    }
}

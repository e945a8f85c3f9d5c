/*
 * Accepts the privacy policy through the user-management client and exposes the result as a
 * Boolean stream that takes no parameters.
 */
package pt.edp.redy.domain.usecase.usermanagemenet

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseAcceptPrivacyPolicy(scheduler: Scheduler,
                       dataManager: AccountManagerProtocol,
                       private val mBaseService: RxUIAPIUserManagementClient) :
        BaseObservableInteractor<Boolean, Void>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Void?): Observable<Boolean> {
        // Any error from the client is swallowed: the stream emits false and completes, so
        // subscribers never see onError.
        return mBaseService.acceptPrivacyPolicy().onErrorResumeNext(Observable.just(false))

    }

}

/*
 * Loads one RedyMail through the user-management client from two strings, and falls back to an
 * empty RedyMail instead of passing on an error.
 */
package pt.edp.redy.domain.usermanagement

import io.reactivex.Observable
import pt.com.calrozo.redydata.notification.RedyMail
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetRedyMail(scheduler: Scheduler,
                         dataManager: AccountManagerProtocol,
                         private val mBaseService: RxUIAPIUserManagementClient
                         ) : BaseObservableInteractor<RedyMail, Pair<String, String>>(scheduler, dataManager) {

    /**
     * The pair's first and second values go to getRedyMail in that order. If the request errors, a
     * default-constructed RedyMail is emitted once and the stream completes, so subscribers never
     * receive onError from this call.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<RedyMail> {
        return mBaseService.getRedyMail(params.first, params.second)
                .map { it }
                .onErrorResumeNext(Observable.just(RedyMail()))
    }
}

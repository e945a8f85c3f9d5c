/*
 * Requests a RedyMailList through the user-management client using four values packed into nested
 * pairs, and on failure emits a default-constructed list instead of an error.
 */
package pt.edp.redy.domain.usermanagement

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.redymail.RedyMailList
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetRedyMailList(scheduler: Scheduler,
                             dataManager: AccountManagerProtocol,
                             private val mBaseService: RxUIAPIUserManagementClient
) : BaseObservableInteractor<RedyMailList, Pair<Pair<String, String?>, Pair<String?, String?>>>(scheduler, dataManager) {

    /**
     * The nesting is flattened in order: first.first, first.second, second.first, second.second.
     * Only first.first is non-null. The three nullable values are passed through unchanged,
     * including null.
     */
    override fun buildUseCaseObservable(params: Pair<Pair<String, String?>, Pair<String?, String?>>): Observable<RedyMailList> {
        // Any upstream error is swapped for a single empty RedyMailList followed by completion.
        return mBaseService.getRedyMailList(params.first.first,params.first.second, params.second.first, params.second.second)
                .map { it }
                .onErrorResumeNext(Observable.just(RedyMailList()))
    }
}

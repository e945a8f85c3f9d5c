/*
 * Fetches the victory list through the user-management client and emits it. Any failure is turned
 * into a default RedyVictoryList, so subscribers get a value instead of an error. Callers pass
 * four values packed in nested Pairs, which are unpacked in order for the client call.
 */
package pt.edp.redy.domain.usermanagement

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.redyvictories.RedyVictoryList
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetRedyVictoryList(scheduler: Scheduler,
                                dataManager: AccountManagerProtocol,
                                private val mBaseService : RxUIAPIUserManagementClient
) : BaseObservableInteractor<RedyVictoryList, Pair<String, Pair<String?, Pair<String?, String?>>>>(scheduler, dataManager) {


    /**
     * params is (a, (b, (c, d))). Only a is required; b, c and d may be null and are passed on
     * unchanged.
     */
    override fun buildUseCaseObservable(params: Pair<String, Pair<String?, Pair<String?, String?>>>): Observable<RedyVictoryList> {
        return mBaseService.getRedyVictoryList(params.first,
                                               params.second.first,
                                               params.second.second.first,
                                               params.second.second.second)
                .map { it }
                .onErrorResumeNext(Observable.just(RedyVictoryList()))
    }
}

/*
 * Posts a victory update through the user-management client and reports only whether it went
 * through. Every response maps to true, and an error is replaced by one false, so callers never
 * receive onError.
 */
package pt.edp.redy.domain.usermanagement

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseUpdateRedyVictory(scheduler: Scheduler,
                               dataManager: AccountManagerProtocol,
                               private val mBaseService : RxUIAPIUserManagementClient
) : BaseObservableInteractor<Boolean, Pair<String, Pair<String, JsonObject>>>(scheduler, dataManager) {


    override fun buildUseCaseObservable(params: Pair<String, Pair<String, JsonObject>>): Observable<Boolean> {
        return mBaseService.updateRedyVictory(params.first, params.second.first, params.second.second)
                .map {
                    // The response content is ignored; only its arrival counts as success.
                    return@map true
                }.onErrorResumeNext(Observable.just(false))
    }


}

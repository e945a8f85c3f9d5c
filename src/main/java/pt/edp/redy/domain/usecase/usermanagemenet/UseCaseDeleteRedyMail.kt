/*
 * Calls the client's delete-mail operation with both strings of the pair, in order, and reduces
 * the reply to a success flag.
 */
package pt.edp.redy.domain.usecase.usermanagemenet

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseDeleteRedyMail(scheduler: Scheduler,
                            dataManager: AccountManagerProtocol,
                            private val mBaseService: RxUIAPIUserManagementClient) :
        BaseObservableInteractor<Boolean, Pair<String,String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Pair<String,String>): Observable<Boolean> {
        // Every item the client emits becomes true whatever its value, an error becomes false, and
        // a stream that completes empty emits nothing.
        return mBaseService.deleteRedyMail(params.first,params.second)
                .map { true }
                .onErrorResumeNext(Observable.just(false))
    }

}

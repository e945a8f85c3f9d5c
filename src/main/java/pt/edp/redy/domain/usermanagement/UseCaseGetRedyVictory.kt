/*
 * Retrieves an Alert, imported under the alias RedyVictory, through the user-management client
 * from two strings, and replaces any failure with a default Alert.
 */
package pt.edp.redy.domain.usermanagement

import io.reactivex.Observable
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetRedyVictory(scheduler: Scheduler,
                            dataManager: AccountManagerProtocol,
                            private val mBaseService: RxUIAPIUserManagementClient
                         ) : BaseObservableInteractor<RedyVictory, Pair<String, String>>(scheduler, dataManager) {

    /**
     * The pair's first and second values are passed to getRedyVictory in that order. On error, one
     * RedyVictory built with its no-argument constructor is emitted and the stream completes, so
     * callers must recognise failure from that object itself.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<RedyVictory> {
        return mBaseService.getRedyVictory(params.first, params.second)
                .map { it }
                .onErrorResumeNext(Observable.just(RedyVictory()))
    }
}

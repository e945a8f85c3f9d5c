/*
 * Runs a routine by passing the two strings of a Pair to the routine service, emitting its Boolean
 * outcome as an observable use case.
 */
package pt.edp.redy.domain.usecase.routines

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataRoutineClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseExecuteRoutine(scheduler: Scheduler, dataManager: AccountManagerProtocol, private val mBaseService: RxUIAPIDataRoutineClientContract) :
        BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(pair: Pair<String, String>): Observable<Boolean> {
        // first and second go to executeRoutine in that order; any error becomes a single false
        // emission instead of onError.
        return mBaseService.executeRoutine(pair.first, pair.second).onErrorResumeNext(Observable.just(false))
    }

}

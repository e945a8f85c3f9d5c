/*
 * Fetches one Routine, identified by two strings, from the routine service and exposes it as an
 * observable use case with a fallback on failure.
 */
package pt.edp.redy.domain.usecase.routines

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataRoutineClientContract
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetRoutine(scheduler: Scheduler, dataManager: AccountManagerProtocol, private val mBaseService: RxUIAPIDataRoutineClientContract) :
        BaseObservableInteractor<Routine, Pair<String, String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(pair: Pair<String, String>): Observable<Routine> {
        // On error the stream emits a default-constructed Routine() and completes, so subscribers
        // cannot assume an emitted routine came from the service.
        return mBaseService.getRoutine(pair.first, pair.second)
                .onErrorResumeNext(Observable.just(Routine()))
    }

}

/*
 * Sends an edited Routine to the routine service and exposes its Boolean outcome as an observable
 * use case.
 */
package pt.edp.redy.domain.usecase.routines

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataRoutineClientContract
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseUpdateRoutine(scheduler: Scheduler, dataManager: AccountManagerProtocol, private val mBaseService: RxUIAPIDataRoutineClientContract) :
        BaseObservableInteractor<Boolean, Routine>(scheduler, dataManager) {

    override fun buildUseCaseObservable(routine: Routine): Observable<Boolean> {
        // Any error is replaced by one false emission, as in delete and execute, so callers see
        // false rather than onError.
        return mBaseService.updateRoutine(routine).onErrorResumeNext(Observable.just(false))
    }

}

/*
 * Deletes the given Routine through the routine service and exposes the result as an observable
 * Boolean use case.
 */
package pt.edp.redy.domain.usecase.routines

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataRoutineClientContract
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseDeleteRoutine(scheduler: Scheduler, dataManager: AccountManagerProtocol, private val mBaseService: RxUIAPIDataRoutineClientContract) :
        BaseObservableInteractor<Boolean, Routine>(scheduler, dataManager) {

    override fun buildUseCaseObservable(routine: Routine): Observable<Boolean> {
        // Errors become a single false, so a false emission can mean the service reported failure
        // or the call threw; subscribers get no onError from the service.
        return mBaseService.deleteRoutine(routine).onErrorResumeNext(Observable.just(false))
    }

}

/*
 * Creates a routine through the routine service contract as an observable use case whose input and
 * output are both a Routine; service errors are swallowed rather than passed on.
 */
package pt.edp.redy.domain.usecase.routines

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataRoutineClientContract
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseCreateRoutine(scheduler: Scheduler, dataManager: AccountManagerProtocol, private val mBaseService: RxUIAPIDataRoutineClientContract) :
        BaseObservableInteractor<Routine, Routine>(scheduler, dataManager) {

    override fun buildUseCaseObservable(routine: Routine): Observable<Routine> {
       // On any error the stream completes without emitting, so a failed create gives subscribers
       // neither a Routine nor onError.
       return mBaseService.createRoutine(routine).onErrorResumeNext(Observable.empty())
    }

}

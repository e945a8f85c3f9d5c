/*
 * Loads the routine list for a house id from the routine service as an observable use case,
 * replacing failures with an empty list.
 */
package pt.edp.redy.domain.usecase.routines

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataRoutineClientContract
import pt.com.calrozo.redydata.models.aws.routines.RoutineList
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetRoutines(scheduler: Scheduler, dataManager: AccountManagerProtocol, private val mBaseService: RxUIAPIDataRoutineClientContract) :
        BaseObservableInteractor<RoutineList, String>(scheduler, dataManager) {

    override fun buildUseCaseObservable(houseId: String): Observable<RoutineList> {
        // After an error, subscribers receive RoutineList(listOf()) and completion, so an empty
        // list can mean either no routines or a failed request.
        return  mBaseService.getRoutines(houseId)
                .onErrorResumeNext(Observable.just(RoutineList(listOf())))
    }

}

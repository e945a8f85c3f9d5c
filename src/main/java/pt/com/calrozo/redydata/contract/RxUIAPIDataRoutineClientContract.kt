/*
 * Declares the routine calls of the house API as RxJava Observables. Reads and execution address a
 * routine by house id and routine id, while create, update and delete take the whole Routine; only
 * create returns a Routine.
 */
package pt.com.calrozo.redydata.contract

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.com.calrozo.redydata.models.aws.routines.RoutineList

interface RxUIAPIDataRoutineClientContract {

    fun getRoutines(houseId: String): Observable<RoutineList>

    fun getRoutine(houseId: String, routineId: String): Observable<Routine>

    fun executeRoutine(houseId: String, routineId: String): Observable<Boolean>

    fun createRoutine(routine: Routine): Observable<Routine>

    fun updateRoutine(routine: Routine): Observable<Boolean>

    fun deleteRoutine(routine: Routine): Observable<Boolean>
}

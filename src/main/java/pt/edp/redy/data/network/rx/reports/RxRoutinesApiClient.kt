/*
 * Lists, reads, runs, creates, updates and deletes a house's routines through the routines
 * service. The reads and create emit the decoded body via body(), while run, update and delete
 * emit true via success(); either way, a non-2xx status ends the stream with HttpException. The
 * overrides give the base class its service, base URL and interceptor, and configure() runs in
 * init after mBaseUrl is set.
 */
package pt.edp.redy.data.network.rx.reports

import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.com.calrozo.redydata.contract.RxUIAPIDataRoutineClientContract
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.com.calrozo.redydata.models.aws.routines.RoutineList
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.network.rx.client.body
import pt.edp.redy.data.network.rx.client.success
import pt.edp.redy.data.network.rx.services.RxUIAPIRoutinesService
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol

class RxRoutinesApiClient(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxUIAPIRoutinesService>(cache, securitySpecs, accountManager), RxUIAPIDataRoutineClientContract {

    private val mBaseUrl: String = baseUrl

    init {
        configure()
    }

    override fun getServiceClass() = RxUIAPIRoutinesService::class.java

    override fun getBaseUrl() = mBaseUrl

    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf(RefreshTokenUIAPIInterceptor())

    override fun getRoutines(houseId: String): Observable<RoutineList> = api.getRoutines(houseId).body()

    override fun getRoutine(houseId: String, routineId: String): Observable<Routine> = api.getRoutine(houseId, routineId).body()

    override fun executeRoutine(houseId: String, routineId: String): Observable<Boolean> = api.executeRoutine(houseId, routineId).success()

    /**
     * Emits the Routine the service returns in its body, not the one passed in.
     */
    override fun createRoutine(routine: Routine): Observable<Routine> = api.createRoutine(routine).body()

    /**
     * Only the routine's id, turned into a string, selects the path; the whole routine goes as the
     * body, and no house id is sent.
     */
    override fun updateRoutine(routine: Routine): Observable<Boolean> = api.updateRoutine("${routine.routineId}", routine).success()

    override fun deleteRoutine(routine: Routine): Observable<Boolean> = api.deleteRoutine("${routine.routineId}").success()
}

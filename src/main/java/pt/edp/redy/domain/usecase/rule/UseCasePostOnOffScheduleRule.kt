/*
 * Posts an on/off schedule rule for a house and exposes the service's rule id response as this
 * interactor's stream.
 */
package pt.edp.redy.domain.usecase.rule

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.rules.RuleId as RuleResponse
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCasePostOnOffScheduleRule(scheduler: Scheduler, dataManager: AccountManagerProtocol,
                                 private val mBaseService: RxUIAPIDataRuleClientContract) : BaseObservableInteractor<RuleResponse, Pair<JsonObject, String>>(scheduler, dataManager) {


    /**
     * The JSON rule body comes first in the Pair and the house id second, the reverse of the order
     * the service call takes them.
     */
    override fun buildUseCaseObservable(params: Pair<JsonObject, String>): Observable<RuleResponse> {
        val scheduleBody = params.first
        val houseId = params.second
        // Subscribers must inspect the emitted response, because a failure never reaches onError
        // and instead completes after one default-constructed response.
        return mBaseService.postDeviceOnOffScheduleRule(houseId, scheduleBody)
                .map { it }
                // Any failure yields an empty response
                .onErrorResumeNext(Observable.just(RuleResponse()))
    }
}

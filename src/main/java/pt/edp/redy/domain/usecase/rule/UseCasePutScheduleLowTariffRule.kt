/*
 * Updates a low-tariff schedule rule: the nested params are unpacked into house id, rule id and
 * JsonObject body, sent to the rule service, and the service's Boolean reply is emitted.
 */
package pt.edp.redy.domain.usecase.rule

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCasePutScheduleLowTariffRule(
    scheduler: Scheduler, dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIDataRuleClientContract
) : BaseObservableInteractor<Boolean, Pair<String, Pair<String, JsonObject>>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(
        params: Pair<String, Pair<String, JsonObject>>
    ): Observable<Boolean> {
        // Params nest as (houseId, (ruleId, body)).
        val (houseId, ruleAndBody) = params
        val (ruleId, body) = ruleAndBody
        // Errors emitted here become a single false, so a caller that reads false cannot tell a
        // rejected update from a failed call.
        return mBaseService.putDeviceScheduleLowTariffRule(houseId, ruleId, body)
            .onErrorResumeNext(Observable.just(false))
    }
}

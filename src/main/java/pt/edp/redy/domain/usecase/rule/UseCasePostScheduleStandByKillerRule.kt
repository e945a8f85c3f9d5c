package pt.edp.redy.domain.usecase.rule

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.rules.RuleId as RuleResponse
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCasePostScheduleStandByKillerRule(
    scheduler: Scheduler, dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIDataRuleClientContract
) : BaseObservableInteractor<RuleResponse, Pair<JsonObject, String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(
        params: Pair<JsonObject, String>
    ): Observable<RuleResponse> {
        // The pair holds the body first and the house id second, but the service call takes
        // them in the opposite order.
        val (body, houseId) = params
        // Any error becomes a default RuleResponse, so subscribers never get onError and must tell
        // failure apart by the response contents.
        return mBaseService
            .postDeviceScheduleStandByKillerRule(houseId, body)
            .map { it }
            .onErrorResumeNext(Observable.just(RuleResponse()))
    }
}

package pt.edp.redy.domain.usecase.rule

import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * All schedule rules of one module: params are (houseId, moduleId). Failures end in an empty list,
 * as in the other rule queries.
 */
class UseCaseGetAllScheduleRule(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIDataRuleClientContract
) : BaseObservableInteractor<List<Rule>, Pair<String, String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<List<Rule>> {
        return mBaseService.getDeviceAllScheduleRule(params.first, params.second)
                .map { it.rules }
                .onErrorResumeNext(Observable.just(emptyList()))
    }
}

/*
 * Asks the rule service to retry the schedule rule named by a house id and rule id, and passes its
 * Boolean reply through.
 */
package pt.edp.redy.domain.usecase.rule

import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCasePutRetryRule(
    scheduler: Scheduler, dataManager: AccountManagerProtocol,
    private val mBaseService: RxUIAPIDataRuleClientContract
) : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(
        params: Pair<String, String>
    ): Observable<Boolean> {
        val (houseId, ruleId) = params
        // Any error this request emits is swallowed and replaced with one false value, so
        // subscribers see a normal completion instead of onError.
        return mBaseService.putRetryScheduleRule(houseId, ruleId)
            .onErrorResumeNext(Observable.just(false))
    }
}

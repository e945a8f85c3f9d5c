/*
 * Fetches the stand-by killer rules for one house id and hands them to the interactor base class
 * as a stream of rule lists.
 */
package pt.edp.redy.domain.usecase.rule

import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetStandByKillerRule(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIDataRuleClientContract
) : BaseObservableInteractor<List<Rule>, String>(scheduler, dataManager) {

    override fun buildUseCaseObservable(houseId: String): Observable<List<Rule>> {
        // A failed request emits one empty list and completes instead of raising an error, so
        // subscribers cannot tell it apart from a house with no rules.
        return mBaseService.getDeviceScheduleStandByKillerRule(houseId)
                .map { it.rules }
                // Any failure yields an empty rule list
                .onErrorResumeNext(Observable.just(emptyList()))
    }
}

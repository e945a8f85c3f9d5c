/*
 * Fetches one schedule rule from a pair of string ids, turning any failure into a RuleWrapper
 * built with no arguments.
 */
package pt.edp.redy.domain.usecase.rule

import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.rules.RuleWrapper as RuleByIdResponse
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetRuleById(
		scheduler: Scheduler,
		dataManager: AccountManagerProtocol,
		private val mBaseService: RxUIAPIDataRuleClientContract
) : BaseObservableInteractor<RuleByIdResponse, Pair<String, String>>(scheduler, dataManager) {
	override fun buildUseCaseObservable(params: Pair<String, String>): Observable<RuleByIdResponse> {
		// The pair's first and second values go to getScheduleRuleById in that order, so callers
		// must build the pair in the same order.
		val (first, second) = params
		// On error a default RuleWrapper is emitted instead, so callers must check its content to
		// tell a failure from a found rule.
		return mBaseService.getScheduleRuleById(first, second)
				.onErrorResumeNext(Observable.just(RuleByIdResponse()))
	}
}

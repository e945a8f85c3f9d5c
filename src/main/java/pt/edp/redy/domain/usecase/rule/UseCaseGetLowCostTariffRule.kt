/*
 * Fetches the low-cost-tariff rules for a house id, turning any failure into an empty list so the
 * subscriber gets a value instead of an error.
 */
package pt.edp.redy.domain.usecase.rule

import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetLowCostTariffRule(
		scheduler: Scheduler,
		dataManager: AccountManagerProtocol,
		private val mBaseService: RxUIAPIDataRuleClientContract
) : BaseObservableInteractor<List<Rule>, String>(scheduler, dataManager) {

	override fun buildUseCaseObservable(houseId: String): Observable<List<Rule>> {
		// Because onErrorResumeNext comes after map, a failed request or a failed unwrap both
		// yield an empty list, so an empty result cannot be told apart from an error.
		return mBaseService.getDeviceLowCostTariffRule(houseId)
				.map { it.rules }
				.onErrorResumeNext(Observable.just(emptyList()))
	}
}

/*
 * Fetches the power-limit control entries for a house id, keeping only the response's
 * powerLimitControl list and turning any failure into an empty list.
 */
package pt.edp.redy.domain.usecase.rule

import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.powerlimit.DeviceCommand as RulePowerLimitControl
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetPowerControlRule(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
		private val mBaseService: RxUIAPIDataRuleClientContract
) : BaseObservableInteractor<List<RulePowerLimitControl>, String>(scheduler, dataManager) {

	override fun buildUseCaseObservable(houseId: String): Observable<List<RulePowerLimitControl>> {
		// Unlike the rule fetchers, this unwraps powerLimitControl rather than rules; since the
		// error fallback follows map, both request and unwrap failures yield an empty list.
		return mBaseService.getDevicePowerLimitControlRule(houseId)
				.map { it.powerLimitControl }
				.onErrorResumeNext(Observable.just(emptyList()))
	}
}

/*
 * Deletes a power limit control rule through the rule service and reports each service emission as
 * a fresh, empty RuleResponse.
 */
package pt.edp.redy.domain.usecase.rule

import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.com.calrozo.redydata.d.a.l.rules.RuleId as RuleResponse
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseDeletePowerControlRule(scheduler: Scheduler,
                                    dataManager: AccountManagerProtocol,
                                    private val mBaseService: RxUIAPIDataRuleClientContract) : BaseObservableInteractor<RuleResponse, String>(scheduler, dataManager) {

    override fun buildUseCaseObservable(houseId: String): Observable<RuleResponse> {
        // The String parameter goes to the service unchanged. The service's own value is
        // discarded, and since no error fallback is added here, a failed call stays an error.
        return mBaseService
                .deleteDevicePowerLimitControlRule(houseId).map { RuleResponse() }
    }
}

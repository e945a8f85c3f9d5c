/*
 * Deletes a stand-by killer schedule rule through the rule service, passing the pair's first and
 * second strings as the two arguments.
 */
package pt.edp.redy.domain.usecase.rule

import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseDeleteScheduleStandByKillerRule(scheduler: Scheduler,
                                             dataManager: AccountManagerProtocol,
                                             private val mBaseService: RxUIAPIDataRuleClientContract) : BaseObservableInteractor<Boolean, Pair<String, String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<Boolean> {
        return mBaseService
                .deleteDeviceScheduleStandByKillerRule(params.first, params.second)
                .onErrorResumeNext(Observable.just(false))
    }
}

/*
 * Enables a schedule rule through patchDeviceEnableScheduleRule. It unpacks a nested pair into two
 * strings and a Gson JsonObject and emits the service's Boolean result.
 */
package pt.edp.redy.domain.usecase.rule

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.api.RxUIAPIDataRuleClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseEnableRule(scheduler: Scheduler,
                        dataManager: AccountManagerProtocol,
                        private val mBaseService: RxUIAPIDataRuleClientContract) : BaseObservableInteractor<Boolean, Pair<String, Pair<String, JsonObject>>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Pair<String, Pair<String, JsonObject>>): Observable<Boolean> {
        return mBaseService
                .patchDeviceEnableScheduleRule(params.first, params.second.first, params.second.second)
                .onErrorResumeNext(Observable.just(false))
    }
}

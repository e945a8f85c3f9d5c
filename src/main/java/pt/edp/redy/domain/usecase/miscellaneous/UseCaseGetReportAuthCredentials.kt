/*
 * Signs in to the reports service with a house id and an id token, and wraps the response in
 * ReportAuthCredentials. Any error from the call or the mapping becomes one ReportAuthCredentials
 * built with false, so subscribers get a value rather than an error.
 */
package pt.edp.redy.domain.usecase.miscellaneous

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.d.api.LoginResult as ReportAuthCredentials
import pt.edp.redy.data.network.rx.reports.RxReportsApiClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetReportAuthCredentials(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxReportsApiClient
) : BaseObservableInteractor<ReportAuthCredentials, Pair<String, String>>(scheduler, dataManager) {

    /**
     * params.first goes out as house_id and params.second as id_token, so callers must build the
     * Pair in that order.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<ReportAuthCredentials> =
            mBaseService
                    .signInAWS(JsonObject().apply{
                        addProperty("house_id", params.first)
                        addProperty("id_token", params.second)
                    })
            .map { ReportAuthCredentials(it) }.onErrorResumeNext(Observable.just(ReportAuthCredentials(false)))
}

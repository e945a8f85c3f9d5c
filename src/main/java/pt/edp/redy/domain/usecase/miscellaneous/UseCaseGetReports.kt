/*
 * Fetches the report list from the reports client. On any error it emits a ReportListDTO made with
 * the no-argument constructor, so subscribers get a value rather than an error.
 */
package pt.edp.redy.domain.usecase.miscellaneous

import io.reactivex.Observable
import pt.com.calrozo.redydata.d.api.ReportList as ReportListDTO
import pt.edp.redy.data.network.rx.reports.RxReportsApiClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetReports(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxReportsApiClient
) : BaseObservableInteractor<ReportListDTO, Void>(scheduler, dataManager) {

    /**
     * params is never read, so callers can pass null.
     */
    override fun buildUseCaseObservable(params: Void?): Observable<ReportListDTO> =
            mBaseService.reports().onErrorResumeNext(Observable.just(ReportListDTO()))
}

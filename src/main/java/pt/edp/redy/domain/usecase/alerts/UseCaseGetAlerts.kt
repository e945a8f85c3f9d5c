/*
 * Loads the alerts for a single string through the client's one-argument getAlerts. A private
 * mapper unwraps the response container into HouseAlerts, and any error is replaced by a
 * default-constructed HouseAlerts, so subscribers always receive a value.
 */
package pt.edp.redy.domain.usecase.alerts

import io.reactivex.Observable
import io.reactivex.functions.Function
import pt.com.calrozo.redydata.alerts.HouseAlerts
import pt.com.calrozo.redydata.alerts.HouseAlertsContainer as HouseAlertsResponse
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

/**
 * Use case to get list of alerts, empty alerts on error
 */
class UseCaseGetAlerts(scheduler: Scheduler
                       , dataManager : AccountManagerProtocol
                       , private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<HouseAlerts, String>(scheduler, dataManager) {

    /**
     * Because map comes before onErrorResumeNext, errors from the call and from the unwrap both
     * end as one default HouseAlerts followed by completion.
     */
    override fun buildUseCaseObservable(params: String): Observable<HouseAlerts> =
        mBaseService.getAlerts(params)
            .map(AlertsResponseMapper)
            .onErrorResumeNext(Observable.just(HouseAlerts()))

    /**
     * A singleton with no state, reused by every subscription; it matches the mapper in the
     * pair-based use case, so a change to the unwrapping belongs in both.
     */
    private object AlertsResponseMapper: Function<HouseAlertsResponse, HouseAlerts> {
        override fun apply(it: HouseAlertsResponse): HouseAlerts = extractAlerts(it)
        // Hands back the container's houseAlerts property without filtering.
        private fun extractAlerts(it: HouseAlertsResponse): HouseAlerts = it.houseAlerts
    }
}

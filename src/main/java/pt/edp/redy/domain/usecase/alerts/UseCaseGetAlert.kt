/*
 * Fetches the alerts for a pair of strings through the alerts client and unwraps the response
 * container into its HouseAlerts content. On any error it falls back to a default-constructed
 * HouseAlerts. The nested mapper object carries the unwrapping step, while the base interactor
 * supplies scheduling and account access.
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
 * Use case to get the alerts for a [Pair] of parameters, empty alerts on error
 */
class UseCaseGetAlert(scheduler: Scheduler
                      , dataManager : AccountManagerProtocol
                      , private val mBaseService: RxUIAPIAlertsClient
) : BaseObservableInteractor<HouseAlerts, Pair<String, String>>(scheduler, dataManager) {

    /**
     * Mapping runs before the error fallback, so a failure in either the service call or the
     * unwrapping yields one default HouseAlerts and completion instead of an error.
     */
    override fun buildUseCaseObservable(params: Pair<String, String>): Observable<HouseAlerts> =
            mBaseService.getAlerts(params.first, params.second)
                    .map(AlertsResponseMapper)
                    .onErrorResumeNext(Observable.just(HouseAlerts()))

    /**
     * As a Kotlin object, one stateless instance serves every call to this use case.
     */
    private object AlertsResponseMapper: Function<HouseAlertsResponse, HouseAlerts> {
        override fun apply(it: HouseAlertsResponse): HouseAlerts = extractAlerts(it)
        // Returns the container's houseAlerts property with no filtering or change.
        private fun extractAlerts(it: HouseAlertsResponse): HouseAlerts = it.houseAlerts

    }
}

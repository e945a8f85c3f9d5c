/*
 * Fetches a per-kWh cost report for the house, resolution and date held in a TariffRate, turning
 * any client error into a single default PerKwhCostReport followed by completion.
 */
package pt.edp.redy.domain.metering

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.cost.PerKwhCostReport
import pt.com.calrozo.redydata.model.cost.TariffRate
import pt.edp.redy.data.network.rx.reports.RxMeteringClient
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase

class GetCostPerKwhChartUseCase(
    scheduler: SchedulerProvider,
    dataManager: UserSession,
    mBaseService: RxMeteringClient
) : ObservableUseCase<PerKwhCostReport, TariffRate>(
    scheduler, dataManager
) {
    private val client: RxMeteringClient = mBaseService

    override fun createObservable(params: TariffRate): Observable<PerKwhCostReport> {
        // The default report is constructed eagerly on each call, whether or not an error occurs.
        return client.getCostPerKwh(params.houseId, params.resolution, params.date)
            .onErrorResumeNext(Observable.just(PerKwhCostReport()))
    }

}

/*
 * Loads power-peek chart data from the metering client; on any client error it emits one default
 * PowerChart and completes instead of failing.
 */
package pt.edp.redy.domain.metering

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.power.ChartLegend
import pt.com.calrozo.redydata.model.power.PowerChart
import pt.edp.redy.data.network.rx.reports.RxMeteringClient
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase

class GetPowerPeekUseCase(
    scheduler: SchedulerProvider,
    dataManager: UserSession,
    mBaseService: RxMeteringClient
) : ObservableUseCase<PowerChart, ChartLegend>(
    scheduler, dataManager
) {
    private val client: RxMeteringClient = mBaseService

    override fun createObservable(params: ChartLegend): Observable<PowerChart> {
        // The ChartLegend goes to the client unchanged, and the default PowerChart is created on
        // each call.
        return client.getPowerPeek(params)
            .onErrorResumeNext(Observable.just(PowerChart()))
    }

}

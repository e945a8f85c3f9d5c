/*
 * Passes the request model unchanged to the metering client for energy-power chart data, replacing
 * any error with one default EnergyChartResponse and normal completion.
 */
package pt.edp.redy.domain.metering

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.edp.redy.data.network.rx.reports.RxMeteringClient
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase

class GetEnergyPowerChartUseCase(
    scheduler: SchedulerProvider,
    dataManager: UserSession,
    mBaseService: RxMeteringClient
) : ObservableUseCase<EnergyPowerChart, EnergyPowerChartRequestModel>(
    scheduler, dataManager
) {
    private val client: RxMeteringClient = mBaseService

    override fun createObservable(params: EnergyPowerChartRequestModel): Observable<EnergyPowerChart> {
        // Subscribers never receive onError from this use case, and the fallback is built on every
        // call, even when the request succeeds.
        return client.getEnergyPowerChart(params)
            .onErrorResumeNext(Observable.just(EnergyPowerChart()))
    }

}

package pt.edp.redy.domain.metering

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.consumption.EnergyBalance
import pt.com.calrozo.redydata.model.consumption.StringTriple
import pt.edp.redy.data.network.rx.reports.RxMeteringClient
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase

class GetEnergyTotalsUseCase(
    scheduler: SchedulerProvider,
    dataManager: UserSession,
    mBaseService: RxMeteringClient
) : ObservableUseCase<EnergyBalance, StringTriple>(
    scheduler, dataManager
) {
    private val client: RxMeteringClient = mBaseService

    override fun createObservable(params: StringTriple): Observable<EnergyBalance> {
        // Only first (the house id) of the StringTriple is used; its other fields are ignored. Errors become a
        // single default EnergyBalance and completion, so onError never fires.
        return client.getEnergyTotals(params.first)
            .onErrorResumeNext(Observable.just(EnergyBalance()))
    }
}

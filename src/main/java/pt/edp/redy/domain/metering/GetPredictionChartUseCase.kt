/*
 * Fetches the prediction chart for a house id from the metering client, replacing any error with
 * one default PredictionChart followed by completion.
 */
package pt.edp.redy.domain.metering

import io.reactivex.Observable
import pt.com.calrozo.redydata.invoice.prediction.PredictionChart
import pt.edp.redy.data.network.rx.reports.RxMeteringClient
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase

class GetPredictionChartUseCase(
    scheduler: SchedulerProvider,
    dataManager: UserSession,
    mBaseService: RxMeteringClient
) : ObservableUseCase<PredictionChart, String>(
    scheduler, dataManager
) {
    private val client: RxMeteringClient = mBaseService

    override fun createObservable(houseId: String): Observable<PredictionChart> {
        // The String parameter is forwarded as is, so an empty or wrong id reaches the client
        // unchecked.
        return client.getPredictionChart(houseId)
            .onErrorResumeNext(Observable.just(PredictionChart()))
    }

}

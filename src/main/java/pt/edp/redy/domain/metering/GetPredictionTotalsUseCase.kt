/*
 * Fetches predicted invoice totals for a house id from the metering client; any error is swallowed
 * and replaced by one default InvoiceTotals and completion.
 */
package pt.edp.redy.domain.metering

import io.reactivex.Observable
import pt.com.calrozo.redydata.invoice.InvoiceTotals
import pt.edp.redy.data.network.rx.reports.RxMeteringClient
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase

class GetPredictionTotalsUseCase(
    scheduler: SchedulerProvider,
    dataManager: UserSession,
    mBaseService: RxMeteringClient
) : ObservableUseCase<InvoiceTotals, String>(
    scheduler, dataManager
) {
    private val client: RxMeteringClient = mBaseService

    override fun createObservable(houseId: String): Observable<InvoiceTotals> {
        // Because errors become a default value, subscribers cannot observe the failure through
        // onError.
        return client.getPredictionTotals(houseId)
            .onErrorResumeNext(Observable.just(InvoiceTotals()))
    }

}

/*
 * Fetches the tips for one house from the remote source as an observable stream, with errors
 * absorbed. createObservable passes the house id to getTips and routes any error into the shared
 * ErrorHandler singleton. Subscribers therefore see either the emitted tips or a stream that ends
 * with nothing.
 */
package pt.edp.redy.domain.flags

import io.reactivex.Observable
import io.reactivex.functions.Function
import pt.edp.redy.data.network.rx.model.RedyTipDTO
import pt.edp.redy.data.network.rx.reports.RemoteSource
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase
import timber.log.Timber

class UseCaseGetRedyTips(
        scheduler: SchedulerProvider,
        dataManager: UserSession,
        private val service: RemoteSource)
    : ObservableUseCase<RedyTipDTO, String>(scheduler, dataManager) {

    /**
     * The house id fills the use case's String params slot, while the scheduler and session go
     * only to the base class.
     */
    override fun createObservable(houseId: String): Observable<RedyTipDTO> =
            service.getTips(houseId)
                    .onErrorResumeNext(ErrorHandler)

    // Logs the failure and completes without emitting instead of propagating the error
    object ErrorHandler : Function<Throwable, Observable<RedyTipDTO>> {

        override fun apply(error: Throwable): Observable<RedyTipDTO> {
            Timber.e("UseCaseGetRedyTips error: %s", error.message)
            return Observable.empty()
        }

    }

}

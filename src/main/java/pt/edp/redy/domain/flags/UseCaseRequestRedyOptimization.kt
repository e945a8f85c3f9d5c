/*
 * Sends a tip status change for a house's electricity contract and reports the outcome as a
 * Boolean stream. createObservable takes the house id from the request itself and passes both to
 * putTipChangeStatus. The reply goes through IdentityMapper, and any error becomes false through
 * an OptimizationErrorHandler built for each call, so its log line can name that house.
 */
package pt.edp.redy.domain.flags

import io.reactivex.Observable
import io.reactivex.functions.Function
import pt.edp.redy.data.network.rx.model.ElectricityContractRequest
import pt.edp.redy.data.network.rx.reports.RemoteSource
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase
import timber.log.Timber

class UseCaseRequestRedyOptimization(
    scheduler: SchedulerProvider,
    dataManager: UserSession,
    private val service: RemoteSource)
    : ObservableUseCase<Boolean, ElectricityContractRequest>(scheduler, dataManager) {

    override fun createObservable(request: ElectricityContractRequest): Observable<Boolean> =
            service.putTipChangeStatus(request.houseId, request)
                    .map(IdentityMapper)
                    .onErrorReturn(OptimizationErrorHandler(request))

    /**
     * Returns each value unchanged, so the map step leaves the service's Boolean as it is.
     */
    object IdentityMapper : Function<Boolean, Boolean> {
        override fun apply(success: Boolean): Boolean = success
    }

    // Logs the failure and reports the request as unsuccessful
    private class OptimizationErrorHandler(
            private val request: ElectricityContractRequest)
        : Function<Throwable, Boolean> {

        override fun apply(error: Throwable): Boolean {
            Timber.e(error, "Unable to request optimization of redy tip with houseId %s", request.houseId)
            return false
        }
    }

}

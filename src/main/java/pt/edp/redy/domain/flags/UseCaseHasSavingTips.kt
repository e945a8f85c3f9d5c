/*
 * Answers whether saving tips exist with a fixed false. The injected getRedyTips use case and the
 * params are never consulted, so no network call is made.
 */
package pt.edp.redy.domain.flags

import io.reactivex.Observable
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase

class UseCaseHasSavingTips(
        scheduler: SchedulerProvider,
        dataManager: UserSession,
        private val getRedyTips: UseCaseGetRedyTips)
    : ObservableUseCase<Boolean, Void?>(scheduler, dataManager) {

    // Saving tips are always reported as absent
    override fun createObservable(params: Void?): Observable<Boolean> {
        return Observable.just(false)
    }

}

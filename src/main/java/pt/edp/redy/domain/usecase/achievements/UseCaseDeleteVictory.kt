/*
 * Use case that passes its String params straight to the repository's deleteVictory and emits the
 * resulting Boolean; scheduling and account handling come from BaseObservableInteractor.
 */
package pt.edp.redy.domain.usecase.achievements

import io.reactivex.Observable
import pt.edp.redy.data.contracts.v2.AchievementsRepository
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseDeleteVictory(scheduler: Scheduler, accountManager: AccountManagerProtocol,
                           private val achievementsRepository: AchievementsRepository)
    : BaseObservableInteractor<Boolean, String>(scheduler, accountManager) {

    override fun buildUseCaseObservable(params: String): Observable<Boolean> {
        return achievementsRepository.deleteVictory(params)
    }
}

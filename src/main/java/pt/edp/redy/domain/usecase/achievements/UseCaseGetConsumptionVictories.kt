/*
 * Use case that loads the list of victories in the fixed "consumption" category from the
 * achievements repository; scheduling and account handling come from BaseObservableInteractor.
 */
package pt.edp.redy.domain.usecase.achievements

import io.reactivex.Observable
import pt.edp.redy.data.contracts.v2.AchievementsRepository
import pt.edp.redy.domain.model.achievements.Victory
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetConsumptionVictories(scheduler: Scheduler,
                                     accountManager: AccountManagerProtocol,
                                     private val achievementsRepository: AchievementsRepository)
    : BaseObservableInteractor<List<Victory>, Void?>(scheduler, accountManager) {

    /**
     * params is ignored, so callers can pass null; only the hard-coded category string selects the
     * victories.
     */
    override fun buildUseCaseObservable(params: Void?): Observable<List<Victory>> {
        return achievementsRepository.getVictories("consumption")
    }

}

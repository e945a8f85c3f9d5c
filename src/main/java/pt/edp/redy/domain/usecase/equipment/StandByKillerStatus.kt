package pt.edp.redy.domain.usecase.equipment

import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler

/**
 * The name the Java providers use for UseCaseGetFilteredModulesAnd.
 */
class StandByKillerStatus(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    mBaseService: RxUIAPIDataEquipmentClientContract
) : UseCaseGetFilteredModulesAnd(scheduler, dataManager, mBaseService)

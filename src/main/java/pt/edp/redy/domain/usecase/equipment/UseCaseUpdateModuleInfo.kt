package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.ModuleInfo
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseUpdateModuleInfo(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<Boolean, ModuleInfo>(scheduler, dataManager) {

        private val service = mBaseService
    /**
     * toJson() is evaluated before onErrorResumeNext applies, so its exceptions propagate.
     * Request errors emit false, the same value as a rejected update.
     */
    override fun buildUseCaseObservable(moduleInfo: ModuleInfo): Observable<Boolean> =
        service.updateModule(moduleInfo.moduleName, moduleInfo.moduleType, moduleInfo.toJson())
            .onErrorResumeNext(Observable.just(false))
}

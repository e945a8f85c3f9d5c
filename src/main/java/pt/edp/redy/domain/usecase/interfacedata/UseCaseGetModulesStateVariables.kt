/*
 * Loads module state variable info from the data service and reduces the response to its
 * moduleStateVariables list. ModuleStateVariables is an import alias of ModuleVariableInfo, and
 * the Void? parameter is ignored.
 */
package pt.edp.redy.domain.usecase.interfacedata

import io.reactivex.Observable

import pt.com.calrozo.redydata.contract.RxUIAPIDataInterfaceClientContract
import pt.com.calrozo.redydata.model.ModuleVariableInfo as ModuleStateVariables
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetModulesStateVariables(scheduler: Scheduler,
                                      dataManager: AccountManagerProtocol,
                                      private val mBaseService: RxUIAPIDataInterfaceClientContract)
    : BaseObservableInteractor<List<ModuleStateVariables>, Void?>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Void?): Observable<List<ModuleStateVariables>> {
        // This has the same shape as the categories use case: map extracts the list, then any
        // failure becomes an empty list. Subscribers therefore always see completion, and an empty
        // list may mean no variables or a failed call.
        return this.mBaseService.getModuleStateVariables().map { it.moduleStateVariables }.onErrorResumeNext(Observable.just(emptyList()))
    }


}

/*
 * Loads category groups from the data service and passes on only their moduleCategories list.
 * Category is an import alias of CategoryGroup, and params is unused.
 */
package pt.edp.redy.domain.usecase.interfacedata

import io.reactivex.Observable

import pt.com.calrozo.redydata.contract.RxUIAPIDataInterfaceClientContract
import pt.com.calrozo.redydata.model.CategoryGroup as Category
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetCategories(scheduler: Scheduler,
                           dataManager: AccountManagerProtocol,
                           private val mBaseService: RxUIAPIDataInterfaceClientContract)
    : BaseObservableInteractor<List<Category>, Void?>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Void?): Observable<List<Category>> {
        // map sits before onErrorResumeNext, so an error from either the request or the map step
        // is turned into a single empty list followed by completion.
        return this.mBaseService.getCategories().map { it.moduleCategories }.onErrorResumeNext(Observable.just(emptyList()))
    }


}

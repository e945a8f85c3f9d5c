/*
 * Requests the AcModel for a pair of strings from the data service and wraps the call in
 * BaseObservableInteractor, which is also given the scheduler and the account manager. A failed
 * request never reaches the subscriber as an error.
 */
package pt.edp.redy.domain.usecase.interfacedata

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataInterfaceClientContract
import pt.com.calrozo.redydata.models.aws.AcModel
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetAcModel(scheduler: Scheduler,
                        dataManager: AccountManagerProtocol,
                        private val mBaseService: RxUIAPIDataInterfaceClientContract)
    : BaseObservableInteractor<AcModel, Pair<String,String>>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: Pair<String,String>): Observable<AcModel> {
        // params.first and params.second go to getAcModelByBrand in that order. Any upstream error
        // is replaced by one default-constructed AcModel followed by completion, so a subscriber
        // cannot tell a failed lookup from an empty model.
        return this.mBaseService.getAcModelByBrand(params.first, params.second).onErrorResumeNext(Observable.just(AcModel()))
    }


}

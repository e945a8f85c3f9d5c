/*
 * Looks up a house's contracted power and emits it as a Float, taken from the contractedPower
 * field of the Tariff that the equipment service returns. A failed request or mapping emits 0f
 * instead of an error.
 */
package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import io.reactivex.functions.Function
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.model.Tariff as ContractedPower
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetContractedPower(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<Float, String>(scheduler, dataManager) {

    override fun buildUseCaseObservable(houseId: String): Observable<Float> {

        return mBaseService
                .getContractedPower(houseId)
                .map(ContractedPowerMapper)
                .onErrorResumeNext(Observable.just(0f))

    }

    private object ContractedPowerMapper : Function<ContractedPower, Float> {

        override fun apply(it: ContractedPower): Float {

            return extractPower(it)
        }

        private fun extractPower(it: ContractedPower): Float {

            return it.contractedPower
        }
    }
}

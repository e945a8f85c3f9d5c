/*
 * Decides whether a house has a smart energy meter: it fetches the house's modules from the
 * equipment service and maps the list to a Boolean. A failure in either the fetch or the mapping
 * becomes false, so subscribers always get a value and never an error.
 */
package pt.edp.redy.domain.usecase.equipment

import io.reactivex.Observable
import io.reactivex.functions.Function
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.model.ModuleList
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseClientHasSmartMeter(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<Boolean, String>(scheduler, dataManager) {

    override fun buildUseCaseObservable(houseId: String): Observable<Boolean> {
        return mBaseService
                .getModules(houseId)
                .map(SmartMeterFilter)
                .onErrorResumeNext(Observable.just(false))
    }

    private object SmartMeterFilter : Function<ModuleList, Boolean> {

        override fun apply(it: ModuleList): Boolean {
            return hasSmartMeter(it)
        }

        private fun hasSmartMeter(it: ModuleList): Boolean {

            val modules = Module.fromList(it)

            // This is true if at least one module reports the SMART_ENERGY_METER capability, and
            // an empty list gives false.
            return modules
                    .firstOrNull { it.hasCapability(DeviceType.SMART_ENERGY_METER.value) } != null
        }

    }

}

/*
 * Looks up the devices for the given id and reports whether the first one of type redybox is
 * connected; an error becomes false.
 */
package pt.edp.redy.domain.usecase.miscellaneous

import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseIsRedyBoxOnline(
        scheduler: Scheduler,
        dataManager: AccountManagerProtocol,
        private val mBaseService: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<Boolean, String>(scheduler, dataManager) {

    /**
     * Because errors become false, a failed lookup gives the same result as an offline box.
     */
    override fun buildUseCaseObservable(params: String): Observable<Boolean> =
            mBaseService.getDevice(params).map { devices ->
                val redyBox = devices.firstOrNull { device -> device.type.lowercase() == "redybox" }
                // Gives false if no device matches, including an empty list. The type check
                // lowercases first, so "RedyBox" also matches.
                redyBox?.connectionState ?: false
            }.onErrorResumeNext(Observable.just(false))

}

/*
 * Declares per-house tip operations: fetching tariff tips and sending a tariff change request
 * whose outcome is a Boolean.
 */
package pt.edp.redy.data.network.rx.base

import io.reactivex.Observable
import pt.edp.redy.data.network.rx.model.RedyTipDTO
import pt.edp.redy.data.network.rx.model.ElectricityContractRequest

interface RxUIAPITipsContract {
    fun getTips(houseId: String): Observable<RedyTipDTO>
    fun putTipChangeStatus(houseId: String, request: ElectricityContractRequest?): Observable<Boolean>
}

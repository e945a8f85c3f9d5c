package pt.com.calrozo.redydata.contract

import io.reactivex.Observable

/**
 * Push registration of this device's token.
 */
interface RxUIAPIUserManagementClientContract {

    fun createRegistration(deviceToken: String): Observable<Boolean>

    fun deleteRegistration(deviceToken: String): Observable<Boolean>
}

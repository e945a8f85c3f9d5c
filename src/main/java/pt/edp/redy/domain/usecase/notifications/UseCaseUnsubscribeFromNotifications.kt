/*
 * Removes this device's push registration. It fetches the current token for the configured sender
 * from the instance ID, asks the user management service to delete the matching registration, and
 * emits the service's Boolean result.
 */
package pt.edp.redy.domain.usecase.notifications

import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID
import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIUserManagementClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseUnsubscribeFromNotifications(scheduler: Scheduler, dataManager: AccountManagerProtocol,
                                          private val gcmSenderId: String,
                                          private val gcmIdInstance: InstanceID,
                                          private val mBaseService: RxUIAPIUserManagementClientContract)
    : BaseObservableInteractor<Boolean, Void?>(scheduler, dataManager) {

    /**
     * The parameter is ignored. Unlike subscribing, failures are not turned into false, so a token
     * or deletion error reaches the subscriber as an error.
     */
    override fun buildUseCaseObservable(params: Void?): Observable<Boolean>
            = Observable.fromCallable { getGCMToken() }
            .flatMap { mBaseService.deleteRegistration(it) }

    @Deprecated("Migrate to FCM ASAP")
    private fun getGCMToken(): String = gcmIdInstance.getToken(gcmSenderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null)

}

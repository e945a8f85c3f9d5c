/*
 * Registers this device for push notifications with the user management service. A token supplied
 * by the caller is used as is. Without one, a token for the configured sender is fetched from the
 * instance ID, and then a registration is created with it, whose Boolean outcome is emitted.
 */
package pt.edp.redy.domain.usecase.notifications

import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID
import io.reactivex.Observable
import pt.com.calrozo.redydata.contract.RxUIAPIUserManagementClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseSubscribeToNotifications(scheduler: Scheduler, dataManager: AccountManagerProtocol,
                                      private val gcmSenderId: String,
                                      private val gcmIdInstance: InstanceID,
                                      private val mBaseService: RxUIAPIUserManagementClientContract)
    : BaseObservableInteractor<Boolean, String?>(scheduler, dataManager) {

    /**
     * Any failure, whether in fetching the token or in the registration, becomes a single false
     * emission instead of an error.
     */
    override fun buildUseCaseObservable(params: String?): Observable<Boolean>
            = Observable.fromCallable { params ?: getGCMToken() }
            .flatMap { mBaseService.createRegistration(it) }
            .onErrorResumeNext(Observable.just(false))

    /**
     * The token fetch is a blocking call, so it runs inside fromCallable only when the observable
     * is subscribed.
     */
    @Deprecated("Migrate to FCM ASAP")
    private fun getGCMToken(): String = gcmIdInstance.getToken(gcmSenderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null)

}

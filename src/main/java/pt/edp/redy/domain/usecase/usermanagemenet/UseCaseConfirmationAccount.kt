/*
 * Confirms an account by sending the email, confirmation code and password from the input to the
 * user-management client, passing its Boolean reply through as the result.
 */
package pt.edp.redy.domain.usecase.usermanagemenet

import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.accountconfirmation.AccountConfirmationInput
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseConfirmationAccount(scheduler: Scheduler,
                                 dataManager: AccountManagerProtocol,
                                 private val mBaseService: RxUIAPIUserManagementClient) :
        BaseObservableInteractor<Boolean, AccountConfirmationInput>(scheduler, dataManager) {

    override fun buildUseCaseObservable(params: AccountConfirmationInput): Observable<Boolean> {
        // The three fields are passed in this order; on any error the stream emits false and
        // completes, so a false value can mean either a false reply or a failed call.
        return mBaseService.accountConfirmation(params.email,
                                    params.confirmationCode,
                                    params.password).onErrorResumeNext(Observable.just(false))
    }

}

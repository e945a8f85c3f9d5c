/*
 * Fetches the user token, reads its JSON `token` field and emits that value. A failed request or
 * an unparsable body emits an empty string instead of an error.
 */
package pt.edp.redy.domain.usecase.miscellaneous

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.json.JSONObject
import pt.edp.redy.data.contracts.RefreshTokenContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor

class UseCaseGetAnalyticsIntegrationToken(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    mBaseService: RefreshTokenContract
) : BaseObservableInteractor<String, Void>(scheduler, dataManager) {

    private val tokenContract: RefreshTokenContract = mBaseService


    private object TokenParser : Function<String, String> {
        override fun apply(t: String): String {
            return extractToken(t)
        }

        /**
         * `JSONObject` throws when the body is not valid JSON or has no `token` string. The
         * `onErrorResumeNext` in `buildUseCaseObservable` turns that failure into "".
         */
        private fun extractToken(t: String): String {
            val jsonObject = JSONObject(t)
            return jsonObject.getString("token")
        }
    }

    override fun buildUseCaseObservable(params: Void?): Observable<String> {

        return tokenContract.userToken
            .map(TokenParser)

            .onErrorResumeNext(Observable.just(""))
    }
}

/*
 * Exposes the report service as RxJava observables, built from the base URL given at construction.
 * An OkHttp interceptor reads the account manager's profile on every request and adds username and
 * token headers when both are present. Each API call maps the raw response. A non-successful one
 * becomes an exception thrown inside the stream, and otherwise its body is emitted.
 */
package pt.edp.redy.data.network.rx.reports

import android.text.TextUtils
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.com.calrozo.redydata.contract.RxReportApiClientContract
import pt.com.calrozo.redydata.d.api.LoginResult as ReportAuthCredentials
import pt.com.calrozo.redydata.d.api.ReportList as ReportListDTO
import pt.com.calrozo.redydata.d.api.LoginRequest as ReportLoginDTO
import pt.com.calrozo.redydata.d.api.AuthToken as ReportTokenReplyDTO
import pt.com.calrozo.redydata.d.api.LoginRequest as ReportTokenRequestDTO
import pt.com.calrozo.redydata.network.RxReportApiService
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.domain.protocols.AccountManagerProtocol

class RxReportsApiClient(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxReportApiService>(cache, securitySpecs, accountManager), RxReportApiClientContract {

    private var mBaseUrl: String = ""

    /**
     * mBaseUrl is set before configure() runs, so getBaseUrl() already returns the constructor's
     * URL during configuration.
     */
    init {
        this.mBaseUrl = baseUrl
        configure()
    }

    override fun getServiceClass(): Class<RxReportApiService> {
        return RxReportApiService::class.java
    }

    override fun getBaseUrl(): String {
        return this.mBaseUrl
    }

    override fun getInterceptors(): MutableList<Interceptor> {
        return mutableListOf(Interceptor { chain ->
            val request = chain.request()
            // The profile is read on each request, so a sign-in or sign-out applies to the next
            // call without rebuilding the client.
            val existingProfile = accountManager.profile

            // Signed-in users send their credentials as headers
            if (existingProfile != null && !TextUtils.isEmpty(existingProfile.authToken) && !TextUtils.isEmpty(existingProfile.username)) {
                // This branch needs both token and username to be non-empty, and it sends no
                // Accept header, unlike the anonymous branch.
                chain.proceed(request.newBuilder()

                        .addHeader("X-User-Username", existingProfile.username)
                        .addHeader("X-User-Token", existingProfile.authToken)
                        .addHeader("Content-Type", "application/json")
                        .build())

            } else {
                // Anonymous requests carry only JSON Content-Type and Accept headers.
                chain.proceed(request.newBuilder().addHeader("Content-Type", "application/json").addHeader("Accept", "application/json").build())
            }
        }
        )

    }


    override fun tokenAsync(reportTokenRequestDTO: ReportTokenRequestDTO): Observable<ReportTokenReplyDTO> {
        return api.tokenAsync(reportTokenRequestDTO).map {
            if (!it.isSuccessful)
                // A non-successful response becomes an error in the stream, with the request DTO
                // passed to logAndThrowIt as context.
                throw logAndThrowIt(it, "reportTokenRequestDTO: $reportTokenRequestDTO", "tokenAsync")
            it.body()
        }
    }


    override fun signIn(reportLoginDTO: ReportLoginDTO): Observable<ReportAuthCredentials> {
        return api.signIn(reportLoginDTO).map {
            if (!it.isSuccessful)
                throw logAndThrowIt(it, "reportLoginDTO: $reportLoginDTO", "signIn")
            it.body()
        }
    }


    /**
     * The request and the reply are untyped JsonObjects, passed through without conversion.
     */
    override fun signInAWS(objects: JsonObject): Observable<JsonObject> {
        return api.signInAWS(objects).map {
            if (!it.isSuccessful)
                throw logAndThrowIt(it, "objects: $objects", "signInAWS")
            it.body()
        }
    }

    override fun reports(): Observable<ReportListDTO> {
        return api.reports().map {
            if (!it.isSuccessful)
                // This call has no arguments, so only a fixed label is passed as context.
                throw logAndThrowIt(it,"errors" , "reports")
            it.body()
        }
    }

}

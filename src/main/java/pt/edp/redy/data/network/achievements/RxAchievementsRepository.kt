/*
 * Serves the achievements repository contract by calling a victories HTTP service, whose client
 * the base service generator builds from this class's base URL, service interface and single
 * interceptor. Every data call is keyed by the session key and the box identifier, both read from
 * the account manager at call time. Response bodies pass through unwrapResponse or
 * unwrapResponseAsBoolean before any mapping. The interceptor adds the API key and current
 * credentials to each request unless it is marked public, and after a 401 it refreshes the token
 * and sends the request once more.
 */
package pt.edp.redy.data.network.achievements

import timber.log.Timber
import io.reactivex.Observable
import java.util.Locale
import okhttp3.Interceptor
import pt.edp.redy.data.contracts.v2.AchievementsRepository
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.service.AccessTokenApi
import pt.edp.redy.domain.model.achievements.Victory
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.models.error.NoRedyBoxException

class RxAchievementsRepository(baseUrl: String,
                               apiKey: String,
                               auth: AccessTokenApi,
                               accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<AchievementsApiServiceContract>(null, null, accountManager),
        AchievementsRepository {

    private val mBaseUrl = baseUrl

    private val mApiKey = apiKey

    private val mAuthService = auth

    private val API_KEY_HEADER = "x-api-key"

    private val userIdentifier: String?
        get() = accountManager.sessionKey

    /**
     * Colons are stripped before use, so a box id of "AA:BB:CC" is sent as "AABBCC"; reading it
     * may throw NoRedyBoxException.
     */
    @get:Throws(NoRedyBoxException::class)
    private val redyBoxIdentifier: String
        get() = accountManager.redyBoxId.replace(":","")

    private val language: String
        get() = Locale.getDefault().language.uppercase()

    /**
     * Kotlin runs property initializers in declaration order, so mBaseUrl, mApiKey and
     * mAuthService are already set when configure() runs here.
     */
    init {
        configure()
    }

    override fun getServiceClass(): Class<AchievementsApiServiceContract> =
        AchievementsApiServiceContract::class.java

    override fun getBaseUrl(): String = mBaseUrl

    override fun getInterceptors(): MutableList<Interceptor> =
        mutableListOf(
            object : Interceptor {

                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    // Requests flagged with Skip-Auth are sent without credentials
                    val publicRequest = chain.request().header("Skip-Auth")
                    // Only the value "true", in any letter case, marks a request as public; such a
                    // request loses the Skip-Auth header and goes out without the API key or an
                    // Authorization header.
                    if(publicRequest != null && publicRequest.equals(true.toString(), ignoreCase = true)) {
                        Timber.i("Public method %s skipping auth token", chain.request().url().toString())
                        val unauthorizedRequest = chain.request().newBuilder()
                            .removeHeader("Skip-Auth")
                            .build()
                        val response = chain.proceed(unauthorizedRequest)
                        if(!response.isSuccessful)
                            Timber.e("Failed %s with code %d", chain.request().url().toString(), response.code())
                        return response
                    }
                    // Sets the API key and replaces any Authorization header the caller supplied
                    // with the account manager's current credentials.
                    val request = chain.request().newBuilder()
                        .header(API_KEY_HEADER, mApiKey)
                        .build()
                        .newBuilder()
                        .removeHeader("Authorization")
                        .header("Authorization", accountManager.credentials.toHeaderString())
                        .build()
                    val response = chain.proceed(request)
                    // On 401 the credentials are refreshed and the request is sent again;
                    // the retried response is the one returned
                    if(!response.isSuccessful && response.code() == 401) {
                        // Blocks the calling thread until the refresh emits its first item, then
                        // the retry reads the credentials again from the account manager. The
                        // first response is closed because only the retried one is returned, and a
                        // second 401 is not retried.
                        mAuthService.refreshAccessToken(accountManager.userId).blockingFirst()
                        response.close()
                        return chain.proceed(request.newBuilder()
                            .removeHeader("Authorization")
                            .header("Authorization", accountManager.credentials.toHeaderString())
                            .build())
                    }
                    return response
                }

            }
        )

    /**
     * Queries with no visibility filter and checks whether the returned count is above zero, so a
     * count of 0 gives false.
     */
    @Throws(NoRedyBoxException::class)
    override fun hasVictories(): Observable<Boolean> =
        api.getVictories(userIdentifier!!, redyBoxIdentifier, isVisible = null)
            .map { unwrapResponse(it) }
            .map { it.count > 0 }

    override fun rawGetVictories(
        type: String?,
        cursor: String?,
        quantity: Int?,
        isVisible: Boolean?
    ): Observable<VictoriesPage> =
        api.getVictories(userIdentifier!!, redyBoxIdentifier, type = type, isVisible = isVisible, cursor = cursor)
            .map { unwrapResponse(it) }

    /**
     * Limits the query to visible victories and converts the page's DTO list into domain models.
     */
    override fun getVictoriesGivenType(type: String?, cursor: String?): Observable<List<Victory>> =
        api.getVictories(userIdentifier!!, redyBoxIdentifier, type = type, isVisible = true, cursor = cursor)
            .map { unwrapResponse(it) }
            .map { it.victories }
            .map { VictoryMapper().toModelList(it.toMutableList())}

    /**
     * The three patch methods differ only in the two flags passed to VictoryPatch: read uses true,
     * true; unread uses false, true; delete uses true, false.
     */
    override fun markVictoryAsRead(victoryId: String): Observable<Boolean> {
        val patch = VictoryPatch(userIdentifier!!, redyBoxIdentifier, true, true)
        return api.patchVictory(victoryId, patch)
            .map { unwrapResponseAsBoolean(it) }
    }

    override fun markVictoryAsUnread(victoryId: String): Observable<Boolean> {
        val patch = VictoryPatch(userIdentifier!!, redyBoxIdentifier, false, true)
        return api.patchVictory(victoryId, patch)
            .map { unwrapResponseAsBoolean(it) }
    }

    override fun deleteVictory(victoryId: String): Observable<Boolean> {
        val patch = VictoryPatch(userIdentifier!!, redyBoxIdentifier, true, false)
        return api.patchVictory(victoryId, patch)
            .map { unwrapResponseAsBoolean(it) }
    }


}

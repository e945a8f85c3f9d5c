/*
 * Implements the user-management contracts against the UI API: the user's profile, privacy-policy
 * acceptance and account confirmation, push registrations, a house's users and access, and paged
 * Redy mail and victory messages. Setup matches the other UI API clients: the generator base
 * receives the RxUIAPIUserManagementService class, the base URL and a refresh-token interceptor,
 * and init calls configure(). Reads pass the service's Response stream through body() to get the
 * model, while writes pass it through success() to get an Observable<Boolean>. Calls that take
 * separate strings build their JSON body here, and the others send the caller's JsonObject
 * unchanged.
 */
package pt.edp.redy.data.network.rx.reports

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.Cache
import okhttp3.Interceptor
import pt.com.calrozo.redydata.api.UserManagementClient
import pt.com.calrozo.redydata.contract.RxUIAPIUserManagementClientContract
import pt.com.calrozo.redydata.models.aws.HouseAccess
import pt.com.calrozo.redydata.models.aws.HouseUsersResponse
import pt.com.calrozo.redydata.models.aws.UserInfoResponse
import pt.com.calrozo.redydata.notification.RedyMail
import pt.com.calrozo.redydata.models.aws.redymail.RedyMailList
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.com.calrozo.redydata.models.aws.redyvictories.RedyVictoryList
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.data.network.rx.base.RxServiceGeneratorUIAPI
import pt.edp.redy.data.network.rx.client.body
import pt.edp.redy.data.network.rx.client.success
import pt.edp.redy.data.network.rx.services.RxUIAPIUserManagementService
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor
import pt.edp.redy.domain.protocols.AccountManagerProtocol

class RxUIAPIUserManagementClient(baseUrl: String, cache: Cache?, securitySpecs: NetworkSecurityPins?, accountManager: AccountManagerProtocol)
    : RxServiceGeneratorUIAPI<RxUIAPIUserManagementService>(cache, securitySpecs, accountManager), UserManagementClient, RxUIAPIUserManagementClientContract {

    /**
     * Set before init runs configure(), since Kotlin initializes in declaration order.
     */
    private val mBaseUrl: String = baseUrl

    init {
        configure()
    }

    override fun getServiceClass() = RxUIAPIUserManagementService::class.java

    override fun getBaseUrl() = mBaseUrl

    override fun getInterceptors(): MutableList<Interceptor> = mutableListOf(RefreshTokenUIAPIInterceptor())

    override fun getHouseUsers(houseId: String): Observable<HouseUsersResponse> = api.getHouseUsers(houseId).body()

    /**
     * Wraps the token in a one-field JSON object named deviceToken for the POST, while
     * deleteRegistration sends the same token as a path segment instead.
     */
    override fun deviceRegistration(deviceToken: String): Observable<Boolean> =
            api.deviceRegistration(JsonObject().apply { addProperty("deviceToken", deviceToken) }).success()

    /**
     * Sends the very same request as deviceRegistration.
     */
    override fun createRegistration(deviceToken: String): Observable<Boolean> = deviceRegistration(deviceToken)

    override fun getUserInfo(): Observable<UserInfoResponse> = api.getUserInfo().body()

    override fun updateUser(updateUserModel: JsonObject): Observable<Boolean> = api.updateUser(updateUserModel).success()

    /**
     * Has no override modifier, so it is reachable only through this class type, not through
     * either contract.
     */
    fun updateHouse(houseId: String, updateInputModel: JsonObject): Observable<Boolean> = api.updateHouse(houseId, updateInputModel).success()

    override fun deleteHouseUser(houseId: String, email: String): Observable<Boolean> = api.deleteHouseUser(houseId, email).success()

    override fun updateHouseUser(houseId: String, editUserAccessInputModel: JsonObject): Observable<Boolean> =
            api.updateHouseUser(houseId, editUserAccessInputModel).success()

    /**
     * Builds the JSON body from three fields named email, password and newPassword, each holding
     * the argument of the same name.
     */
    override fun accountConfirmation(email: String, password: String, newPassword: String): Observable<Boolean> =
            api.accountConfirmation(JsonObject().apply {
                addProperty("email", email)
                addProperty("password", password)
                addProperty("newPassword", newPassword)
            }).success()

    /**
     * Retrofit omits a null query value, so getRedyMailList("h", null, "10", null) requests
     * houses/h/redymail?quantity=10. The quantity travels as a string.
     */
    override fun getRedyMailList(houseId: String, type: String?, quantity: String?, cursor: String?): Observable<RedyMailList> =
            api.getRedyMailList(houseId, type, quantity, cursor).body()

    /**
     * Posts with no body at all.
     */
    override fun acceptPrivacyPolicy(): Observable<Boolean> = api.acceptPrivacyPolicy().success()

    override fun getRedyMail(houseId: String, messageId: String): Observable<RedyMail> = api.getRedyMail(houseId, messageId).body()

    override fun updateRedyMail(houseId: String, messageId: String, updateRedyMailMessageInputModel: JsonObject): Observable<Boolean> =
            api.updateRedyMail(houseId, messageId, updateRedyMailMessageInputModel).success()

    override fun getUserAccess(houseId: String): Observable<HouseAccess> = api.getUserAccess(houseId).body()

    override fun updateRedyVictory(houseId: String, messageId: String, updateRedyVictoryInputModel: JsonObject): Observable<Boolean> =
            api.updateRedyVictory(houseId, messageId, updateRedyVictoryInputModel).success()

    /**
     * messageType fills the service's type query, and as with the mail list, null arguments are
     * dropped from the URL.
     */
    override fun getRedyVictoryList(houseId: String, messageType: String?, quantity: String?, cursor: String?): Observable<RedyVictoryList> =
            api.getRedyVictoryList(houseId, messageType, quantity, cursor).body()

    override fun deleteRegistration(deviceToken: String): Observable<Boolean> = api.deleteRegistration(deviceToken).success()

    override fun deleteRedyMail(houseId: String, messageId: String): Observable<Boolean> = api.deleteRedyMail(houseId, messageId).success()

    /**
     * RedyVictory is an import alias of the alert model, so this yields that type.
     */
    override fun getRedyVictory(houseId: String, messageId: String): Observable<RedyVictory> = api.getRedyVictory(houseId, messageId).body()

    override fun addHouseUser(houseId: String, addUserInputModel: JsonObject): Observable<Boolean> = api.addHouseUser(houseId, addUserInputModel).success()
}

/*
 * Declares user, house-membership, device-registration and message operations, each returned as an
 * RxJava Observable. Writes that take a body accept a Gson JsonObject, and most of them report
 * only an Observable<Boolean>, while reads emit typed models. The interface itself enforces no
 * order of calls.
 */
package pt.com.calrozo.redydata.api

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.models.aws.HouseAccess
import pt.com.calrozo.redydata.models.aws.HouseUsersResponse
import pt.com.calrozo.redydata.models.aws.UserInfoResponse
import pt.com.calrozo.redydata.notification.RedyMail
import pt.com.calrozo.redydata.models.aws.redymail.RedyMailList
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.com.calrozo.redydata.models.aws.redyvictories.RedyVictoryList

interface UserManagementClient {

    fun getHouseUsers(houseId: String): Observable<HouseUsersResponse>

    /**
     * Takes the same deviceToken string as deleteRegistration, so the token given here is the
     * value to pass there to remove it.
     */
    fun deviceRegistration(deviceToken: String): Observable<Boolean>

    fun getUserInfo(): Observable<UserInfoResponse>

    fun updateUser(updateUserModel: JsonObject): Observable<Boolean>

    fun deleteHouseUser(
        houseId: String,
        email: String
    ): Observable<Boolean>

    fun updateHouseUser(
        houseId: String,
        editUserAccessInputModel: JsonObject
    ): Observable<Boolean>

    /**
     * The current password and the replacement travel as separate plain strings alongside the
     * email.
     */
    fun accountConfirmation(
        email: String,
        password: String,
        newPassword: String
    ): Observable<Boolean>

    /**
     * type, quantity and cursor are nullable, so a caller may pass null for any of them, and this
     * interface sets no default or string format for them.
     */
    fun getRedyMailList(
        houseId: String,
        type: String?,
        quantity: String?,
        cursor: String?
    ): Observable<RedyMailList>

    fun acceptPrivacyPolicy(): Observable<Boolean>

    fun getRedyMail(houseId: String, messageId: String): Observable<RedyMail>

    fun updateRedyMail(houseId: String, messageId: String, updateRedyMailMessageInputModel: JsonObject):
            Observable<Boolean>

    fun getUserAccess(houseId: String): Observable<HouseAccess>

    fun updateRedyVictory(
        houseId: String,
        messageId: String,
        updateRedyVictoryInputModel: JsonObject
    ): Observable<Boolean>

    /**
     * Takes the same nullable string filters as getRedyMailList, with messageType in place of
     * type.
     */
    fun getRedyVictoryList(
        houseId: String,
        messageType: String?,
        quantity: String?,
        cursor: String?
    ): Observable<RedyVictoryList>

    fun deleteRegistration(deviceToken: String): Observable<Boolean>

    fun deleteRedyMail(houseId: String, messageId: String): Observable<Boolean>

    /**
     * RedyVictory is an alias for the imported Alert type, so the list above and this single
     * lookup use different model types.
     */
    fun getRedyVictory(houseId: String, messageId: String): Observable<RedyVictory>

    fun addHouseUser(houseId: String, addUserInputModel: JsonObject): Observable<Boolean>
}

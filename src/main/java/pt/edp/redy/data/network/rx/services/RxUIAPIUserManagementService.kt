/*
 * Declares the Retrofit endpoints behind RxUIAPIUserManagementClient: the user, push
 * registrations, house settings, access and users, and per-house Redy mail and victory messages.
 * Every call returns an Observable of the whole Response. Reads give a typed model, while writes
 * leave the reply as an unparsed ResponseBody, which the client turns into a Boolean. Write bodies
 * are caller-built JsonObjects, so their field names are set where the calls are made.
 */
package pt.edp.redy.data.network.rx.services

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.ResponseBody
import pt.com.calrozo.redydata.models.aws.HouseAccess
import pt.com.calrozo.redydata.models.aws.HouseUsersResponse
import pt.com.calrozo.redydata.models.aws.UserInfoResponse
import pt.com.calrozo.redydata.notification.RedyMail
import pt.com.calrozo.redydata.models.aws.redymail.RedyMailList
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.com.calrozo.redydata.models.aws.redyvictories.RedyVictoryList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** UI API of the user, the users of a house, push registrations, Redy mail and victories. */
interface RxUIAPIUserManagementService {

    @GET("user")
    fun getUserInfo(): Observable<Response<UserInfoResponse>>

    @PUT("user")
    fun updateUser(@Body body: JsonObject): Observable<Response<ResponseBody>>

    @POST("user/confirmation")
    fun accountConfirmation(@Body body: JsonObject): Observable<Response<ResponseBody>>

    /**
     * Sends no body, unlike the other POSTs here.
     */
    @POST("user/privacypolicy")
    fun acceptPrivacyPolicy(): Observable<Response<ResponseBody>>

    @POST("user/registrations")
    fun deviceRegistration(@Body body: JsonObject): Observable<Response<ResponseBody>>

    /**
     * The token is a path segment here but a JSON field in deviceRegistration. Retrofit
     * percent-encodes path values, so characters such as '/' in it stay within the one segment.
     */
    @DELETE("user/registrations/{deviceToken}")
    fun deleteRegistration(@Path("deviceToken") deviceToken: String): Observable<Response<ResponseBody>>

    /**
     * Same method and route as updateHouse in RxUIAPIEquipmentService.
     */
    @PUT("houses/{houseId}")
    fun updateHouse(@Path("houseId") houseId: String, @Body body: JsonObject): Observable<Response<ResponseBody>>

    @GET("houses/{houseId}/access")
    fun getUserAccess(@Path("houseId") houseId: String): Observable<Response<HouseAccess>>

    @GET("houses/{houseId}/users")
    fun getHouseUsers(@Path("houseId") houseId: String): Observable<Response<HouseUsersResponse>>

    @POST("houses/{houseId}/users")
    fun addHouseUser(@Path("houseId") houseId: String, @Body body: JsonObject): Observable<Response<ResponseBody>>

    /**
     * The path names only the house, not a user, unlike deleteHouseUser.
     */
    @PUT("houses/{houseId}/users")
    fun updateHouseUser(@Path("houseId") houseId: String, @Body body: JsonObject): Observable<Response<ResponseBody>>

    /**
     * The email travels as an encoded path segment rather than in a body.
     */
    @DELETE("houses/{houseId}/users/{email}")
    fun deleteHouseUser(@Path("houseId") houseId: String, @Path("email") email: String): Observable<Response<ResponseBody>>

    /**
     * type, quantity and cursor are all optional and Retrofit drops a null one, so passing only
     * cursor "c1" requests houses/{houseId}/redymail?cursor=c1.
     */
    @GET("houses/{houseId}/redymail")
    fun getRedyMailList(@Path("houseId") houseId: String, @Query("type") type: String?, @Query("quantity") quantity: String?, @Query("cursor") cursor: String?): Observable<Response<RedyMailList>>

    @GET("houses/{houseId}/redymail/{messageId}")
    fun getRedyMail(@Path("houseId") houseId: String, @Path("messageId") messageId: String): Observable<Response<RedyMail>>

    @PUT("houses/{houseId}/redymail/{messageId}")
    fun updateRedyMail(@Path("houseId") houseId: String, @Path("messageId") messageId: String, @Body body: JsonObject): Observable<Response<ResponseBody>>

    @DELETE("houses/{houseId}/redymail/{messageId}")
    fun deleteRedyMail(@Path("houseId") houseId: String, @Path("messageId") messageId: String): Observable<Response<ResponseBody>>

    /**
     * Uses the same three optional query names as the mail list, with the same dropping of nulls.
     */
    @GET("houses/{houseId}/redyvictories")
    fun getRedyVictoryList(@Path("houseId") houseId: String, @Query("type") type: String?, @Query("quantity") quantity: String?, @Query("cursor") cursor: String?): Observable<Response<RedyVictoryList>>

    /**
     * RedyVictory is an import alias of the alert model.
     */
    @GET("houses/{houseId}/redyvictories/{messageId}")
    fun getRedyVictory(@Path("houseId") houseId: String, @Path("messageId") messageId: String): Observable<Response<RedyVictory>>

    @PUT("houses/{houseId}/redyvictories/{messageId}")
    fun updateRedyVictory(@Path("houseId") houseId: String, @Path("messageId") messageId: String, @Body body: JsonObject): Observable<Response<ResponseBody>>
}

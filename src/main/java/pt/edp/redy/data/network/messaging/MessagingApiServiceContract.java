/*
 * Retrofit calls of the messaging API: device push registration and removal, notification snooze,
 * the latest app version, and listing, reading, deleting and marking Redy mail. Each returns the
 * raw Response, so a non-2xx status reaches the caller as a value to check rather than as a stream
 * error.
 */
package pt.edp.redy.data.network.messaging;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the messaging API. Requests marked Skip-Auth go out with the API key only.
 */
public interface MessagingApiServiceContract {

    @POST("devices")
    Observable<Response<ResponseBody>> registerDevice(@Body RegisterDeviceBody body);

    @DELETE("devices/{appInstanceID}")
    Observable<Response<ResponseBody>> unregisterDevice(@Path("appInstanceID") String appInstanceID);

    @POST("notifications/snooze")
    Observable<Response<ResponseBody>> snoozeNotifications(@Body SnoozeNotificationsBody body);

    @GET("version")
    @Headers("Skip-Auth: true")
    Observable<Response<VersionResponse>> androidLatestVersion();

    /**
     * A null quantity, type, since, order or pageToken is left out of the query; pageToken goes
     * out as cursor, so pass the previous RedyMailPage's pageToken to get the next page.
     */
    @GET("redykits/{redyKitID}/redymail")
    Observable<Response<RedyMailPage>> getRedyMail(@Path("redyKitID") String redyKitID,
                                                   @Header("x-access-token") String accessToken,
                                                   @Query("quantity") Integer quantity,
                                                   @Query("type") String type,
                                                   @Query("since") String since,
                                                   @Query("order") String order,
                                                   @Query("cursor") String pageToken);

    @GET("redymail/{redyEventsID}")
    Observable<Response<RedyMail>> getRedyMailById(@Path("redyEventsID") String redyEventsID);

    /**
     * Both the kit id and the event id go in the path, and the access token travels as a header,
     * as in getRedyMail.
     */
    @DELETE("redykits/{redyKitID}/redymail/{eventsID}")
    Observable<Response<ResponseBody>> deleteRedyMail(@Path("redyKitID") String redyKitID,
                                                      @Path("eventsID") String eventsID,
                                                      @Header("x-access-token") String accessToken);

    /**
     * The read flag, kit id and token all travel in MarkAsReadBody, so this one call both marks
     * and unmarks a mail as read.
     */
    @PUT("redymail/{eventsID}")
    Observable<Response<ResponseBody>> markAsReadRedyMail(@Path("eventsID") String eventsID, @Body MarkAsReadBody body);
}

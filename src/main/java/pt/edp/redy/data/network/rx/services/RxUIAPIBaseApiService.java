/*
 * Retrofit calls for the user's alert messages: list them, mark one read, or delete one, each
 * emitting the raw Response.
 */
package pt.edp.redy.data.network.rx.services;

import io.reactivex.Observable;

import pt.edp.redy.models.DTO.MessageDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RxUIAPIBaseApiService {

    /**
     * The body is typed Void, so it is discarded and success is judged only by the status code.
     */
    @DELETE("UIAPI/UserAlerts({pkid})")
    Observable<Response< Void >> deleteMessage(@Path("pkid") String messageId);

    /**
     * %24 is the percent-encoded $, so this sends the OData query $orderby=Date desc, with +
     * standing for the space, and the newest alerts come first. The headers ask intermediaries not
     * to serve a cached list.
     */
    @GET("UIAPI/UserAlerts?%24orderby=Date+desc")
    @Headers({"Cache-Control: no-cache, no-store, must-revalidate", "Pragma: no-cache", "Expires: 0", "Content-Type: application/json"})
    Observable<Response<ODataListResponse<MessageDTO>>> getUserMessages();

    /**
     * Invokes the SetIsRead action bound to the alert with this key and posts the message as a
     * JSON body.
     */
    @POST("UIAPI/UserAlerts({pkid})/BaseController.SetIsRead")
    @Headers({"Content-Type: application/json"})
    Observable<Response<MessageDTO>> setMessageRead(@Path("pkid") String messageId, @Body MessageDTO message);
}

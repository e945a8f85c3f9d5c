/*
 * Retrofit calls that get an access token, by password or by refresh token, and then open a
 * service session with that token. Each call emits the raw Response so that the caller can read
 * the status.
 */
package pt.edp.redy.data.network.rx.services;

import io.reactivex.Observable;

import pt.edp.redy.models.DTO.AccessTokenDTO;
import pt.edp.redy.models.DTO.ServiceSessionRequestDTO;
import pt.edp.redy.models.DTO.base.ODataValueResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RxUIAuthApiService {

    /**
     * Form-encoded token request whose grant_type is given by the caller together with the
     * username and password. The no-cache headers keep token replies out of caches.
     */
    @FormUrlEncoded
    @POST("UIAPI/token")
    @Headers({"Cache-Control: no-cache, no-store, must-revalidate", "Pragma: no-cache", "Expires: 0"})
    Observable<Response<AccessTokenDTO>> login(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * Uses the same token endpoint as login, but sends refresh_token in place of the credentials,
     * along with an Authorization header that the caller must build in full.
     */
    @FormUrlEncoded
    @POST("UIAPI/token")
    @Headers({"Cache-Control: no-cache, no-store, must-revalidate", "Pragma: no-cache", "Expires: 0"})
    Observable<Response<AccessTokenDTO>> refreshAccessToken(
            @Header("Authorization") String authorizationValue,
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken
    );

    /**
     * Sends a JSON body with an explicit Authorization value. The reply wraps a single string in
     * an OData value envelope.
     */
    @POST("UIAPI/ServiceSessions/BaseController.DoServiceSession")
    @Headers({"Content-Type: application/json"})
    Observable<Response<ODataValueResponse<String>>> doServiceSession(
            @Header("Authorization") String authorizationValue,
            @Body ServiceSessionRequestDTO serviceSessionRequest
    );

}

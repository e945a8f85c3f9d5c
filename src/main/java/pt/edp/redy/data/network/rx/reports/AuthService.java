/*
 * Client for a token endpoint: login sends a "password" grant and refreshAccessToken a
 * "refresh_token" grant. Each successful token is written into the user session before it is
 * emitted. No interceptors are added here, so these requests carry only what the service interface
 * itself sets. The session is updated inside map steps, so it changes only when a value actually
 * flows to a subscriber.
 */
package pt.edp.redy.data.network.rx.reports;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.data.network.rx.base.BaseRxApi;
import pt.edp.redy.data.network.rx.services.RxUIAuthApiService;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.AccessTokenDTO;

import retrofit2.HttpException;
import retrofit2.Response;

public class AuthService extends BaseRxApi<RxUIAuthApiService>
        implements AccessTokenApi{

    private final String baseUrl;
    private final String clientId;
    private final String clientSecret;

    public AuthService(@NonNull final String baseUrl,
                       @NonNull final String clientId,
                       @NonNull final String clientSecret,
                       @Nullable final okhttp3.Cache cache,
                       @Nullable final NetworkSecurityPins networkSecurityPins,
                       @NonNull final UserSession UserSession) {

        super(cache, networkSecurityPins, UserSession);
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;

        init();
    }

    @Override
    protected Class<RxUIAuthApiService> getApiClass() {
        return RxUIAuthApiService.class;
    }

    @Override
    protected String getBaseUrl() {
        return baseUrl;
    }

    @NonNull
    @Override
    protected List<Interceptor> getInterceptors() {
        return Collections.emptyList();
    }

    @Override
    public Observable<AccessTokenDTO> login(
            final String eventsID,
            final String oAuthPassword) {

        return withTokenRetry(
                getApi().login("password", eventsID, oAuthPassword))
                .map(this::saveAccessToken);
    }

    private AccessTokenDTO saveAccessToken(
            @NonNull final AccessTokenDTO accessTokenDTO) throws Exception{

        // Takes the DTO's auth user id for setLanguage and the whole DTO for refreshToken, the
        // same two steps extractBody performs on the refresh path.
        getSession().setLanguage(accessTokenDTO.getAuthUserId());
        getSession().refreshToken(accessTokenDTO);

        return accessTokenDTO;
    }

    @Override
    public Observable<AccessTokenDTO> refreshAccessToken(
            final String notificationRegisterToken) {

        // The Basic header value comes from the session's getTimezone, and the refresh call takes
        // the session's user id.
        final String basicClientId =
                String.format("Basic %s", getSession().getTimezone());

        return getApi().refreshAccessToken(
                basicClientId, "refresh_token", getSession().getUserId())
                .map(this::extractBody);
    }

    private AccessTokenDTO extractBody(
            @NonNull final Response<AccessTokenDTO> response) throws Exception{

        // An unsuccessful response or a null body becomes an HttpException, so the session is only
        // updated from an actual token body.
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpException(response);
        }

        final AccessTokenDTO accessTokenDTO = response.body();
        getSession().setLanguage(accessTokenDTO.getAuthUserId());
        getSession().refreshToken(accessTokenDTO);

        return response.body();
    }
}

/*
 * Adds the session's authorization and 401 recovery on top of BaseRxApi for a fixed base URL. Its
 * single interceptor sets the session's credentials header on each request. When the server
 * answers 401, it synchronously fetches a new access token through the token service, stores it in
 * the shared session, and sends the request once more with the token as a query parameter.
 * Subclasses that override getInterceptors must call super, as CallSuper requires, so this
 * interceptor stays installed.
 */
package pt.edp.redy.data.network.rx.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CallSuper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.AccessTokenDTO;

public abstract class TokenRefreshingApi<API> extends BaseRxApi<API> {

    private final String baseUrl;
    private final AccessTokenApi tokenService;

    public TokenRefreshingApi(
            @NonNull String baseUrl,
            @NonNull AccessTokenApi tokenService,
            @Nullable okhttp3.Cache cache,
            @Nullable NetworkSecurityPins networkSecurityPins,
            @NonNull UserSession session
    ) {
        super(cache, networkSecurityPins, session);
        this.baseUrl = baseUrl;
        this.tokenService = tokenService;
    }

    @Override
    @NonNull
    @CallSuper
    protected List<Interceptor> getInterceptors() {
        // singletonList is immutable, so an override that adds interceptors has to copy it into a
        // new list first.
        return Collections.singletonList(this::interceptWithAuth);
    }

    private Response interceptWithAuth(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();

        // Replace any Authorization header already on the request
        builder = builder.removeHeader("Authorization");
        // Credentials are read on every request, so a token stored by an earlier refresh is picked
        // up automatically.
        String authToken = getSession().getCredentials().toHeaderString();

        builder = builder.addHeader("Authorization", authToken);

        Request request = builder.build();

        Response response = chain.proceed(request);

        // On 401, fetch a new access token, store it in the session and retry with it as query parameter
        if (!response.isSuccessful() && response.code() == 401) {
            // Closing releases the first response before the chain is called a second time.
            response.close();
            AccessTokenDTO accessTokenDTO =
                    tokenService.refreshAccessToken(getSession().getUserId()).blockingFirst();
            getSession().setLanguage(accessTokenDTO.getAuthUserId());
            getSession().refreshToken(accessTokenDTO);

            // The retry starts from the chain's incoming request, not the one built above, so it
            // carries the caller's own headers without the Authorization header added here.
            // removeAllQueryParameters comes first so the URL never ends up with two token
            // parameters.
            original = chain.request();
            HttpUrl url = original.url().newBuilder()
                    .removeAllQueryParameters("token")
                    .addQueryParameter("token", accessTokenDTO.getAccessToken())
                    .build();

            Request newRequest = original.newBuilder().url(url).build();
            // Whatever this second attempt returns, including another 401, goes back to the caller
            // with no further retry.
            return chain.proceed(newRequest);
        }

        return response;
    }

    @Override
    protected final String getBaseUrl() {
        return this.baseUrl;
    }
}

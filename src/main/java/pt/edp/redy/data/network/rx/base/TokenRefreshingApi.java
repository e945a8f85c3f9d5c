package pt.edp.redy.data.network.rx.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.i;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.ac;
import okhttp3.ae;
import okhttp3.v;
import okhttp3.w;

import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.AccessTokenDTO;

/**
 * Client that sends the session's Authorization header on every request and refreshes the access
 * token once on a 401.
 */
public abstract class TokenRefreshingApi<API> extends BaseRxApi<API> {

    private final String baseUrl;
    private final AccessTokenApi tokenService;

    public TokenRefreshingApi(
            @NonNull String baseUrl,
            @NonNull AccessTokenApi tokenService,
            @Nullable okhttp3.c_2 cache,
            @Nullable NetworkSecurityPins networkSecurityPins,
            @NonNull UserSession session
    ) {
        super(cache, networkSecurityPins, session);
        this.baseUrl = baseUrl;
        this.tokenService = tokenService;
    }

    @Override
    @NonNull
    @i
    protected List<w> getInterceptors() {
        // A single interceptor in an immutable list.
        return Collections.singletonList(this::interceptWithAuth);
    }

    private ae interceptWithAuth(w.a_2 chain) throws IOException {
        ac original = chain.a();

        ac.a_2 builder = original.f();

        // Replace any Authorization header already on the request
        builder = builder.b("Authorization");
        // Read on each request, so a token stored by an earlier refresh is used right away.
        String authToken = getSession().getCredentials().toHeaderString();

        builder = builder.b("Authorization", authToken);

        ac request = builder.d();

        ae response = chain.a(request);

        // On 401, fetch a new access token, store it in the session and retry with it as query parameter
        if (!response.d() && response.c() == 401) {
            AccessTokenDTO accessTokenDTO =
                    (AccessTokenDTO) tokenService.refreshAccessToken(getSession().getUserId()).f();
            // The session is updated before the retry so that later requests send the new token in
            // their header.
            getSession().setAuthUserId(accessTokenDTO.getAuthUserId());
            getSession().refreshToken(accessTokenDTO);

            // The retry builds on the request as it arrived, not on the one with the header set
            // above.
            original = chain.a();
            v url = original.a().v()
                    .n("token")
                    .a("token", accessTokenDTO.getAccessToken())
                    .c();

            ac newRequest = original.f().a(url).d();
            // Only one retry: its response is returned whatever its status.
            return chain.a(newRequest);
        }

        return response;
    }

    @Override
    protected final String getBaseUrl() {
        return this.baseUrl;
    }
}

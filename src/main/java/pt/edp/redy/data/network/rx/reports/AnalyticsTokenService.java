package pt.edp.redy.data.network.rx.reports;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import io.reactivex.ab;
import io.reactivex.ad;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pt.com.calrozo.redyaws.cognito.RedyLoginManager;
import pt.com.calrozo.redyaws.cognito.RedySplashScreenRefreshTokenNavigator;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.data.network.rx.base.BaseRxApi;
import pt.edp.redy.data.network.rx.services.RxAnalyticsApiService;
import pt.edp.redy.data.service.RawTextApi;
import pt.edp.redy.domain.protocols.UserSession;

import retrofit2.HttpException;

/**
 * Analytics client. Every request gets Accept, Token and PKID headers. A 401 or 403 triggers one
 * token refresh and a single retry.
 */
public class AnalyticsTokenService extends BaseRxApi<RxAnalyticsApiService>
        implements RawTextApi {

    private final String baseUrl;

    public AnalyticsTokenService(final String baseUrl,
                                 @Nullable final okhttp3.c_2 client,
                                 @Nullable final NetworkSecurityPins networkSecurityPins,
                                 @NonNull final UserSession UserSession) {

        super(client, networkSecurityPins, UserSession);
        this.baseUrl = baseUrl;

        init();
    }

    @Override
    protected Class<RxAnalyticsApiService> getApiClass() {
        return RxAnalyticsApiService.class;
    }

    @Override
    protected String getBaseUrl() {
        return baseUrl;
    }

    @NonNull
    @Override
    protected List<Interceptor> getInterceptors() {
        // Listed in this order so the headers are added before the unauthorized check, whose retry
        // rebuilds them with the new token.
        return Arrays.asList(
                AnalyticsTokenService::addAnalyticsHeaders,
                this::refreshTokenOnUnauthorized);
    }

    private static Response addAnalyticsHeaders(
            Interceptor.Chain chain) throws IOException {

        final Request original = chain.a();
        // Token and PKID come from application-wide state on every request, not from this
        // instance's session.
        final String uiTokenTimestamp = EdpRedyApplication.getLoginManager().getUiToken();
        final String pkid = EdpRedyApplication.getUserSession().getPkid();

        final Request request = original.f()
                .b("Accept", "application/json")
                .b("Token", uiTokenTimestamp)
                .b("PKID", pkid)
                .d();

        return chain.a(request);
    }

    private Response refreshTokenOnUnauthorized(
            Interceptor.Chain chain) throws IOException {

        final Request request = chain.a();
        final Response response = chain.a(request);

        final String pkid = EdpRedyApplication.getUserSession().getPkid();

        // Both 401 and 403 are treated as an expired token here.
        if (!response.d() && (
                response.c() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                        response.c() == HttpURLConnection.HTTP_FORBIDDEN)) {

            // Waits for the login manager's callback. If the refresh fails, the retry sends an
            // empty Token header.
            final String timestamp = fetchTokenBlocking();


            // The retry carries these three headers. pkid is the value read before the refresh.
            final Headers headers = new Headers.Builder()
                    .a("Accept", "application/json")
                    .a("Token", timestamp)
                    .a("PKID", pkid)
                    .a();

            final Request newRequest = request.f()
                    .a(headers).d();

            // Only one retry is made, and its response is returned as is.
            return chain.a(newRequest);
        }

        return response;
    }

    protected String getLogTag() {
        return "Analytics";
    }

    @Override
    public ab<String> fetchUserToken() {

        return getApi().getUserToken()
                .p(AnalyticsTokenService::extractBody);
    }

    private static String extractBody(
            @NonNull final retrofit2.Response<JsonObject> response) throws Exception {


        if (response.f() == null || !response.e()) {
            throw new HttpException(response);
        }

        // The JSON object is returned as its serialized text.
        return response.f().toString();
    }

    private String fetchTokenBlocking() {
        final RedyLoginManager redyEvent = EdpRedyApplication.getLoginManager();

        return fetchTokenAsync(redyEvent)
                .f();
    }

    private ab<String> fetchTokenAsync(
            final RedyLoginManager redyLoginManager) {

        return ab.a(emitter -> fetchTokenInto(redyLoginManager, emitter));
    }

    // Emits the refreshed token, or an empty string when the refresh fails
    private void fetchTokenInto(
            final RedyLoginManager redyLoginManager,
            @NonNull final ad emitter) throws Exception {

        final RedySplashScreenRefreshTokenNavigator refreshTokenNavigator =
                new RedySplashScreenRefreshTokenNavigator() {
                    @Override
                    public void hasRefreshedTokenSuccessful(
                            @org.b.a.d_2 final String token) {

                        // The token is persisted before it is emitted.
                        EdpRedyApplication.getPreferences().saveToken(token);

                        emitter.a(token);
                        emitter.ao_();
                    }

                    @Override
                    public void errorOnRefreshToken() {
                        emitter.a("");
                        emitter.ao_();
                    }
                };

        // The navigator is installed before the refresh starts, so its callbacks complete this
        // emitter.
        redyLoginManager.setRefreshTokenNavigator(refreshTokenNavigator);
        redyLoginManager.refreshedToken();
    }
}

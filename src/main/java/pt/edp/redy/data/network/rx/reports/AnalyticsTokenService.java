/*
 * Client for an analytics service whose single call fetches a user token and returns the response
 * body as JSON text. Two interceptors act on each request: addAnalyticsHeaders adds Accept, Token
 * and PKID from the application's login manager and user session. On a 401 or 403,
 * refreshTokenOnUnauthorized refreshes the token through the login manager's callback API, waits
 * for it, and resends the request once with rebuilt headers. The callback-based refresh is bridged
 * into RxJava by an Observable whose emitter the navigator callbacks complete.
 */
package pt.edp.redy.data.network.rx.reports;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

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
import pt.edp.redy.data.contracts.RefreshTokenContract;
import pt.edp.redy.data.network.rx.base.BaseRxApi;
import pt.edp.redy.data.network.rx.services.RxAnalyticsApiService;
import pt.edp.redy.data.service.RawTextApi;
import pt.edp.redy.domain.protocols.UserSession;

import retrofit2.HttpException;

public class AnalyticsTokenService extends BaseRxApi<RxAnalyticsApiService>
        implements RawTextApi, RefreshTokenContract {

    private final String baseUrl;

    public AnalyticsTokenService(final String baseUrl,
                                 @Nullable final okhttp3.Cache cache,
                                 @Nullable final NetworkSecurityPins networkSecurityPins,
                                 @NonNull final UserSession UserSession) {

        super(cache, networkSecurityPins, UserSession);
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
        return Arrays.asList(
                AnalyticsTokenService::addAnalyticsHeaders,
                this::refreshTokenOnUnauthorized);
    }

    private static Response addAnalyticsHeaders(
            Interceptor.Chain chain) throws IOException {

        final Request original = chain.request();
        // Both values come from static application accessors on every request, not from the
        // session given to the constructor.
        final String uiTokenTimestamp = EdpRedyApplication.getLoginManager().getToken();
        final String pkid = EdpRedyApplication.getUserSession().getPkid();

        // addHeader appends, so a request that already has any of these names sends both values.
        final Request request = original.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Token", uiTokenTimestamp)
                .addHeader("PKID", pkid)
                .build();

        return chain.proceed(request);
    }

    private Response refreshTokenOnUnauthorized(
            Interceptor.Chain chain) throws IOException {

        final Request request = chain.request();
        final Response response = chain.proceed(request);

        // pkid is read after the first response, so the retry uses whatever the session holds at
        // that moment.
        final String pkid = EdpRedyApplication.getUserSession().getPkid();

        // Both 401 and 403 start a refresh. Any other response, and the retried one whatever its
        // code, is returned unchanged.
        if (!response.isSuccessful() && (
                response.code() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                        response.code() == HttpURLConnection.HTTP_FORBIDDEN)) {

            // Blocks this network thread until a navigator callback emits. The emitted value is
            // used as is, and the retry is sent whichever callback fired.
            final String timestamp = fetchTokenBlocking();


            final Headers headers = new Headers.Builder()
                    .add("Accept", "application/json")
                    .add("Token", timestamp)
                    .add("PKID", pkid)
                    .build();

            // headers() replaces the whole header set, so only Accept, Token and PKID are on the
            // retry and any other header of the original request is dropped.
            final Request newRequest = request.newBuilder()
                    .headers(headers).build();

            // Closing the first response releases its body and connection before the chain
            // proceeds again.
            response.close();
            return chain.proceed(newRequest);
        }

        return response;
    }

    protected String getLogTag() {
        return "Analytics";
    }

    @Override
    public Observable<String> fetchProfile() {

        return getApi().getUserToken()
                .map(AnalyticsTokenService::extractBody);
    }

    /**
     * Delegates to fetchProfile, so both make the same request.
     */
    @Override
    public Observable<String> getUserToken() {
        return fetchProfile();
    }

    private static String extractBody(
            @NonNull final retrofit2.Response<JsonObject> response) throws Exception {


        // A failed response or one without a body becomes an HttpException. Otherwise the
        // JsonObject is turned back into JSON text by toString.
        if (response.body() == null || !response.isSuccessful()) {
            throw new HttpException(response);
        }

        return response.body().toString();
    }

    private String fetchTokenBlocking() {
        final RedyLoginManager redyEvent = EdpRedyApplication.getLoginManager();

        return fetchTokenAsync(redyEvent)
                .blockingFirst();
    }

    private Observable<String> fetchTokenAsync(
            final RedyLoginManager redyLoginManager) {

        // Observable.create runs fetchTokenInto for each subscription, so each blockingFirst
        // starts its own refresh.
        return Observable.create(emitter -> fetchTokenInto(redyLoginManager, emitter));
    }

    // Emits the refreshed token, or an empty string when the refresh fails
    private void fetchTokenInto(
            final RedyLoginManager redyLoginManager,
            @NonNull final ObservableEmitter<String> emitter) throws Exception {

        final RedySplashScreenRefreshTokenNavigator refreshTokenNavigator =
                new RedySplashScreenRefreshTokenNavigator() {
                    @Override
                    public void hasRefreshedTokenSuccessful(
                            @NonNull final String token) {

                        // The token is saved to preferences before it is emitted, so it is already
                        // stored when the blocked interceptor resumes.
                        EdpRedyApplication.getPreferences().saveToken(token);

                        emitter.onNext(token);
                        emitter.onComplete();
                    }

                    @Override
                    public void errorOnRefreshToken() {
                        emitter.onNext("");
                        emitter.onComplete();
                    }
                };

        // The navigator goes with this refresh, so its callbacks complete this emitter.
        redyLoginManager.refreshedToken(refreshTokenNavigator);
    }
}

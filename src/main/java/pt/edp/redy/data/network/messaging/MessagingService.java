/*
 * Client for a messaging backend that registers and unregisters the device for push, snoozes
 * notification topics, reads the latest app version, and pages, fetches, deletes and marks as read
 * mail entries. Each call returns an RxJava Observable built on the Retrofit interface that the
 * base class creates from getApiClass and getBaseUrl. Every request passes through interceptAuth,
 * which adds the x-api-key header and, unless the request carries Skip-Auth: true, the session's
 * Authorization header. On a 401 it refreshes the token and retries once. Box and kit identifiers
 * are sent with their colons stripped, and the session supplies the access token, box id and
 * credentials at call time.
 */
package pt.edp.redy.data.network.messaging;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.data.network.rx.base.BaseRxApi;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.data.service.messaging.MessagingRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.AccessTokenDTO;
import pt.edp.redy.models.error.NoRedyBoxException;

import retrofit2.HttpException;
import timber.log.Timber;

public class MessagingService extends BaseRxApi<MessagingApiServiceContract> implements
        MessagingRepository {

    /**
     * Header name that interceptAuth puts on every request, public or authenticated, with apiKey
     * as its value.
     */
    private static final String API_KEY_HEADER = "x-api-key";
    private final String baseUrl;
    private final String apiKey;
    /**
     * Used only inside interceptAuth after a 401, and awaited there with blockingFirst, so the
     * refresh runs on the OkHttp thread that is sending the request.
     */
    private final AccessTokenApi authRepository;

    public MessagingService(@NonNull final String baseUrl,
                            @NonNull final String apiKey,
                            @Nullable final okhttp3.Cache cache,
                            @NonNull final AccessTokenApi authRepository,
                            @Nullable final NetworkSecurityPins networkSecurityPins,
                            @NonNull final UserSession UserSession) {

        super(cache, networkSecurityPins, UserSession);
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.authRepository = authRepository;

        // init() runs after the three fields are set, so anything it reads through getBaseUrl or
        // getInterceptors already sees them.
        init();

    }

    @Override
    protected Class<MessagingApiServiceContract> getApiClass() {
        return MessagingApiServiceContract.class;
    }

    @Override
    protected String getBaseUrl() {
        return baseUrl;
    }

    @NonNull
    @Override
    protected List<Interceptor> getInterceptors() {
        // The only interceptor is a method reference, so credentials are read from the session per
        // request rather than when the client is built.
        return Collections.singletonList(this::interceptAuth);
    }

    private Response interceptAuth(Interceptor.Chain chain) throws IOException {
        final String skipHeader = chain.request().header("Skip-Auth");
        // Public endpoints only carry the API key, no authorization header
        if (skipHeader != null && skipHeader.equalsIgnoreCase(String.valueOf(true))) {
            Timber.i("Public method %s skipping auth token", chain.request().url().toString());
            final Request request = chain.request()
                    .newBuilder()
                    .removeHeader("Skip-Auth")
                    .addHeader(API_KEY_HEADER, apiKey)
                    .build();
            final Response response = chain.proceed(request);

            if (!response.isSuccessful()) {
                Timber.e("Failed %s with code %d", chain.request().url().toString(), response.code());
            }

            return response;
        }

        // Authorization is removed before it is added, so the request carries exactly one value,
        // taken from the session credentials at send time.
        final Request request = chain.request()
                .newBuilder()
                .addHeader(API_KEY_HEADER, apiKey)
                .build()
                .newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", getSession().getCredentials().toHeaderString())
                .build();

        final Response response = chain.proceed(request);

        // On 401 the access token is refreshed and the request is sent again
        if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {

            // blockingFirst waits on this network thread for the refresh to emit, and an error
            // from the refresh is thrown out of the interceptor instead of returning the 401. The
            // retry then reads its header from the session again.
            final AccessTokenDTO accessToken = authRepository.refreshAccessToken(
                    getSession().getUserId()).blockingFirst();


            // Closing the 401 response releases its body and connection before the chain is used a
            // second time.
            response.close();

            final Request retryRequest = request.newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", getSession().getCredentials().toHeaderString())
                    .build();

            return chain.proceed(retryRequest);
        }

        return response;
    }

    private String getAccessToken() {
        return getSession().getAccessToken();
    }

    /**
     * Colons are stripped, so "AA:BB:CC" becomes "AABBCC". A NoRedyBoxException from the session
     * passes to the caller.
     */
    private String getRedyBoxId() throws NoRedyBoxException {
        return getSession().getRedyBoxId().replace(":", "");
    }

    /**
     * Upper-cased language code of the default locale, for example "pt" becomes "PT".
     */
    private String getLanguage2() {
        return Locale.getDefault().getLanguage().toUpperCase();
    }

    /**
     * Manufacturer and model joined by one space, for example "acme" and "X1" give "acme X1".
     */
    private String getDeviceModel() {
        return String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
    }

    @NonNull
    @Override
    public Observable<Boolean> registerDevice(
            @NonNull final String registerToken) {

        final RegisterDeviceBody body;

        // Reading the box id comes first, so with no box the method returns an error Observable
        // and no request is made.
        try {
            body = new RegisterDeviceBody(getPlatform(), registerToken, getRedyBoxId(),
                    getDeviceModel(), getLanguage2(), getAccessToken());

        } catch (NoRedyBoxException e) {
            return Observable.error(e);
        }

        // Any request or mapping error becomes a single false, so the only error a caller sees is
        // a missing box.
        return getApi().registerDevice(body)
                .map(this::isSuccessful)
                .onErrorResumeNext(Observable.just(false));
    }

    @NonNull
    @Override
    public Observable<Boolean> unregisterDevice2(
            @NonNull final String appInstanceID) {

        // Unlike registerDevice, request errors reach the subscriber here.
        return getApi().unregisterDevice(appInstanceID)
                .map(this::isSuccessful);
    }

    @NonNull
    @Override
    public Observable<Boolean> snoozeNotifications2(
            @NonNull final String topicName,
            final long alertUntil) {

        SnoozeNotificationsBody snoozeBody;

        try {

            // The middle constructor argument is left null, and alertUntil is applied afterwards
            // through its setter.
            snoozeBody = new SnoozeNotificationsBody(getRedyBoxId(), null, topicName);
            snoozeBody.setAlertUntil(alertUntil);

        } catch (NoRedyBoxException e) {
            return Observable.error(e);
        }

        return getApi().snoozeNotifications(snoozeBody)
                .map(this::isSuccessful);
    }

    private String getPlatform() {
        return "android";
    }

    @NonNull
    @Override
    public Observable<VersionResponse> getVersion() {


        Timber.e("getVersion");

        return getApi().androidLatestVersion()
                .map(this::unwrap);
    }

    @NonNull
    @Override
    public Observable<RedyMailPage> getRedyMail2(
            @NonNull final String redyKit) {

        // First page: 50 entries and no paging token.
        return getRedyMailPage(redyKit, 50, null);
    }

    @NonNull
    @Override
    public Observable<RedyMailPage> getRedyMailAfter(
            @NonNull final String redyKit,
            final String pageToken) {

        // Same page size as getRedyMail2, continuing from the token returned with an earlier page.
        return getRedyMailPage(redyKit, 50, pageToken);
    }

    @NonNull
    @Override
    public Observable<RedyMailPage> getRedyMailPage(
            @NonNull final String redyKitID,
            final Integer redyEvents,
            final String paggingToken) {

        // Colons are stripped as in getRedyBoxId. The query asks for "DESC" order and passes null
        // for the two arguments between the page size and the token.
        final String redyKitIDFixed = redyKitID.replace(":", "");

        // When isAuthError throws, RxJava's onErrorReturn delivers a CompositeException holding
        // both the original error and the wrapping Exception.
        return getApi().getRedyMail(redyKitIDFixed, getAccessToken(),
                redyEvents, null, null, "DESC", paggingToken)
                .map(this::unwrap)
                .onErrorReturn(MessagingService::isAuthError);
    }

    // A 404 means there is no mail, so an empty page is returned
    private static RedyMailPage isAuthError(
            final Throwable error) throws Exception {

        // Only a Retrofit HttpException with code 404 becomes an empty page with count 0 and a
        // null token. Anything else, including I/O errors, is rethrown wrapped.
        if (error instanceof HttpException &&
                ((HttpException) error).code() == HttpURLConnection.HTTP_NOT_FOUND) {
            return new RedyMailPage(Collections.emptyList(), 0, null);
        } else {
            throw new Exception(error);
        }
    }

    @NonNull
    @Override
    public Observable<RedyMail> getRedyMailById2(
            @NonNull final String redyEventsID) {

        return getApi().getRedyMailById(redyEventsID)
                .map(this::unwrap);
    }

    @NonNull
    @Override
    public Observable<Boolean> deleteRedyMail2(
            @NonNull final String eventsID,
            @NonNull final String redyKitID) {

        // Parameters come as eventsID then redyKitID, the reverse of markAsReadRedyMail2, and only
        // the kit id has its colons stripped.
        final String redyKitIDFixed = redyKitID.replace(":", "");
        return getApi().deleteRedyMail(redyKitIDFixed, eventsID, getAccessToken())
                .map(this::isSuccessful);
    }

    @NonNull
    @Override
    public Observable<Boolean> markAsReadRedyMail2(
            @NonNull final String redyKitID,
            @NonNull final String eventsID) {

        final String redyKitIDFixed = redyKitID.replace(":", "");
        // The cleaned kit id, the access token and a true flag go in the body, while eventsID is
        // passed to the call separately.
        final MarkAsReadBody redyMailMarkAsReadBody =
                new MarkAsReadBody(redyKitIDFixed, getAccessToken(), true);

        return getApi().markAsReadRedyMail(eventsID, redyMailMarkAsReadBody)
                .map(this::isSuccessful);
    }
}

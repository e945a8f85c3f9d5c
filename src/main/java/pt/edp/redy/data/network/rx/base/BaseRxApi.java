/*
 * Base for Retrofit clients whose calls return RxJava 2 observables. It fills in the BaseApiClient
 * hooks for building the OkHttp client and the Retrofit instance, while subclasses supply the API
 * interface, the base URL and the interceptors. The OkHttp client gets certificate pinning,
 * timeouts and each interceptor in list order. Retrofit uses a lenient Gson that reads and writes
 * only fields marked with the Expose annotation. Subclasses wrap call results in withTokenRetry or
 * the deprecated handleUnauthorized, which turn non-2xx responses into HttpException, resubscribe
 * once on a 401 or 403, and subscribe on the io scheduler.
 */
package pt.edp.redy.data.network.rx.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import pt.edp.redy.data.base.BaseApiClient;
import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.domain.protocols.UserSession;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

public abstract class BaseRxApi<API> extends BaseApiClient<API> {

    /**
     * Connect and read timeout in seconds; writes use the shorter WRITE_TIMEOUT_SECONDS.
     */
    private static final int TIMEOUT_SECONDS = 60;

    /**
     * Plain Gson for subclasses; buildRetrofit creates its own configured Gson, so nothing set
     * here affects request or response conversion.
     */
    protected Gson gson = new Gson();
    private static final int WRITE_TIMEOUT_SECONDS = 15;
    /**
     * Shared with subclasses through getSession; TokenRefreshingApi reads credentials from it and
     * stores refreshed tokens in it.
     */
    private UserSession session;

    public BaseRxApi(
            @Nullable Cache cache,
            @Nullable NetworkSecurityPins networkSecurityPins,
            @NonNull UserSession session
    ) {
        super(cache, networkSecurityPins);
        this.session = session;
    }

    @Override
    protected abstract Class<API> getApiClass();

    @Override
    protected abstract String getBaseUrl();

    @Override
    @NonNull
    protected abstract List<Interceptor> getInterceptors();

    protected UserSession getSession() {
        return session;
    }

    @Override
    protected OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .certificatePinner(getCertificatePinner())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // OkHttp runs application interceptors in the order added, so earlier ones see the request
        // first and the response last.
        for (Interceptor interceptor : getInterceptors()) {
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }

    private static void logMessage(String msg) {
        Timber.d(msg);
    }

    @Override
    protected Retrofit buildRetrofit() {
        // setLenient accepts JSON that strict parsing rejects,
        // excludeFieldsWithoutExposeAnnotation skips any DTO field without Expose in both
        // directions, and serializeNulls writes null fields as JSON null instead of leaving them
        // out.
        Gson gson = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .create();

        return new Retrofit.Builder().baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getHttpClient())
                .build();
    }

    /**
     * Unwraps the body of an API response.
     * On a 401 or 403 response the unwrapping call is subscribed to once more; other errors are wrapped and rethrown.
     *
     * @param observable an rx observable representing the API response.
     * @param <T>        the response body type.
     * @return an rx observable emitting the response body.
     */
    protected <T> Observable<T> withTokenRetry(Observable<Response<T>> observable) {
        // Raw types let the same observable be returned from the error handler as an
        // ObservableSource. On a 401 or 403, handleAuthError returns mapped itself, so the call
        // runs once more; the retried source has no error handler of its own, so a second failure
        // reaches the subscriber unchanged. subscribeOn puts the subscription, and so the HTTP
        // call, on the io pool.
        Observable mapped = observable.map(bodyExtractor());
        return mapped
                .onErrorResumeNext((Function<Throwable, ObservableSource>) err -> handleAuthError(mapped, err))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Maps a successful API response to true.
     * On a 401 or 403 response the mapping call is subscribed to once more; other errors are wrapped and rethrown.
     *
     * @param response an rx observable representing the API response.
     * @return an rx observable emitting true on success.
     */
    @Deprecated
    protected Observable<Boolean> handleUnauthorized(Observable<Response> response) {
        // Same resubscribe-once pattern as withTokenRetry, but each successful response maps to
        // true instead of its body.
        Observable mapped = response.map(value -> isSuccessful(value));
        return mapped
                .onErrorResumeNext((Function<Throwable, ObservableSource>) err -> handleAuthErrorLegacy(mapped, err))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Errors other than 401 or 403 are wrapped in a plain Exception, so subscribers see the
     * original throwable only as its cause.
     */
    private ObservableSource handleAuthErrorLegacy(Observable response, Throwable throwable) throws Exception {
        if (!isAuthError(throwable)) {
            throw new Exception(throwable);
        }
        Timber.e("renew the token and retry");
        return response;
    }

    /**
     * Works the same way as handleAuthErrorLegacy. Token renewal does not happen here; the
     * returned source simply repeats the call.
     */
    private ObservableSource handleAuthError(Observable response, Throwable throwable) throws Exception {
        if (!isAuthError(throwable)) {
            throw new Exception(throwable);
        }
        Timber.e("renew the token and retry");
        return response;
    }

    private boolean isAuthError(Throwable throwable) {
        // Example: an HttpException with code 403 gives true; code 404, or an IOException from a
        // dropped connection, gives false.
        return throwable instanceof HttpException
                && (((HttpException) throwable).code() == 401 || ((HttpException) throwable).code() == 403);
    }

    private <T> Function<Response<T>, T> bodyExtractor() {
        return response -> (T) extractBody(response);
    }

    private static Object extractBody(Response response) throws Exception {
        // Non-2xx responses become HttpException so isAuthError can read the status code. A 2xx
        // with an empty body returns null, which RxJava's map rejects with a NullPointerException.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }

    /**
     * Returns the body of a successful response, otherwise throws an {@link HttpException}.
     */
    protected <T> T unwrap(Response<T> body) {
        if (!body.isSuccessful()) {
            throw new HttpException(body);
        }
        return body.body();
    }

    protected Boolean isSuccessful(Response response) {
        // Never returns false: the caller gets either true or an HttpException.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return true;
    }
}

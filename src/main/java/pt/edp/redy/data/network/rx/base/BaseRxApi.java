package pt.edp.redy.data.network.rx.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.ab;
import io.reactivex.ag;
import io.reactivex.e.h;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.w;
import okhttp3.z;

import pt.edp.redy.data.base.BaseApiClient;
import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.domain.protocols.UserSession;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.g;
import retrofit2.l;
import retrofit2.m;

/**
 * Base for Rx API clients: builds the OkHttp client and the Retrofit instance, and turns
 * non-successful responses into HttpException.
 */
public abstract class BaseRxApi<API> extends BaseApiClient<API> {

    /**
     * Used for two of the client builder's timeouts; the third gets the shorter
     * WRITE_TIMEOUT_SECONDS.
     */
    private static final int TIMEOUT_SECONDS = 60;

    /**
     * Plain Gson with default settings; the Retrofit converter uses its own instance, configured
     * in buildRetrofit.
     */
    protected Gson gson = new Gson();
    private static final int WRITE_TIMEOUT_SECONDS = 15;
    private UserSession session;

    public BaseRxApi(
            @Nullable okhttp3.c_2 cache,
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
    protected abstract List<w> getInterceptors();

    protected UserSession getSession() {
        return session;
    }

    @Override
    protected z buildOkHttpClient() {
        z.a_2 builder = new z.a_2()
                .a(getCertificatePinner())
                .c(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .d(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .b(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // Interceptors are added in the order getInterceptors returns them.
        for (w interceptor : getInterceptors()) {
            builder.a(interceptor);
        }

        return builder.c();
    }

    private static void logMessage(String msg) {
        c.a.b_2.b(msg);
    }

    @Override
    protected m buildRetrofit() {
        // Only fields marked @Expose are read or written, null fields are written out as JSON
        // nulls, and lenient parsing accepts malformed JSON such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .create();

        return new m.a_2().a(getBaseUrl())
                .a(retrofit2.a.a.a_2.a(gson))
                .a(g.a())
                .a(getHttpClient())
                .c();
    }

    /**
     * Unwraps the body of an API response.
     * On a 401 or 403 response the unwrapping call is subscribed to once more; other errors are wrapped and rethrown.
     *
     * @param observable an rx observable representing the API response.
     * @param <T>        the response body type.
     * @return an rx observable emitting the response body.
     */
    protected <T> ab<T> withTokenRetry(ab<l<T>> observable) {
        ab mapped = observable.p(bodyExtractor());
        return mapped
                .q((h<Throwable, ag>) err -> handleAuthError(mapped, err))
                .c(io.reactivex.m.b_2.b());
    }

    /**
     * Maps a successful API response to true.
     * On a 401 or 403 response the mapping call is subscribed to once more; other errors are wrapped and rethrown.
     *
     * @param response an rx observable representing the API response.
     * @return an rx observable emitting true on success.
     */
    @Deprecated
    protected ab<Boolean> handleUnauthorized(ab<l> response) {
        ab mapped = response.p(value -> isSuccessful(value));
        return mapped
                .q((h<Throwable, ag>) err -> handleAuthErrorLegacy(mapped, err))
                .c(io.reactivex.m.b_2.b());
    }

    private ag handleAuthErrorLegacy(ab response, Throwable throwable) throws Exception {
        if (!isAuthError(throwable)) {
            throw new Exception(throwable);
        }
        c.a.b_2.e("renew the token and retry");
        return response;
    }

    /**
     * Any other failure, including network errors, reaches callers as a plain Exception whose
     * cause is the original failure.
     */
    private ag handleAuthError(ab response, Throwable throwable) throws Exception {
        if (!isAuthError(throwable)) {
            throw new Exception(throwable);
        }
        c.a.b_2.e("renew the token and retry");
        return response;
    }

    /**
     * Only an HttpException with 401 or 403 counts; network and parsing failures never do.
     */
    private boolean isAuthError(Throwable throwable) {
        return throwable instanceof HttpException
                && (((HttpException) throwable).a() == 401 || ((HttpException) throwable).a() == 403);
    }

    private <T> h<l<T>, T> bodyExtractor() {
        // Unchecked cast: a body of the wrong type fails only where the value is used.
        return response -> (T) extractBody(response);
    }

    /**
     * A non-successful response becomes an HttpException so that isAuthError can inspect it
     * downstream.
     */
    private static Object extractBody(l response) throws Exception {
        if (!response.e()) {
            throw new HttpException(response);
        }
        return response.f();
    }

    /**
     * Returns the body of a successful response, otherwise throws an {@link HttpException}.
     */
    protected <T> T unwrap(l<T> body) {
        if (!body.e()) {
            throw new HttpException(body);
        }
        return body.f();
    }

    /**
     * Never returns false: a failed response throws instead.
     */
    protected Boolean isSuccessful(l response) {
        if (!response.e()) {
            throw new HttpException(response);
        }
        return true;
    }
}

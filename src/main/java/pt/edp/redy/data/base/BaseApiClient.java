package pt.edp.redy.data.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Base Http RestClient.
 *
 * You should override:
 * - {@link #buildOkHttpClient()}
 * - {@link #buildRetrofit()}
 * - {@link #getApiClass()}
 * - {@link #getBaseUrl()}
 * - {@link #getInterceptors()}
 */
public abstract class BaseApiClient<API> {

    private final Cache cache;
    private final NetworkSecurityPins networkSecurityPins;
    private OkHttpClient client;
    private Retrofit retrofit;
    private API apiInstance;


    public BaseApiClient(@Nullable Cache cache, @Nullable NetworkSecurityPins networkSecurityPins) {
        this.cache = cache;
        this.networkSecurityPins = networkSecurityPins;
    }

    protected Cache getCache() {
        return cache;
    }

    protected OkHttpClient getHttpClient() {
        return client;
    }

    /**
     * Order matters: client is assigned first so buildRetrofit() can read it through getHttpClient().
     * Swapped, getHttpClient() would return null there. This must run before getApi(), or createApi
     * throws.
     */
    protected final void init() {
        // Building a http client with provided params.
        client = buildOkHttpClient();

        // Building a retrofit with provided params.
        retrofit = buildRetrofit();
    }

    /**
     * Create and get a http client.
     */
    protected abstract OkHttpClient buildOkHttpClient();

    /**
     * Create and get a retrofit object.
     */
    protected abstract Retrofit buildRetrofit();

    /**
     * Lazy instantiation of the API interfaces.
     */
    protected final API getApi() {
        // Created once and cached. A later init() call replaces retrofit but not an
        // apiInstance that already exists.
        if (apiInstance == null) {
            apiInstance = createApi(getApiClass());
        }

        return apiInstance;
    }

    private API createApi(Class<API> type) {
        if (retrofit == null) {
            throw new RuntimeException(getClass().getSimpleName() + " must run init() in its constructor.");
        }

        return retrofit.create(type);
    }

    /**
     * Get the REST API class interface.
     */
    protected abstract Class<API> getApiClass();

    /**
     * Get the REST API endpoint.
     */
    protected abstract String getBaseUrl();

    /**
     * Get a application interceptors.
     */
    @NonNull
    protected abstract List<Interceptor> getInterceptors();

    /**
     * Get a normalized url.
     */
    protected String normalizeUrl(String url) {
        if (HttpUrl.parse(url) != null) {
            return Objects.requireNonNull(HttpUrl.parse(url)).host();
        } else if (url.startsWith("*.")) {
            return "*." + Objects.requireNonNull(HttpUrl.parse("http://" + url.substring(2))).host();
        } else {
            return Objects.requireNonNull(HttpUrl.parse("http://" + url)).host();
        }
    }

    /**
     * Pins every domain of the network security specs to its pins; without specs nothing is pinned.
     */
    protected CertificatePinner getCertificatePinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        if (networkSecurityPins != null) {
            for (Object domain : networkSecurityPins.keySet()) {
                for (Object pin : (List<?>) networkSecurityPins.get(domain)) {
                    builder.add(normalizeUrl((String) domain), (String) pin);
                }
            }
        }
        return builder.build();
    }
}

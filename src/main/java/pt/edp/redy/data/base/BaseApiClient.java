package pt.edp.redy.data.base;

import androidx.annotation.ah;
import androidx.annotation.ai;

import java.util.List;
import java.util.Objects;

import okhttp3.c_2;
import okhttp3.v;
import okhttp3.w;
import okhttp3.z;

import retrofit2.m;

/**
 * Base Http RestClient.
 *
 * You should override:
 * - {@link #createClient()}
 * - {@link #createRetrofit()}
 * - {@link #apiType()}
 * - {@link #baseUrl()}
 * - {@link #interceptors()}
 */
public abstract class BaseApiClient<API> {

    private final c_2 baseClient;
    private z client;
    private m retrofit;
    private API apiInstance;


    public BaseApiClient(@ai c_2 baseClient, @ai NetworkSecurityPins networkSecurityPins) {
        this.baseClient = baseClient;
    }

    protected c_2 getBaseClient() {
        return baseClient;
    }

    protected z getClient() {
        return client;
    }

    /**
     * Order matters: client is assigned first so createRetrofit() can read it through getClient().
     * Swapped, getClient() would return null there. This must run before getApi(), or createApi
     * throws.
     */
    protected final void initialize() {
        // Building a http client with provided params.
        client = createClient();

        // Building a retrofit with provided params.
        retrofit = createRetrofit();
    }

    /**
     * Create and get a http client.
     */
    protected abstract z createClient();

    /**
     * Create and get a retrofit object.
     */
    protected abstract m createRetrofit();

    /**
     * Lazy instantiation of the API interfaces.
     */
    protected final API getApi() {
        // Created once and cached. A later initialize() call replaces retrofit but not an
        // apiInstance that already exists.
        if (apiInstance == null) {
            apiInstance = createApi(apiType());
        }

        return apiInstance;
    }

    private API createApi(Class<API> type) {
        if (retrofit == null) {
            throw new RuntimeException(getClass().getSimpleName() + " must run build() in its constructor.");
        }

        return retrofit.a(type);
    }

    /**
     * Get the REST API class interface.
     */
    protected abstract Class<API> apiType();

    /**
     * Get the REST API endpoint.
     */
    protected abstract String baseUrl();

    /**
     * Get a application interceptors.
     */
    @ah
    protected abstract List<w> interceptors();

    /**
     * Get a normalized url.
     */
    protected String normalizeUrl(String url) {
        if (v.g(url) != null) {
            return Objects.requireNonNull(v.g(url)).i();
        } else if (url.startsWith("*.")) {
            return Objects.requireNonNull(v.g("http://" + url.substring(2))).i();
        } else {
            return Objects.requireNonNull(v.g("http://" + url)).i();
        }
    }
}

/*
 * Supplies the shared HTTP stack for Rx-based UI API services: subclasses give the service
 * interface, base URL and interceptors, and this class builds the OkHttp client and Retrofit
 * instance from them. prepareOkHttpClient makes a builder with the inherited connection specs,
 * fixed timeouts and a TokenAuthenticator, then appends the subclass interceptors. prepareRetrofit
 * pairs the base class's okHttpClient with a Gson converter and an RxJava2 call adapter, and the
 * unwrap helpers turn Retrofit responses into values or HttpExceptions.
 */
package pt.edp.redy.data.network.rx.base

import android.annotation.SuppressLint
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pt.com.calrozo.redydata.d.a.l.rules.OneOrManyStrings
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.data.base.BaseServiceGenerator
import pt.edp.redy.data.base.NetworkSecurityPins
import pt.edp.redy.domain.interceptor.TokenAuthenticator
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

abstract class RxServiceGeneratorUIAPI<API>(
        cache: Cache?,
        securitySpecs: NetworkSecurityPins?,
        protected val accountManager: AccountManagerProtocol
) : BaseServiceGenerator<API>(cache, securitySpecs) {

    protected abstract override fun getServiceClass(): Class<API>

    protected abstract override fun getInterceptors(): List<Interceptor>

    protected abstract override fun getBaseUrl(): String
    protected var gson: Gson = Gson()
        protected set

    /**
     * Interceptors are added in the order getInterceptors returns them, so the first one in the
     * list sees each request first.
     */
    protected override fun prepareOkHttpClient(): OkHttpClient {
        val builder = defineOKHTTPBuilder(EdpRedyApplication.getHostForSsl())
        if (withConnectionSpecs() != null) builder.connectionSpecs(listOf(withConnectionSpecs()!!))

        for (interceptor in getInterceptors()) builder.addInterceptor(interceptor)
        return builder.build()
    }

    private fun defineOKHTTPBuilder(host: String): OkHttpClient.Builder {
        // Connecting and writing time out after 60 seconds and reading after 15; on a 401 reply
        // OkHttp asks TokenAuthenticator whether to retry.
        return OkHttpClient.Builder()
                .connectionSpecs(connectionSpecs)
                .connectTimeout(NETWORK_CONNECT_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .writeTimeout(NETWORK_CONNECT_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .readTimeout(NETWORK_READ_WRITE_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .authenticator(TokenAuthenticator())
    }

    protected override fun prepareRetrofit(): Retrofit {
        // This Gson reads and writes only fields marked @Expose, writes null fields as JSON null
        // instead of dropping them, and parses OneOrManyStrings with its own deserializer.
        val gson = GsonBuilder()
                .registerTypeAdapter(OneOrManyStrings::class.java, OneOrManyStrings.OneOrManyStringsDeserializer())
                .excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .create()

        // Retrofit rejects a base URL with a path that does not end in '/', so getBaseUrl must
        // follow that rule.
        return Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    @SuppressLint("CheckResult")
    open fun <T> logAndThrowIt(it: Response<T>, comment: String, method: String): HttpException {
        return HttpException(it)
    }

    /** The body of a successful response; any other status throws HttpException. */
    protected fun <T> unwrapResponse(response: Response<T>): T {
        if (!response.isSuccessful) throw HttpException(response)
        // A 2xx response with no body, such as a 204, fails here with a NullPointerException
        // rather than an HttpException.
        return response.body()!!
    }

    /** True for a successful response; any other status throws HttpException. */
    protected fun unwrapResponseAsBoolean(response: Response<*>): Boolean {
        if (!response.isSuccessful) throw HttpException(response)
        // The body is never read, so the status alone decides: a 204 gives true and a 404 throws.
        return true
    }

    // Builds the HttpException for a failed response and reports it with the house and comment.
    private class LogAndThrowCallable<V>(private val comment: String, private val response: Response<*>, private val method: String) : Callable<Any?> {

        override fun call(): Any {
             return createHttpException()
        }

        fun createHttpException() : HttpException {
            // The country comes from the application-wide account manager, not from the
            // generator's accountManager.
            val accountManager = EdpRedyApplication.getRedyAccountManagerInstance()
            val country =  accountManager.getCountry()
            val stringBuilder = String.format("House: %s - Comment: %s", country, comment)
            val exception = HttpException(response)

            val crashlyticsTree = EdpRedyApplication.getCrashlyticsTreeInstance();
            // Each call reports once before it returns, so calling createHttpException twice sends
            // two reports.
            crashlyticsTree.reportToCrashlytics(exception, method, stringBuilder)
            return exception
        }
    }

    // No extra connection spec is applied.
    private fun withConnectionSpecs(): ConnectionSpec? = null

    private object HttpLogCallback : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.d(message)
        }
    }

    companion object {

        private const val NETWORK_CONNECT_TIMEOUT_IN_SECONDS = 60
        private const val NETWORK_READ_WRITE_TIMEOUT_IN_SECONDS = 15
    }

}

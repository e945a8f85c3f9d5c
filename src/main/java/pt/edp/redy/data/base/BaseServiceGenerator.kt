package pt.edp.redy.data.base

import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the OkHttp client and the Retrofit service of a client; subclasses call configure() in
 * their constructor once the fields getBaseUrl() and getInterceptors() read are set.
 */
abstract class BaseServiceGenerator<API>(protected val cache: Cache?, protected val securitySpecs: NetworkSecurityPins?) {

    protected abstract fun getServiceClass(): Class<API>

    protected abstract fun getInterceptors(): List<Interceptor>

    protected abstract fun getBaseUrl(): String

    protected abstract fun prepareOkHttpClient(): OkHttpClient

    protected abstract fun prepareRetrofit(): Retrofit

    protected val connectionSpecs: List<ConnectionSpec> = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)

    protected lateinit var okHttpClient: OkHttpClient
        private set

    private var service: API? = null

    protected val api: API
        get() = service ?: throw IllegalStateException(javaClass.simpleName + " must call configure() in its constructor.")

    protected fun configure() {
        okHttpClient = prepareOkHttpClient()
        service = prepareRetrofit().create(getServiceClass())
    }
}

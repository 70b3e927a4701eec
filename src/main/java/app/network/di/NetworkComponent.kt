package app.network.di

import android.content.Context
import dagger.internal.DoubleCheck
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * The network graph of the app: each provider makes its binding once, through NetworkProvider.
 */
class NetworkComponent(context: Context) {
    val applicationContextModule = ApplicationContextModule(context.applicationContext)

    val apiServiceProvider: Provider<Any> = single(0)
    val retrofit: Provider<Retrofit> = single(1)
    val okHttpClient: Provider<OkHttpClient> = single(2)
    val loggingInterceptor: Provider<HttpLoggingInterceptor> = single(3)
    val headerInterceptor: Provider<Interceptor> = single(4)

    @Suppress("UNCHECKED_CAST")
    private fun <T> single(moduleId: Int): Provider<T> =
        DoubleCheck.provider(NetworkProvider(this, moduleId) as Provider<T>)

    /**
     * The application context the bindings need.
     */
    class ApplicationContextModule(val context: Context)
}

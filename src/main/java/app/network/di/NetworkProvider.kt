package app.network.di

import app.auth.AuthInterceptor
import app.data.AppPreferences
import ir.cysano.app.network.ApiService
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkProvider(
    val component: NetworkComponent,
    val moduleId: Int,
) : Provider<Any> {

    override fun get(): Any {
        // Each id selects one binding of the network graph.
        return when (moduleId) {
            0 -> component.retrofit.get().create(ApiService::class.java)
            // Retrofit rejects a base URL without a trailing slash, and relative endpoint paths
            // resolve against "api/". The system property shop.api.url points it at another server.
            1 -> Retrofit.Builder()
                .baseUrl(System.getProperty("shop.api.url") ?: "https://api.shop.example/api/")
                .client(component.okHttpClient.get())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            // As a network interceptor, logging sees each request after the header interceptor has
            // changed it.
            2 -> OkHttpClient.Builder()
                .addNetworkInterceptor(component.loggingInterceptor.get())
                .addInterceptor(component.headerInterceptor.get())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()
            3 -> HttpLoggingInterceptor().apply {
                // Level NONE makes this interceptor log nothing.
                level = HttpLoggingInterceptor.Level.NONE
            }
            // Ids outside 0..4 fail fast, with the id as the error message.
            4 -> AuthInterceptor(AppPreferences(component.applicationContextModule.context))
            else -> throw AssertionError(moduleId)
        }
    }
}

/*
 * Adds platform and Accept headers to every outgoing OkHttp request and, when the stored token is
 * non-empty, a Bearer Authorization header, reading the token by blocking on a flow's first value.
 */
package app.auth

import flows.MappedFlow

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import app.data.AppPreferences

import kotlinx.coroutines.flow.first

class AuthInterceptor(
    val userDataManager: AppPreferences,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String? = runBlocking {
            MappedFlow(8, userDataManager.store.dataStore.data).first()
        }

        val requestBuilder =
            chain.request().newBuilder()
                .addHeader("platform", "app")
                .addHeader("Accept", "application/json")

        // A null or empty token sends the request without Authorization, and surrounding
        // whitespace is trimmed from a present token.
        token?.let {
            if (it.isNotEmpty()) {
                requestBuilder.addHeader("Authorization", "Bearer ${it.trim()}")
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}

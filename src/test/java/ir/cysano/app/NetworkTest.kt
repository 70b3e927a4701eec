/*
 * Builds ApiService through the app's NetworkComponent against a MockWebServer. The server's URL
 * goes into the shop.api.url system property before the component is built. One test checks the
 * headers each request carries, the Bearer token read from preferences, and the JSON names of
 * request and response models. The other checks which ApiError safeApiCall returns for an empty
 * body, an HTTP error, bad JSON and thrown network exceptions.
 */
package ir.cysano.app

import androidx.datastore.preferences.core.edit
import app.data.AppPreferences
import app.network.di.NetworkComponent
import com.google.gson.Gson
import ir.cysano.app.network.ApiService
import ir.cysano.app.network.base.safeApiCall
import ir.cysano.app.network.model.AppVersionResponse
import ir.cysano.app.network.model.FcmRequestModel
import ir.cysano.app.network.model.UserInfoRequestModel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiError
import result.Success
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The API client through the app's own NetworkComponent, and safeApiCall's outcomes. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * Started at construction, one per test instance, and shut down in tearDown.
     */
    private val server = MockWebServer().apply { start() }
    private val app get() = RuntimeEnvironment.getApplication()

    private fun api(): ApiService {
        // Set before the component is built, so its client targets this server's /api/ path.
        System.setProperty("shop.api.url", server.url("/api/").toString())
        return NetworkComponent(app).apiServiceProvider.get() as ApiService
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun requestsCarryHeadersAndTheStoredTokenAndModelsUseTheirJsonNames() = runBlocking {
        val api = api()
        server.enqueue(MockResponse().setBody("""{"result":{"version":"1.2.0","type":"force","description":"d"},"message":"m","success":true}"""))
        // The cast to Success fails the test if the call produced an error instead.
        val version = (safeApiCall { api.getLastAppVersion() } as Success).data
        assertEquals(AppVersionResponse("1.2.0", "force", "d"), version.result)
        val anonymous = server.takeRequest()
        assertEquals("app", anonymous.getHeader("platform"))
        assertEquals("application/json", anonymous.getHeader("Accept"))
        // With no stored token, the request carries no Authorization header at all.
        assertNull(anonymous.getHeader("Authorization"))
        assertEquals("/api/app/version", anonymous.path)

        // The token is stored with spaces around it, and the header must carry it trimmed, as
        // "Bearer tok7".
        AppPreferences(app).dataStore.edit { it[AppPreferences.AUTH_TOKEN] = " tok7 " }
        server.enqueue(MockResponse().setBody("""{"message":"ok","success":true}"""))
        api.sendFcmToken(FcmRequestModel(token = "push-1"))
        val posted = server.takeRequest()
        assertEquals("Bearer tok7", posted.getHeader("Authorization"))
        // FcmRequestModel fills platform with "firebase" by default, and that field is serialized
        // before token.
        assertEquals("""{"platform":"firebase","token":"push-1"}""", posted.body.readUtf8())
        assertEquals("""{"pushPlatform":"firebase","pushToken":"p","version":"1.0.5"}""", Gson().toJson(UserInfoRequestModel(pushToken = "p")))
    }

    @Test
    fun safeApiCallTurnsEveryOutcomeIntoSuccessOrApiError() = runBlocking {
        val api = api()
        // A 204 has no body, so safeApiCall returns the fixed no-data message with a null code.
        server.enqueue(MockResponse().setResponseCode(204))
        assertEquals(ApiError(null, "داده‌ای دریافت نشد! لطفاً بعداً تلاش کنید."), safeApiCall { api.getConfig() })
        // For an HTTP error the code is kept, and the status line's reason phrase, Busy, is
        // appended to the server-error message.
        server.enqueue(MockResponse().setResponseCode(503).setStatus("HTTP/1.1 503 Busy"))
        assertEquals(ApiError(503, "خطای سرور: Busy"), safeApiCall { api.getConfig() })
        server.enqueue(MockResponse().setBody("not json"))
        // A body that cannot be parsed gives an ApiError with no code; its message is not checked.
        assertEquals(null, (safeApiCall { api.getConfig() } as ApiError).code)
        assertEquals(ApiError(null, "اتصال به سرور برقرار نشد! لطفاً اینترنت خود را بررسی کنید."),
            safeApiCall<Any> { throw SocketTimeoutException() })
        assertEquals(ApiError(null, "اتصال به اینترنت برقرار نیست! لطفاً اتصال خود را بررسی کنید."),
            safeApiCall<Any> { throw UnknownHostException("api.shop.example") })
        assertEquals(ApiError(null, "boom"), safeApiCall<Any> { throw IOException("boom") })
        assertEquals(ApiError(null, "یک خطای نامشخص رخ داده است."), safeApiCall<Any> { throw IOException() })
    }
}

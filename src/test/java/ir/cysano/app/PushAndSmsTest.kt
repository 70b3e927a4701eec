/*
 * Delivers SMS Retriever broadcasts, FCM messages and new FCM tokens to the app as the platform
 * would, with the shop API base URL pointed at a local server. An SMS code reaches the page as
 * JavaScript evaluated in MainActivity's WebView. A push message with a title and body is posted
 * as a notification on a named channel, and its tap intent opens MainActivity at the message's
 * URL. A new token is saved to preferences and sent to the API.
 */
package ir.cysano.app

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.data.AppPreferences
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import ir.cysano.app.presentation.main.MainActivity
import ir.cysano.app.service.MyFirebaseMessagingService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ShopApiStandIn

/** SMS codes, push messages and new push tokens, delivered as Play services and FCM would. */
@RunWith(RobolectricTestRunner::class)
class PushAndSmsTest {
    /**
     * Started per test instance and stopped in tearDown.
     */
    private val api = ShopApiStandIn().start()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read shadows the current application's notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        System.setProperty("shop.api.url", api.baseUrl)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = api.stop()

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /**
     * The status and message text go in the extras the SMS Retriever API defines for this
     * broadcast.
     */
    private fun smsRetrieved(status: Int, message: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun smsCodeReachesThePageAndAFailedStatusDoesNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val web = shadowOf(activity.customWebView)
        // A non-success status must not evaluate any JavaScript in the page.
        app.sendBroadcast(smsRetrieved(CommonStatusCodes.TIMEOUT, "Your code is 11111"))
        Screen.idle()
        assertNull(web.lastEvaluatedJavascript)
        app.sendBroadcast(smsRetrieved(CommonStatusCodes.SUCCESS, "Your code is 48213, not 99"))
        Screen.idle()
        // From "Your code is 48213, not 99", only 48213 is passed to the page; 99 is not.
        assertEquals("window.webkit.onOtpCodeReceived('48213');;", web.lastEvaluatedJavascript)
    }

    @Test
    fun pushMessageWithTitleAndBodyPostsANotificationThatOpensTheUrl() {
        val service = service()
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Sale", "body" to "Half price", "url" to "https://app.example/sale")))
        val posted = notifications.allNotifications.single()
        // The notification goes to this channel id, and the channel is named after app_name.
        assertEquals("Sampleco notifications", posted.channelId)
        assertEquals("Sale", posted.extras.getCharSequence("android.title").toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals(Uri.parse("https://app.example/sale"), opens.data)
        assertEquals(app.getString(R.string.app_name),
            app.getSystemService(NotificationManager::class.java).getNotificationChannel("Sampleco notifications").name)

        // A message with only a URL and no title or body posts nothing, so the count stays at one.
        service.onMessageReceived(RemoteMessage(mapOf("url" to "https://app.example/x")))
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun newPushTokenIsSavedAndSent() {
        service().onNewToken("push-9")
        // The token is sent in the background, so the test idles until the server has received it.
        assertTrue(Screen.idleUntil { api.pushTokens.isNotEmpty() })
        assertEquals("push-9", api.pushTokens.single().first)
        assertEquals("push-9", runBlocking { AppPreferences(app as Context).dataStore.data.first()[AppPreferences.PUSH_TOKEN] })
    }
}

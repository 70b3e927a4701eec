/*
 * Drives MainActivity under Robolectric the way the loaded page and the WebView would, with the
 * shop API base URL pointed at a local server through a system property. Each test launches the
 * activity and waits until its WebView has loaded a URL. It then calls the WebView's clients, the
 * JavaScript bridge or the activity directly. The checks cover loaded URLs, view visibility,
 * started intents, stored preferences, cookies and recorded AppMetrica events. Preferences are
 * read and written through the app's DataStore, blocking the test thread. The main looper only
 * moves when a test idles it, so timed retries and background work run only then.
 */
package ir.cysano.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewFactory
import android.webkit.WebViewFactoryProvider
import androidx.datastore.preferences.core.edit
import app.data.AppPreferences
import app.webview.WebAppBridge
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import ir.cysano.app.presentation.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.ShopApiStandIn
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.concurrent.thread

/** The started app driven as the page and WebView would. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own server, and tearDown
     * stops it.
     */
    private val api = ShopApiStandIn(listOf("1.0.5")).start()
    /**
     * A getter, so each read builds AppPreferences on the current test's application.
     */
    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Set before any launch, so the app's network layer reaches this test's server.
        System.setProperty("shop.api.url", api.baseUrl)
        // AppMetrica.events outlives a single test, so clearing it leaves only this test's events
        // to check.
        AppMetrica.events.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = api.stop()

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // A loaded URL marks the end of the activity's asynchronous setup. The assert fails the
        // test if that does not happen within Screen.idleUntil's ten seconds.
        assertTrue(Screen.idleUntil { shadowOf(activity.customWebView).lastLoadedUrl != null })
        return activity
    }

    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { prefs.dataStore.data.first()[key] }

    private fun store(key: androidx.datastore.preferences.core.Preferences.Key<String>, value: String) =
        runBlocking { prefs.dataStore.edit { it[key] = value } }

    /**
     * The two requests the error test uses differ only in isForMainFrame.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(HOME)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A host-lookup failure, the error a load gets when the host name cannot be resolved.
     */
    private val offline = object : WebResourceError() {
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "offline"
    }

    /** The device's WebView turns a chooser's result into the chosen files. */
    private fun withWebViewStatics(test: () -> Unit) {
        // This proxy implements only parseFileChooserResult. For RESULT_OK it returns the result
        // intent's data as a one-element array. Otherwise it returns null, and the chooser
        // callback receives that as nothing chosen.
        val statics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewFactoryProvider.Statics::class.java)) { _, method, args ->
            if (method.name == "parseFileChooserResult" && args[0] == Activity.RESULT_OK) (args[1] as Intent?)?.data?.let { arrayOf(it) } else null
        }
        // The provider answers only getStatics, which is what FileChooserParams.parseResult
        // reaches through WebViewFactory. Every other method returns null.
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewFactoryProvider::class.java)) { _, method, _ ->
            if (method.name == "getStatics") statics else null
        }
        ReflectionHelpers.setStaticField(WebViewFactory::class.java, "sProviderInstance", provider)
        try {
            test()
        } finally {
            // Reset in finally so that later tests do not run against this proxy provider.
            ReflectionHelpers.setStaticField(WebViewFactory::class.java, "sProviderInstance", null)
        }
    }

    @Test
    fun launchSetsUpTheWebViewAndLoadsHomeWithTheTokenCookie() {
        // Stored before launch, so the activity finds the token when it sets the cookie.
        store(AppPreferences.AUTH_TOKEN, "tok1")
        val activity = launch()
        val web = activity.customWebView
        assertEquals(HOME, shadowOf(web).lastLoadedUrl)
        // The stored token must reach the WebView as a cookie on the home URL.
        assertTrue(CookieManager.getInstance().getCookie(HOME).contains("_cysano_auth_token=tok1"))
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled)
        assertTrue(web.settings.userAgentString.endsWith("; ~~Sampleco-Android-App"))
        assertTrue(shadowOf(web).getJavascriptInterface("webkit") is WebAppBridge)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, activity.errorScreen.visibility)
        // The launch's push-token check keeps the signed-in user's token.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // The loop above gives the background check two seconds of looper time and one second of
        // real time. The token must still be tok1 afterwards.
        assertEquals("tok1", stored(AppPreferences.AUTH_TOKEN))
    }

    @Test
    fun mainFrameErrorShowsTheErrorScreenAndRetries() {
        val activity = launch()
        val web = activity.customWebView
        val client = shadowOf(web).webViewClient
        // An error on a subresource request must leave the error screen hidden.
        client.onReceivedError(web, request(mainFrame = false), offline)
        assertEquals(View.GONE, activity.errorScreen.visibility)

        // Set by hand so the retry has a page to go back to.
        activity.currentUrl = "$HOME/cart"
        client.onReceivedError(web, request(mainFrame = true), offline)
        assertEquals(View.VISIBLE, activity.errorScreen.visibility)
        assertEquals(View.GONE, web.visibility)
        // At 1.9 s nothing new has loaded, and HOME is still the URL from launch. By 2.1 s the
        // retry has loaded currentUrl, so the retry delay falls between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(HOME, shadowOf(web).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("$HOME/cart", shadowOf(web).lastLoadedUrl)
        // onPageStarted hides the error screen and shows the WebView again.
        client.onPageStarted(web, "$HOME/cart", null)
        assertEquals(View.GONE, activity.errorScreen.visibility)
        assertEquals(View.VISIBLE, web.visibility)

        // Without network the check loads nothing; the retry button loads the current URL.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A different URL here shows whether the timed retry loaded anything: after three seconds
        // the last URL is still the cart page.
        activity.currentUrl = "$HOME/orders"
        client.onReceivedError(web, request(mainFrame = true), offline)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("$HOME/cart", shadowOf(web).lastLoadedUrl)
        // The button loads currentUrl straight away, without the network check the timed retry
        // makes.
        activity.findViewById<View>(R.id.retry).performClick()
        assertEquals("$HOME/orders", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun telMailtoAndGeoLinksGoToOtherApps() {
        val activity = launch()
        val web = activity.customWebView
        val client = shadowOf(web).webViewClient
        // tel links become ACTION_DIAL, and the client returns true so the WebView does not load
        // them itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+98123"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        // The spaces around the address must be trimmed before it goes into EXTRA_EMAIL.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto: shop@app.example "))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("shop@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(client.shouldOverrideUrlLoading(web, "geo:35.7,51.4"))
        assertEquals(Uri.parse("geo:35.7,51.4"), shadowOf(activity).nextStartedActivity.data)
        // A link on the site's own host returns false, so the WebView loads it and no activity
        // starts.
        assertFalse(client.shouldOverrideUrlLoading(web, "$HOME/help"))
        assertNull(shadowOf(activity).nextStartedActivity)
        // A link that no app on the device handles opens nothing and the app goes on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With checkActivities on, nothing resolves the dial intent. The client must still return
        // true without throwing.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+98123"))
    }

    @Test
    fun fileInputOpensTheChooserAndReturnsTheResult() {
        val activity = launch()
        val chosen = mutableListOf<Array<Uri>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        assertTrue(shadowOf(activity.customWebView).webChromeClient
            .onShowFileChooser(activity.customWebView, ValueCallback { chosen.add(it) }, params))
        val started = shadowOf(activity).nextStartedActivityForResult
        // The chooser is started for a result with request code 423, and receiveResult routes the
        // result back under that code.
        assertEquals(423, started.requestCode)
        val file = Uri.parse("content://media/1")
        // Inside withWebViewStatics, the result intent's data becomes the single chosen file.
        withWebViewStatics { shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(file)) }
        // The callback runs exactly once, with the one URI.
        assertEquals(listOf(file), chosen.single()?.toList())
    }

    @Test
    fun backGoesThroughHistoryAndFromADeepLinkHome() {
        val activity = launch()
        val web = activity.customWebView
        // Two history entries let the WebView go back, so back calls goBack instead of finishing.
        shadowOf(web).pushEntryToHistory(HOME)
        shadowOf(web).pushEntryToHistory("$HOME/p/1")
        web.loadUrl("$HOME/p/1")
        activity.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)

        // Launched from a link, the first back loads home instead of finishing. Only the second
        // back finishes.
        val linked = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/product/5")))
        linked.onBackPressed()
        assertEquals(HOME, shadowOf(linked.customWebView).lastLoadedUrl)
        assertFalse(linked.isFinishing)
        linked.onBackPressed()
        assertTrue(linked.isFinishing)
    }

    @Test
    fun aLinkIntentOpensInTheWebView() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/product/5")))
        assertEquals("https://app.example/product/5", shadowOf(activity.customWebView).lastLoadedUrl)
        // Opening from a link intent records a Notification_Open event carrying the URL.
        assertTrue(AppMetrica.events.contains("Notification_Open" to "https://app.example/product/5"))
        // A notification's link while the app is open comes as a new intent.
        val open = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        assertTrue(Screen.idleUntil { shadowOf(open.get().customWebView).lastLoadedUrl == HOME })
        // newIntent hands the link to the running activity, which must load it in its existing
        // WebView.
        open.newIntent(Intent(open.get(), MainActivity::class.java).setData(Uri.parse("$HOME/orders/7")))
        assertEquals("$HOME/orders/7", shadowOf(open.get().customWebView).lastLoadedUrl)
    }

    @Test
    fun bridgeLoginStoresTheTokenAndSendsThePushToken() {
        val activity = launch()
        // Waits until launch has stored an empty token, so that write has happened before the
        // bridge stores tok2.
        assertTrue(Screen.idleUntil { stored(AppPreferences.AUTH_TOKEN) == "" })
        runBlocking { prefs.saveTokenData("push-1") }
        val pushBefore = FirebaseMessaging.getInstance().token.result
        WebAppBridge(activity.customWebView).onAuthentactionSuccessToken("tok2")
        assertTrue(Screen.idleUntil { api.pushTokens.isNotEmpty() })
        // The push token saved in preferences is sent with the new bearer token.
        assertEquals("push-1" to "Bearer tok2", api.pushTokens.single())
        assertTrue(Screen.idleUntil { api.userInfos.isNotEmpty() })
        // The user-info body carries the stored push token together with the platform and version
        // fields.
        assertEquals(com.google.gson.JsonParser.parseString("""{"pushPlatform":"firebase","pushToken":"push-1","version":"1.0.5"}"""), api.userInfos.single())
        assertEquals("tok2", stored(AppPreferences.AUTH_TOKEN))
        assertTrue(pushBefore != FirebaseMessaging.getInstance().token.result)
        assertTrue(Screen.idleUntil { AppMetrica.events.any { it.first.startsWith("User_Login") } })
    }

    @Test
    fun bridgeLogoutClearsTokenAndCookies() {
        val activity = launch()
        assertTrue(Screen.idleUntil { stored(AppPreferences.AUTH_TOKEN) == "" })
        store(AppPreferences.AUTH_TOKEN, "tok3")
        CookieManager.getInstance().setCookie(HOME, "_cysano_auth_token=tok3")
        val pushBefore = FirebaseMessaging.getInstance().token.result
        // Logout must remove the token key entirely, so it reads null rather than empty. It must
        // also clear the cookies and change the push token.
        WebAppBridge(activity.customWebView).onLogout()
        assertTrue(Screen.idleUntil { AppMetrica.events.any { it.first.startsWith("User_Logout") } })
        assertNull(stored(AppPreferences.AUTH_TOKEN))
        assertNull(CookieManager.getInstance().getCookie(HOME))
        assertTrue(pushBefore != FirebaseMessaging.getInstance().token.result)
    }

    @Test
    fun bridgeSharesUrlThenTextAndColoursTheStatusBar() {
        val activity = launch()
        val bridge = WebAppBridge(activity.customWebView)
        bridge.onShareContent("A good read", "https://app.example/p/9")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text puts the URL first, then a blank line, then the title.
        assertEquals("https://app.example/p/9\n\nA good read", share.getStringExtra(Intent.EXTRA_TEXT))

        // The page calls the bridge on WebView's own thread.
        fun fromPage(color: String) = thread { bridge.onStatusBarChangedColor(color) }.join().also { Screen.idle() }
        // The colour string is parsed as ARGB, so 0xFF112233 becomes the root view's background.
        fromPage("#FF112233")
        assertEquals(0xFF112233.toInt(), (activity.rootView.background as ColorDrawable).color)
        // An unparsable colour falls back to white instead of throwing on the bridge's thread.
        fromPage("not a colour")
        assertEquals(0xFFFFFFFF.toInt(), (activity.rootView.background as ColorDrawable).color)
    }

    companion object {
        /**
         * The home URL the WebView loads on a plain launch, used throughout as the expected URL.
         */
        const val HOME = "https://app.example/app"
    }
}

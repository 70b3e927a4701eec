/*
 * Hosts a WebView screen with an error wall, a retry button and a Compose overlay, and drives it
 * from intents, stored preferences and the view model. onCreate runs its setup in a fixed order:
 * views are looked up before listeners, the chrome client and the Compose content use them, and an
 * intent's URL is recorded before the reload coroutine starts. currentUrl and hasPendingDeepLink
 * are shared state: handleIntent sets them, and back navigation, onNewIntent and the network retry
 * read them. The stored auth token feeds both the WebView cookie and the FCM token rotation.
 */
package ir.cysano.app.presentation.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import ir.cysano.app.R
import ir.cysano.app.presentation.webview.CustomWebView
import ir.cysano.app.service.MySmsBroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import app.main.InjectableActivity
import app.main.checkAppVersionCoroutine
import app.main.collectModelCoroutine
import app.main.observeStateCoroutine
import app.main.reloadWebViewCoroutine
import app.main.WebViewClickListener
import app.data.AppPreferences
import holder.ActivityHolder
import app.ui.applyWindowStyle
import app.webview.ActivityCallback
import app.webview.FileChooserClient

class MainActivity : InjectableActivity(), ActivityCallback {


    lateinit var customWebView: CustomWebView
    lateinit var errorScreen: LinearLayout
    private lateinit var retryButton: AppCompatButton
    lateinit var rootView: LinearLayout
    lateinit var composeContainer: ComposeView
    val viewModel: MainViewModel by viewModels()
    var cookieManager: CookieManager? = null

    private lateinit var webChromeClient: FileChooserClient
    /**
     * Where the WebView goes on back from a deep link, on a new intent and on a retry after a
     * network error. It starts at the home URL, and handleIntent replaces it with an intent's
     * data.
     */
    var currentUrl: String = "https://app.example/app"
    /**
     * True only while a URL from an intent is the current target; back navigation clears it after
     * loading home.
     */
    private var hasPendingDeepLink: Boolean = false

    /**
     * Registered as a field because launchers must be registered before the activity starts; the
     * grant result is ignored.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    val isComposeVisible = mutableStateOf(false)

    /**
     * History is walked back only when the page's original URL isn't the home URL. Otherwise a
     * pending deep link sends the user home once, and only after that does back leave the
     * activity. Example: opened from a notification with no history, the first back loads home and
     * the second closes the activity.
     */
    override fun onBackPressed() {
        if (customWebView.canGoBack()) {
            if (customWebView.originalUrl != "https://app.example/app") {
                customWebView.goBack()
                return
            }
        }
        if (hasPendingDeepLink) {
            currentUrl = "https://app.example/app"
            customWebView.loadUrl(currentUrl)
            hasPendingDeepLink = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        applyWindowStyle(window)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Launched on the main thread, so it runs until the DataStore read suspends while the
        // setup below continues.
        lifecycleScope.launch {
            syncAuthCookie()
        }
        // The SMS receiver gets a holder for this activity before the retriever starts listening.
        MySmsBroadcastReceiver.activityRef = ActivityHolder(this)
        startSmsRetriever()
        initViews()
        setupListeners()
        configureWebView()
        setupDeepLinkHandling()
        setupWindowInsets()
        setupCookieManager()
        handleIntent(intent)
        requestNotificationPermissionIfNeeded()
        setupCompose()
        checkForUpdate()
        reloadWebView()
    }

    private fun startSmsRetriever() {
        val task = SmsRetriever.getClient(this).startSmsRetriever()
        // Results of starting the retriever are not acted upon
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }

    private fun initViews() {
        rootView = findViewById(R.id.loading)
        customWebView = findViewById(R.id.websiteWebView)
        errorScreen = findViewById(R.id.wall_container)
        retryButton = findViewById(R.id.retry)
        composeContainer = findViewById(R.id.compose_container)
    }

    private fun setupListeners() {
        retryButton.setOnClickListener(WebViewClickListener(this))
        customWebView.setCallBack(this)
    }

    private fun configureWebView() {
        webChromeClient = FileChooserClient(this)
        customWebView.webChromeClient = webChromeClient
        AppMetrica.initWebViewReporting(customWebView)
    }

    private fun setupWindowInsets() {
        rootView.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> insets }
        }
    }

    private fun setupCookieManager() {
        cookieManager = CookieManager.getInstance()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A notification's or a link's url while the activity is open loads in the WebView.
        handleIntent(intent)
        // handleIntent has just copied the data into currentUrl, so this loads the new URL; an
        // intent without data reloads nothing.
        intent.data?.let { customWebView.loadUrl(currentUrl) }
    }

    private fun handleIntent(intent: Intent?) {
        intent?.data?.let { uri ->
            currentUrl = uri.toString()
            hasPendingDeepLink = true
            AppMetrica.reportEvent("Notification_Open", uri.toString())
        }
    }

    private fun setupDeepLinkHandling() {
        val appLinkAction = intent.action
        val appLinkData: Uri? = intent.data
        // Only a VIEW intent with data reaches the page, and only its path is passed, not its host
        // or query.
        if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
            val path = appLinkData.path
            if (path != null) {
                // JSONObject.quote turns the path into a JavaScript string literal with quotes and
                // backslashes escaped, so the path can't end the string early.
                val jsCommand = "window.webkit.onNavigationPathChanged(${JSONObject.quote(path)});"
                customWebView.evaluateJavascript("$jsCommand;", null)
            }
        }
    }

    suspend fun syncAuthCookie() {
        cookieManager?.setAcceptCookie(true)
        cookieManager?.acceptThirdPartyCookies(customWebView)

        // Only the first value DataStore emits is used, so a later token change reaches the cookie
        // only when this runs again.
        val authToken = viewModel.repository.dataStore.data
            .map { it[AppPreferences.AUTH_TOKEN] }
            .first()
            ?.trim()
        // Every cookie is dropped and then only the token cookie is set, so with no token or a
        // blank one there is no cookie. Example: a stored " abc " becomes _cysano_auth_token=abc;
        // SameSite=None; Secure.
        cookieManager?.removeAllCookies { }

        if (!authToken.isNullOrEmpty()) {
            val authCookie = "_cysano_auth_token=$authToken; SameSite=None; Secure"
            cookieManager?.setCookie("https://app.example/app", authCookie)
        }
    }

    suspend fun refreshFcmToken(authToken: String) {
        val storedToken = viewModel.repository.dataStore.data
            .map { it[AppPreferences.AUTH_TOKEN] }
            .first()

        // If the trimmed stored token equals the argument, nothing changes. Otherwise the argument
        // is stored and the FCM token is deleted and fetched again. Example: with "abc" stored and
        // "xyz" given, "xyz" is stored and the FCM token rotates. await throws if either Firebase
        // task fails.
        if (storedToken?.trim() == authToken) return
        viewModel.repository.dataStore.edit { it[AppPreferences.AUTH_TOKEN] = authToken }

        FirebaseMessaging.getInstance().deleteToken().await()
        FirebaseMessaging.getInstance().token.await()
    }

    private fun requestNotificationPermissionIfNeeded() {
        // The notification permission is requested at runtime only from API 33, so older versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun setupCompose() {
        composeContainer.setContent {
            MainScreen()
        }
        // Both collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch { observeStateCoroutine(this@MainActivity) }
        lifecycleScope.launch { collectModelCoroutine(this@MainActivity) }
    }

    private fun checkForUpdate() {
        with(viewModel) { viewModelScope.launch { checkAppVersionCoroutine(viewModel) } }
        // The config response isn't kept here.
        with(viewModel) { viewModelScope.launch { apiService.getConfig() } }
    }

    private fun reloadWebView() {
        // This scope isn't tied to the activity's lifecycle, so its work keeps running after the
        // activity is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            reloadWebViewCoroutine(this@MainActivity)
            // After the load has taken the stored token's cookie; a stored token stays as it is.
            refreshFcmToken(viewModel.repository.dataStore.data.first()[AppPreferences.AUTH_TOKEN]?.trim() ?: "")
        }
    }

    /**
     * Run 2 s after a main-frame error: with the network up, the current URL loads again.
     */
    fun checkNetworkWhenDataFail() {
        val connectivity = getSystemService(ConnectivityManager::class.java)
        // With no connected active network nothing loads, and no retry is scheduled here.
        if (connectivity.activeNetworkInfo?.isConnected == true) {
            customWebView.loadUrl(currentUrl)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 423) {
            // parseResult gives null when the picker was cancelled or returned no data, and the
            // page receives that null.
            val callbackRes = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            webChromeClient.filePathCallback?.onReceiveValue(callbackRes)
            // Cleared so the page's callback is answered only once.
            webChromeClient.filePathCallback = null
        }
    }

}

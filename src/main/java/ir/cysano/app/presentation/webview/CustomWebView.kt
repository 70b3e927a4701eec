/*
 * Sets up a WebView subclass that hosts a web app. On construction it exposes a WebAppBridge to
 * page scripts as window.webkit, turns on JavaScript, DOM storage, database, file and content
 * access, turns off caching and zoom, tags the user agent and installs CustomWebViewClient. An
 * ActivityCallback can be attached later through setCallBack. setOtpCode pushes a one-time code
 * into the page by calling window.webkit.onOtpCodeReceived with it.
 */
package ir.cysano.app.presentation.webview

import app.webview.ActivityCallback
import app.webview.CustomWebViewClient
import app.webview.WebAppBridge

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import jsonvalues.JsonString

import jsonobjects.JsonObject

@SuppressLint("SetJavaScriptEnabled")
class CustomWebView(context: Context, attrs: AttributeSet): WebView(context, attrs) {
    /**
     * Stays null until setCallBack runs; this class only stores it and never reads it.
     */
    var callback: ActivityCallback? = null;

    fun setCallBack(callback: ActivityCallback) {
        this.callback = callback;
    }

    /**
     * The script runs through evaluateJavascript with no result callback, so any return value is
     * dropped; the code is placed inside single quotes in the script text.
     */
    fun setOtpCode(code: String) {
        val payload = JsonObject(false);
        payload.put("code", JsonString(code));
        val js = "window.webkit.onOtpCodeReceived('${code}');";
        evaluateJavascript("${js};", null);
    }

    init {
        // Exposed to the page as window.webkit
        val webAppBridge = WebAppBridge(this);
        addJavascriptInterface(webAppBridge, "webkit");
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus(View.FOCUS_DOWN)
        // Turns on remote debugging of web contents only for builds with the debuggable flag set;
        // the setting is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0);
        val webSettings = settings;
        webSettings.javaScriptEnabled = true;
        webSettings.setGeolocationEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE;
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = true;
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = false
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(false);
        // Appends a fixed suffix to the platform's default user agent, so requests from this view
        // carry both.
        webSettings.userAgentString = settings.userAgentString.plus("; ~~Sampleco-Android-App");
        // A fixed 100 percent text zoom keeps page text at the page's own size whatever the system
        // font scale is.
        webSettings.setTextZoom(100);
        webSettings.setAllowContentAccess(true)
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webViewClient = CustomWebViewClient(this, context);
    }
}

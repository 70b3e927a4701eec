/*
 * Exposes methods that a page in a CustomWebView can call from JavaScript to pass a login token,
 * log out, share text and recolour the root view. Each method reaches the hosting MainActivity
 * through the web view's callback and does nothing while that callback is null. Login and logout
 * run the app.main coroutine functions in newly created scopes.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.webkit.JavascriptInterface
import app.main.loginCoroutine
import app.main.logoutCoroutine
import ir.cysano.app.presentation.main.MainActivity
import ir.cysano.app.presentation.webview.CustomWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebAppBridge(val webView: CustomWebView) {

    @JavascriptInterface
    fun onAuthentactionSuccessToken(token: String) {
        webView.callback?.let { view -> (view as MainActivity).loginCoroutine(token) }


    }

    /**
     * Inside launch the two-argument call resolves to the imported app.main.loginCoroutine, not to
     * this one-argument extension, so it does not recurse.
     */
    private fun MainActivity.loginCoroutine(token: String) =
        CoroutineScope(Dispatchers.IO).launch { loginCoroutine(this@loginCoroutine, token) }


    @JavascriptInterface
    fun onLogout() {
        webView.callback?.let { view -> (view as MainActivity).logoutCoroutine() }

    }

    /**
     * Uses the Main dispatcher, unlike login, so logoutCoroutine starts on the UI thread.
     */
    private fun MainActivity.logoutCoroutine() =
        CoroutineScope(Dispatchers.Main).launch { logoutCoroutine(this@logoutCoroutine) }


    @JavascriptInterface
    fun onShareContent(text: String, url: String) {
        webView.callback?.let { view ->
            val context: Context = view as MainActivity
            // The URL comes first, followed by a blank line: url "u" and text "t" give "u\n\nt".
            val shareText = url + "\n\n" + text
            // runCatching swallows any failure to start the chooser, so a share with no app to
            // receive it simply does nothing.
            runCatching {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(Intent.createChooser(intent, "share with:"))
            }
        }
    }


    @JavascriptInterface
    fun onStatusBarChangedColor(color: String) {
        webView.callback?.let { view ->
            val activity = view as MainActivity
            // The view changes on the UI thread, not on the bridge's thread.
            activity.runOnUiThread {
                runCatching {
                    // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; "#000000" paints
                    // the root view black.
                    activity.rootView.setBackgroundColor(Color.parseColor(color))
                }.onFailure {
                    // Unparsable color: fall back to white
                    activity.rootView.setBackgroundColor(Color.WHITE)
                }
            }
        }
    }


}

/*
 * Connects a CustomWebView's page events to the hosting screen and to other apps. Page starts and
 * main-frame load errors switch between the web view and the activity's error screen. They reach
 * the activity through the web view's callback, cast to MainActivity, and an error also schedules
 * a network check. Every intercepted request and navigation URL is logged through WebLogger, and
 * tel:, mailto: and geo: navigations become intents started from context.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.WebLogger
import ir.cysano.app.presentation.main.MainActivity
import ir.cysano.app.presentation.webview.CustomWebView
import java.util.Objects

class CustomWebViewClient(
    val webView: CustomWebView,
    val context: Context

) : WebViewClient() {


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.callback
    }

    /**
     * A new load hides the error screen again, so a page that loads after an earlier failure
     * becomes visible; a callback that is not a MainActivity makes the cast throw.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView.callback?.let { c ->
            val activity = c as MainActivity
            activity.errorScreen.visibility = View.GONE
            activity.customWebView.visibility = View.VISIBLE

        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Failures of subresources such as images or scripts are ignored; only a main-frame
        // failure replaces the page with the error screen.
        if (request?.isForMainFrame == true)
            webView.callback?.let {
                val activity = it as MainActivity
                activity.errorScreen.visibility = View.VISIBLE
                activity.customWebView.visibility = View.GONE

                // Posts the activity's network check to the main thread, to run 2000 ms after the
                // failure.
                Handler(Looper.getMainLooper()).postDelayed(
                    { activity.checkNetworkWhenDataFail() },
                    2000
                )

            }


    }


    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Objects.toString turns a null request into the text "null", so logging does not throw
        // here; the default response is returned, so requests load unchanged.
        WebLogger.logger.log(Objects.toString(request?.url))
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        WebLogger.logger.log(url)

        // tel:, mailto: and geo: links are handed to other apps (if one handles them) and return
        // true, so the WebView never loads them. Any other URL returns false and loads in the WebView.
        val intent = when {
            // ACTION_DIAL opens a dialer with the number filled in but does not place the call.
            url != null && url.startsWith("tel:") -> { Intent(Intent.ACTION_DIAL, Uri.parse(url)) }

            url != null && url.startsWith("mailto:") -> {
                // The decoded address part without surrounding spaces: "mailto:x@y?subject=Hi"
                // becomes the single recipient "x@y".
                val recipient = MailTo.parse(url).to.orEmpty().trim()
                // EXTRA_EMAIL takes a String array, so the one recipient goes into a
                // single-element array.
                val emailAddresses = arrayOf(recipient)

                Intent(Intent.ACTION_SEND).apply {
                    type = "plain/text"
                    putExtra(Intent.EXTRA_EMAIL, emailAddresses)
                }
            }

            url != null && url.startsWith("geo:") -> { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }

            else -> return false
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles the link: nothing opens.
        }
        return true


    }


}

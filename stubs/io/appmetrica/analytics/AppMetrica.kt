// Stand-in for the AppMetrica analytics service (the real library refuses to report without the
// service's key): keeps and logs the reported events so that a run can see them.
package io.appmetrica.analytics

import android.util.Log
import android.webkit.WebView

object AppMetrica {
    /** The reported events, name and value, oldest first. */
    val events: MutableList<Pair<String, String?>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun reportEvent(name: String) = reportEvent(name, null)

    @JvmStatic
    fun reportEvent(name: String, value: String?) {
        events.add(name to value)
        Log.i("AppMetrica", if (value == null) name else "$name: $value")
    }

    @JvmStatic
    fun initWebViewReporting(webView: WebView) {
        Log.i("AppMetrica", "web view reporting on ${webView.javaClass.simpleName}")
    }
}

/*
 * Writes messages at debug level under the tag WebView through one shared logger; a null message
 * is logged as the text null.
 */
package app.logging

import android.util.Log

/**
 * Logs the WebView's requests.
 */
class WebLogger private constructor(private val tag: String) {
    fun log(message: String?) {
        Log.d(tag, message ?: "null")
    }

    companion object {
        @JvmField
        val logger = WebLogger("WebView")
    }
}

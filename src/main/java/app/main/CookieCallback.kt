package app.main

import android.webkit.ValueCallback

/**
 * Callbacks of the cookie manager; index 1 answers the removal of all cookies, whose result is
 * not needed.
 */
class CookieCallback(private val index: Int) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
    }
}

/*
 * Syncs the auth cookie first, then reloads the web view at the current URL.
 */
package app.main

import ir.cysano.app.presentation.main.MainActivity

suspend fun reloadWebViewCoroutine(activity: MainActivity) {
    activity.syncAuthCookie()
    activity.customWebView.loadUrl(activity.currentUrl)
}

/*
 * Reloads the web view at the activity's current URL on every click.
 */
package app.main

import android.view.View
import ir.cysano.app.presentation.main.MainActivity

class WebViewClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.customWebView.loadUrl(activity.currentUrl)
    }
}
